package com.ss.android.ugc.aweme.net;

import com.bytedance.ies.abmock.annotation.DefaultValue;

import imsaas.com.bytedance.abtest.client.AbTestClient;

/**
 * Retry settings of the net config: whether retry is on and how many times. Both are read from the
 * experiment client on every call; their defaults are those of ConfigBuilder (off, -1).
 */
public final class NetRetrySettings {
    public static boolean isEnabled() {
        return AbTestClient.getInstance().getBooleanValue(Enabled.class);
    }

    public static int getRetryCount() {
        return AbTestClient.getInstance().getIntValue(RetryCount.class);
    }

    public static final class Enabled {
        @DefaultValue(isDefault = true)
        public static final boolean VALUE = false;
    }

    public static final class RetryCount {
        @DefaultValue(isDefault = true)
        public static final int VALUE = -1;
    }
}
