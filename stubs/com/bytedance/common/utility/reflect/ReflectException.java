// Stand-in for the exception of the maker's reflection helper (com.bytedance.common.utility.reflect).
package com.bytedance.common.utility.reflect;

/** Thrown by Reflect when a class, field or method cannot be reached. */
public class ReflectException extends RuntimeException {
    public ReflectException(Throwable cause) {
        super(cause);
    }
}
