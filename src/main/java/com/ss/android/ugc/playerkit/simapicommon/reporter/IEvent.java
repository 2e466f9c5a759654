package com.ss.android.ugc.playerkit.simapicommon.reporter;

import org.json.JSONObject;

/**
 * Event sink of the player kit.
 */
public interface IEvent {
    void onEvent(String event, JSONObject params);
}
