package com.bytedance.hotfix.runtime.exception;

/**
 * A patch failure with the code the patch reports carry: 1 for a file whose key does not match,
 * 2 for a library that does not load.
 */
public class CodedPatchException extends Exception {
    public final int code;

    public CodedPatchException(String message, int code) {
        super(message);
        this.code = code;
    }

    public CodedPatchException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
