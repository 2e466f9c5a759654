/*
 * Defines the sink the preloader logs through: a tag, a version, and events with JSON parameters.
 */
package com.ss.android.ugc.aweme.video.preload.api;

import android.content.Context;

import org.json.JSONObject;

/**
 * Log sink of the preloader.
 */
public interface PreloadLogger {
    String getTag();

    String getVersion();

    void log(Context context, String event, JSONObject params);
}
