/*
 * Declares the log sink the player kit writes to: plain and tagged messages, and tagged JSON data
 * at four levels from debug to error.
 */
package com.ss.android.ugc.playerkit.simapicommon.reporter;

import org.json.JSONObject;

/**
 * Log sink of the player kit.
 */
public interface IALog {
    void log(String message);

    boolean isEnabled();

    void logTagged(String tag, String message);

    void debug(String tag, JSONObject data);

    void info(String tag, JSONObject data);

    void warn(String tag, JSONObject data);

    void error(String tag, JSONObject data);
}
