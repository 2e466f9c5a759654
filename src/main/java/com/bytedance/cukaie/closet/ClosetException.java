/*
 * Unchecked exception that Closets uses to wrap reflective errors raised while instantiating a
 * factory, keeping the original error as its cause.
 */
package com.bytedance.cukaie.closet;

import kotlin.Metadata;

@Metadata
public final class ClosetException extends RuntimeException {

    public ClosetException() {
        super();
    }

    public ClosetException(String message) {
        super(message);
    }

    public ClosetException(Throwable cause) {
        super(cause);
    }

    public ClosetException(String message, Throwable cause) {
        super(message, cause);
    }
}
