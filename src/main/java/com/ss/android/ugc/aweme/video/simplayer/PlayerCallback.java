package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.aweme.player.sdk.api.ProgressListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The player's progress listener: keeps the play and buffer positions last told, and the extras of
 * each source, which the player stamps when it prepares one.
 */
public class PlayerCallback implements ProgressListener {
    public final Map<String, JSONObject> extras = new ConcurrentHashMap<>();
    public volatile long playPosition;
    public volatile long bufferPosition;

    @Override
    public JSONObject getExtras(String key) {
        if (key == null) {
            return null;
        }
        JSONObject json = extras.get(key);
        if (json == null) {
            json = new JSONObject();
            extras.put(key, json);
        }
        return json;
    }

    @Override
    public void onBufferProgress(long position) {
        bufferPosition = position;
    }

    @Override
    public void onPlayProgress(long position) {
        playPosition = position;
    }
}
