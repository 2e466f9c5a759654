/*
 * Singleton mapping an int to an error code: input 1 yields 7901, and every other value, including
 * 0 or negatives, yields 7900.
 */
package com.ss.android.ugc.aweme.im.service.error;

import kotlin.Metadata;

@Metadata
public final class ErrorCodes {
    public static final ErrorCodes instance = new ErrorCodes();

    public final int errorCodeFor(int i) {
        if (1 == i) {
            return 7901;
        }
        return 7900;
    }
}
