/*
 * Writes one info line per launch task event, e.g. report(true, "feed") logs "launch task feed
 * finished".
 */
package com.ss.android.ugc.aweme.app.launch.applog;

import com.ss.android.ugc.aweme.framework.log.AppLogger;

/**
 * Records that a start-up task has run.
 */
public final class AppLogReporter {
    private AppLogReporter() {
    }

    public static void report(boolean finished, String taskName) {
        AppLogger.logInfo("launch task " + taskName + (finished ? " finished" : " started"));
    }
}
