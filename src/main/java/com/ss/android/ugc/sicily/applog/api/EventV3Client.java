/*
 * A sink that receives one named event with its JSON parameters on each call.
 */
package com.ss.android.ugc.sicily.applog.api;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public interface EventV3Client {
    void sendEvent(String eventName, JSONObject params);
}
