package com.bytedance.hotfix.runtime.exception;

/**
 * A patch that cannot be verified or installed.
 */
public class PatchException extends Exception {
    public PatchException(String message) {
        super(message);
    }

    public PatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
