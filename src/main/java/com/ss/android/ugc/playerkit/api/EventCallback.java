/*
 * Receives event batches as JSON arrays, plus flushed batches with their API host.
 */
package com.ss.android.ugc.playerkit.api;

import org.json.JSONArray;

public interface EventCallback {

    void onEvent(JSONArray event);

    void onFlush(JSONArray flushEvent, String apihost);

}
