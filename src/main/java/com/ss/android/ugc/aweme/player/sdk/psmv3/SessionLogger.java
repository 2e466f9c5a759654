package com.ss.android.ugc.aweme.player.sdk.psmv3;

import com.ss.android.agilelogger.ALog;

/**
 * Log of the playback session manager; each instance writes under its own tag prefix.
 */
public final class SessionLogger {
    public static final SessionLogger INSTANCE = new SessionLogger("PSM");
    /** The log of the session recyclers and pools. */
    public static final SessionLogger RecyclerLogger = new SessionLogger("PSM-Recycler");

    private final String prefix;

    private SessionLogger(String prefix) {
        this.prefix = prefix;
    }

    public void info(String tag, String msg) {
        ALog.i(prefix + "|" + tag, msg);
    }

    public void debug(String tag, String msg) {
        ALog.d(prefix + "|" + tag, msg);
    }
}
