package com.ss.android.ugc.aweme.app.api.exceptions;

import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;

/**
 * Finds the server's API error behind an exception: the exception itself or one of its causes.
 */
public final class ApiExceptionUtils {
    private ApiExceptionUtils() {
    }

    /**
     * The first ApiCallback in the cause chain of the given throwable, or null when there is none.
     */
    public static ApiCallback getApiError(Throwable throwable) {
        Throwable current = throwable;
        while (current != null) {
            if (current instanceof ApiCallback) {
                return (ApiCallback) current;
            }
            if (current.getCause() == current) {
                break;
            }
            current = current.getCause();
        }
        return null;
    }
}
