package com.bytedance.ruleengine.exception;

/** A rule expression that can't be parsed; code tells the kind of fault. */
public class ParseException extends Exception {
    public final int code;

    public ParseException(int code, String message) {
        super(message);
        this.code = code;
    }
}
