package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import imsaas.com.bytedance.abtest.client.AbTestClient;

/**
 * Whether a divider stands before the users of the top online list.
 */
public final class OnlineListDividerConfig {
    public static final OnlineListDividerConfig INSTANCE = new OnlineListDividerConfig();
    @ExperimentGroup(isDefault = true)
    public static final boolean enabled = false;

    private OnlineListDividerConfig() {
    }

    public final boolean isEnabled() {
        return AbTestClient.getInstance().getBooleanValue(OnlineListDividerConfig.class);
    }
}
