package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import imsaas.com.bytedance.abtest.client.AbTestClient;

/**
 * Whether the users of the top online list are fetched again from the server after a load.
 */
public final class FetchSyncConfig {
    public static final FetchSyncConfig INSTANCE = new FetchSyncConfig();
    @ExperimentGroup(isDefault = true)
    public static final boolean enabled = false;

    private FetchSyncConfig() {
    }

    public final boolean isEnabled() {
        return AbTestClient.getInstance().getBooleanValue(FetchSyncConfig.class);
    }
}
