package com.ss.android.ugc.aweme.notice.ws.config;

/**
 * Whether the long link connects from the main process.
 */
public final class WsMainProcessConnectConfig {
    private final boolean enable;

    public WsMainProcessConnectConfig() {
        this(false);
    }

    public WsMainProcessConnectConfig(boolean enable) {
        this.enable = enable;
    }

    public final boolean getEnable() {
        return this.enable;
    }
}
