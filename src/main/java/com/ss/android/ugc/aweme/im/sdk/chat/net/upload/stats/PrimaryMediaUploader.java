package com.ss.android.ugc.aweme.im.sdk.chat.net.upload.stats;

/**
 * Uploads of media (photo or video) messages, first try that succeeded since the chat last reported its send stats; the chat reads and
 * zeroes it when it stops.
 */
public final class PrimaryMediaUploader {
    public static int successCount;

    private PrimaryMediaUploader() {
    }
}
