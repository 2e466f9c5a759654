/*
 * Holds the periodic long-link check settings unchanged for its lifetime. All four fields are
 * final and set only by the constructors, and the class only exposes getters.
 */
package com.ss.android.ugc.aweme.notice.ws.config;

/**
 * Periodic check of the long link's state: on or off, foreground only, retries and the interval in ms.
 */
public final class WsConnectStateCheckConfig {
    private final boolean enable;
    private final boolean onlyFrontGround;
    private final int maxRetryTimes;
    private final long checkDuration;

    public WsConnectStateCheckConfig() {
        // The defaults leave the check disabled, allow no retries and set a zero interval.
        this(false, false, 0, 0L);
    }

    public WsConnectStateCheckConfig(boolean enable, boolean onlyFrontGround, int maxRetryTimes, long checkDuration) {
        this.enable = enable;
        this.onlyFrontGround = onlyFrontGround;
        this.maxRetryTimes = maxRetryTimes;
        this.checkDuration = checkDuration;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final boolean isOnlyFrontGround() {
        return this.onlyFrontGround;
    }

    public final int getMaxRetryTimes() {
        return this.maxRetryTimes;
    }

    public final long getCheckDuration() {
        return this.checkDuration;
    }
}
