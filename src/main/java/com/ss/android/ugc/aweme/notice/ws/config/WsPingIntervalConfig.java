package com.ss.android.ugc.aweme.notice.ws.config;

/**
 * Ping and TTNet heartbeat intervals of the long link; 0 leaves the channel's own default.
 */
public final class WsPingIntervalConfig {
    private final int pingInterval;
    private final int heartbeatInterval;

    public WsPingIntervalConfig() {
        this(0, 0);
    }

    public WsPingIntervalConfig(int pingInterval, int heartbeatInterval) {
        this.pingInterval = pingInterval;
        this.heartbeatInterval = heartbeatInterval;
    }

    public final int getPingInterval() {
        return this.pingInterval;
    }

    public final int getHeartbeatInterval() {
        return this.heartbeatInterval;
    }
}
