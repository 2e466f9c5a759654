package com.bytedance.ies.xbridge.calendar.read.model;

/**
 * Failure codes of the calendar read method, as sent to the page.
 */
public enum ReadEventErrorCode {
    Unknown(0),
    NotFound(-1),
    UserRejected(-2),
    UserDenied(-3);

    private final int value;

    ReadEventErrorCode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
