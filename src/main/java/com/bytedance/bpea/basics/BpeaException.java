package com.bytedance.bpea.basics;

/**
 * A refused or failed cert check, with its code.
 */
public class BpeaException extends Exception {
    public final int code;

    public BpeaException(int code, String message) {
        super(message);
        this.code = code;
    }
}
