package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import imsaas.com.bytedance.abtest.client.AbTestClient;

/**
 * Whether the list of online friends is shown at the top of the relation list.
 */
public final class TopOnlineListConfig {
    public static final TopOnlineListConfig INSTANCE = new TopOnlineListConfig();
    @ExperimentGroup(isDefault = true)
    public static final boolean enabled = true;

    private TopOnlineListConfig() {
    }

    public final boolean isShowList() {
        return AbTestClient.getInstance().getBooleanValue(TopOnlineListConfig.class);
    }
}
