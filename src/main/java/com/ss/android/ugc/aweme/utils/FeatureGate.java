package com.ss.android.ugc.aweme.utils;

import com.bytedance.ies.abmock.annotation.Group;

import imsaas.com.bytedance.abtest.client.AbTestClient;

/**
 * The experiment that lets the chat show its contact cards (such as the birthday wish card): group
 * 1, the default, shows them; group 0 hides them.
 */
public final class FeatureGate {
    @Group
    public static final int DISABLED = 0;

    @Group(isDefault = true)
    public static final int ENABLED = 1;

    private FeatureGate() {
    }

    public static boolean isEnabled() {
        return AbTestClient.getInstance().getIntValue(FeatureGate.class) == ENABLED;
    }
}
