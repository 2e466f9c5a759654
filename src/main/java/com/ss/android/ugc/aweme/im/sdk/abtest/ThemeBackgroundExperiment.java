package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.ies.abmock.annotation.Group;

import imsaas.com.bytedance.abtest.client.AbTestClient;

/**
 * The chat backgrounds of the theme: group 1 takes the theme's background, group 0 (the default)
 * the plain one.
 */
public final class ThemeBackgroundExperiment {
    @Group(isDefault = true)
    public static final int DISABLED = 0;

    @Group
    public static final int ENABLED = 1;

    public static final ThemeBackgroundExperiment INSTANCE = new ThemeBackgroundExperiment();

    public final boolean isEnabled() {
        return AbTestClient.getInstance().getIntValue(ThemeBackgroundExperiment.class) == ENABLED;
    }
}
