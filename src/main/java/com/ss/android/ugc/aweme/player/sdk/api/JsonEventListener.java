/*
 * Single callback that receives an event key together with its JSON payload.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import org.json.JSONObject;

public interface JsonEventListener {
    void onJsonEvent(String key, JSONObject json);
}
