package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import imsaas.com.bytedance.abtest.client.AbTestClient;

/**
 * How the top online list's users are shown: 1 wraps each in the row kind that fits it (sub icon,
 * invalid user, guide or plain); other values leave them as they are.
 */
public final class ItemWrapConfig {
    public static final ItemWrapConfig INSTANCE = new ItemWrapConfig();
    @ExperimentGroup(isDefault = true)
    public static final int value = 0;

    private ItemWrapConfig() {
    }

    public final int getWrapType() {
        return AbTestClient.getInstance().getIntValue(ItemWrapConfig.class);
    }
}
