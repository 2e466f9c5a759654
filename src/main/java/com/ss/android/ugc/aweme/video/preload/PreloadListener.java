/*
 * Receives progress for a key as preloaded versus total size, plus optional typed events that are
 * ignored unless overridden.
 */
package com.ss.android.ugc.aweme.video.preload;

import org.json.JSONObject;

public interface PreloadListener {

    /**
     * Reports preload progress.
     */
    void onProgress(String key, long preloadedSize, long totalSize);

    default void onEvent(int type, JSONObject data) {
    }

}
