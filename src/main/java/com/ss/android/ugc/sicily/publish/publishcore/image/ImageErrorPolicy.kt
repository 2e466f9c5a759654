package com.ss.android.ugc.sicily.publish.publishcore.image

/**
 * Tells whether a failed image publish may be tried again from its error code.
 */
object ImageErrorPolicy {
    /**
     * Negative codes come from the device or the network (no connection, time-out) and may pass on
     * a retry; a code the server answered with, or a bad input, stays the same.
     */
    @JvmStatic
    fun isRetryable(code: Int): Boolean {
        return code < 0
    }
}
