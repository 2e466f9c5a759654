/*
 * Receives buffer and play progress positions; the extras lookup and the two event overloads
 * default to null or a no-op.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import java.util.Map;

import org.json.JSONObject;

public interface ProgressListener {
    default JSONObject getExtras(String key) {
        return null;
    }

    void onBufferProgress(long position);

    default void onEvent(String key, Map map) {
    }

    default void onEvent(String key, JSONObject json) {
    }

    void onPlayProgress(long position);
}
