/*
 * A checked exception type whose four constructors pass an optional message and cause straight to
 * Exception.
 */
package com.bytedance.framwork.core.sdklib.internal.log;

public class SdkException extends Exception {
    public SdkException() {
        super();
    }

    public SdkException(String message) {
        super(message);
    }

    public SdkException(Throwable cause) {
        super(cause);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
