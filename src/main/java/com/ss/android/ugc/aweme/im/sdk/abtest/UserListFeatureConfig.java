package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import imsaas.com.bytedance.abtest.client.AbTestClient;

/**
 * Whether the top online list is sorted again locally on refresh, by each user's pending time.
 */
public final class UserListFeatureConfig {
    public static final UserListFeatureConfig INSTANCE = new UserListFeatureConfig();
    @ExperimentGroup(isDefault = true)
    public static final boolean enabled = false;

    private UserListFeatureConfig() {
    }

    public final boolean isEnabled() {
        return AbTestClient.getInstance().getBooleanValue(UserListFeatureConfig.class);
    }
}
