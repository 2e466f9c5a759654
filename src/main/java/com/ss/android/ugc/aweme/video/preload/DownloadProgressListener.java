package com.ss.android.ugc.aweme.video.preload;

/**
 * Told how far a cache download has come: bytes done of the total, for the given key.
 */
public interface DownloadProgressListener {
    void onProgress(String key, long current, long total);
}
