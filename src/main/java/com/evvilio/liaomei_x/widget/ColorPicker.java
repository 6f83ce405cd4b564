/*
 * Pairs a colour string with a boolean flag; plain getters and setters only, with no check on the
 * string.
 */
package com.evvilio.liaomei_x.widget;

public class ColorPicker {
    private String color;
    private boolean flag;

    public ColorPicker() {
    }

    /**
     * A null flag throws NullPointerException on unboxing.
     */
    public ColorPicker(String color, Boolean flag) {
        this.color = color;
        this.flag = flag;
    }

    public String getColor() {
        return color;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
