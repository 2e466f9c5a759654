/*
 * Holds two final settings, set only in the constructors and read through getters.
 */
package com.ss.android.ugc.aweme.notice.ws.config;

/**
 * Retry of the long link after an IPC failure at cold start.
 */
public final class WsIpcFailConfig {
    private final boolean coldStartRetryEnable;
    private final int maxRetryTimes;

    public WsIpcFailConfig() {
        // The default turns cold-start retry off and allows zero retries.
        this(false, 0);
    }

    public WsIpcFailConfig(boolean coldStartRetryEnable, int maxRetryTimes) {
        this.coldStartRetryEnable = coldStartRetryEnable;
        this.maxRetryTimes = maxRetryTimes;
    }

    public final boolean isColdStartRetryEnable() {
        return this.coldStartRetryEnable;
    }

    public final int getMaxRetryTimes() {
        return this.maxRetryTimes;
    }
}
