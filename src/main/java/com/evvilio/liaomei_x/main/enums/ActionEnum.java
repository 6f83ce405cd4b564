package com.evvilio.liaomei_x.main.enums;

/**
 * What a screen is opened for; the value travels as the "action" extra of an intent.
 */
public enum ActionEnum {
    NEW("new"),
    UPDATE("update"),
    VIEW("view"),
    WRITEVIEW("writeview"),
    REVIEW("review");

    private final String value;

    ActionEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
