package com.ss.android.ugc.aweme.notice.ws.stats;

import android.content.Context;

import com.bytedance.common.utility.NetworkUtils;

/**
 * The network the long connection runs on, as reported with the channel.
 */
public final class NetworkEnv {
    private NetworkEnv() {
    }

    /**
     * The current network type, NONE when nothing is connected.
     */
    public static NetworkUtils.NetworkType resolve(Context context) {
        return NetworkUtils.getNetworkType(context);
    }
}
