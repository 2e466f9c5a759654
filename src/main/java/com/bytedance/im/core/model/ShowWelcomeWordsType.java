package com.bytedance.im.core.model;

/**
 * Which welcome words a group shows to members who join: none, the system's, or the group's own.
 */
public enum ShowWelcomeWordsType {
    NONE(0),
    SYSTEM(1),
    CUSTOMIZED(2);

    private final int value;

    ShowWelcomeWordsType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The type of a value; SYSTEM for a value that names none.
     */
    public static ShowWelcomeWordsType ofValue(int value) {
        for (ShowWelcomeWordsType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return SYSTEM;
    }
}
