/*
 * Unchecked exception with an optional numeric code: the two-argument constructor leaves errorCode
 * at 0, while the three-argument one stores it and appends it to the message.
 */
package com.bytedance.error;

public class CodedRuntimeException extends RuntimeException {

    public int errorCode;

    public int getCode() {
        return errorCode;
    }

    public CodedRuntimeException(String message, Throwable throwable) {

        super(message, throwable);
    }

    public CodedRuntimeException(int code, String message, Throwable throwable) {
        // For code 404 and message "load" the final message is "load:[code:404]".
        super(message + ":" + "[" + "code:" + code + "]", throwable);
        errorCode = code;
    }

}
