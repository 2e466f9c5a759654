package com.ss.android.ugc.aweme.notice.ws.config;

/**
 * Reconnect of the long link after it closed: on or off, foreground only, and the delay in ms.
 */
public final class WsConnectStateCloseRetryConfig {
    private final boolean enable;
    private final boolean onlyFrontGround;
    private final long checkDuration;

    public WsConnectStateCloseRetryConfig() {
        this(false, false, 0L);
    }

    public WsConnectStateCloseRetryConfig(boolean enable, boolean onlyFrontGround, long checkDuration) {
        this.enable = enable;
        this.onlyFrontGround = onlyFrontGround;
        this.checkDuration = checkDuration;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final boolean isOnlyFrontGround() {
        return this.onlyFrontGround;
    }

    public final long getCheckDuration() {
        return this.checkDuration;
    }
}
