package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.ies.abmock.annotation.AbGroup;

import imsaas.com.bytedance.abtest.client.AbTestManager;

/**
 * Experiment for the immersive navigation bar of the IM screens. Any group other than the default
 * 0 turns it on; the group is read once.
 */
public final class ImmersiveNavigationExperiment {
    @AbGroup(isDefault = true)
    public static final int DEFAULT = 0;

    private static volatile Boolean enabled;

    private ImmersiveNavigationExperiment() {
    }

    public static boolean isEnabled() {
        if (enabled == null) {
            enabled = AbTestManager.get().getIntValue(ImmersiveNavigationExperiment.class) != DEFAULT;
        }
        return enabled;
    }
}
