package com.ss.android.ugc.aweme.notice.ws.config;

/**
 * Whether the long link detects going offline itself, and whether TTNet's offline state is ignored.
 */
public final class WsOfflineDetectConfig {
    private final boolean awemeOfflineEnable;
    private final boolean ttnetOfflineIgnore;

    public WsOfflineDetectConfig() {
        this(false, false);
    }

    public WsOfflineDetectConfig(boolean awemeOfflineEnable, boolean ttnetOfflineIgnore) {
        this.awemeOfflineEnable = awemeOfflineEnable;
        this.ttnetOfflineIgnore = ttnetOfflineIgnore;
    }

    public final boolean getAwemeOfflineEnable() {
        return this.awemeOfflineEnable;
    }

    public final boolean getTtnetOfflineIgnore() {
        return this.ttnetOfflineIgnore;
    }
}
