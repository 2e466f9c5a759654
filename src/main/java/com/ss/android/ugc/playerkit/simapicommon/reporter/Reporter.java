package com.ss.android.ugc.playerkit.simapicommon.reporter;

import android.content.Context;

import org.json.JSONObject;

/**
 * A logger that also takes the player's init data.
 */
public interface Reporter extends IALog {
    void report(Context context, String key, JSONObject configData);
}
