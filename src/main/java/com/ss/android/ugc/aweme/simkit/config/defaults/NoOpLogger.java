/*
 * Logger that reports itself disabled through isEnabled and ignores every plain message, tagged
 * message and JSON payload at the debug, info, warn and error levels.
 */
package com.ss.android.ugc.aweme.simkit.config.defaults;

import com.ss.android.ugc.playerkit.simapicommon.reporter.IALog;

import org.json.JSONObject;

public class NoOpLogger implements IALog {
    @Override
    public void log(String message) {

    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void logTagged(String tag, String message) {

    }

    @Override
    public void debug(String tag, JSONObject data) {

    }

    @Override
    public void info(String tag, JSONObject data) {

    }

    @Override
    public void warn(String tag, JSONObject data) {

    }

    @Override
    public void error(String tag, JSONObject data) {

    }
}
