/*
 * Pairs a nullable Integer index with a boolean flag; plain getters and setters only.
 */
package com.evvilio.liaomei_x.widget;

public class BgPicker {
    private Integer index;
    private boolean flag;

    public BgPicker() {
    }

    /**
     * A null flag argument throws NullPointerException when unboxed.
     */
    public BgPicker(Integer index, Boolean flag) {
        this.index = index;
        this.flag = flag;
    }

    public Integer getIndex() {
        return index;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }


}
