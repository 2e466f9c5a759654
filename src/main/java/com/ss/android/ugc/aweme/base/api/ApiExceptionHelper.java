package com.ss.android.ugc.aweme.base.api;

import java.util.concurrent.ExecutionException;

/**
 * Turns what an API call threw into an unchecked exception the callers can rethrow: the cause of
 * an ExecutionException is unwrapped, a RuntimeException is kept as it is, anything else is
 * wrapped.
 */
public class ApiExceptionHelper {

    public static RuntimeException getCompatibleException(Throwable t) {
        Throwable cause = t;
        if (cause instanceof ExecutionException && cause.getCause() != null) {
            cause = cause.getCause();
        }
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        return new RuntimeException(cause);
    }
}
