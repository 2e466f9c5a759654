package com.ss.android.ugc.playerkit.session;

/**
 * The play session a bitrate selector is asked for.
 */
public class SessionRequest {
    public final String sessionId;

    public SessionRequest(String sessionId) {
        this.sessionId = sessionId;
    }
}
