package com.ss.android.bytedcert.registry;

/**
 * The kinds of failure the verification SDK reports.
 */
public final class ErrorType {
    private ErrorType() {
    }

    public enum ErrorLevel {
        /** A native library could not be loaded. */
        LOAD_LIBRARY_ERROR
    }
}
