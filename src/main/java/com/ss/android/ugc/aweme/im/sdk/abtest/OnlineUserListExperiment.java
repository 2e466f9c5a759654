package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.ies.abmock.annotation.AbGroup;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

/**
 * Online-friends strip above the session list: group 0 hides it, 1 shows it, 2 shows it with
 * compact spacing between the avatars.
 */
public final class OnlineUserListExperiment {
    @AbGroup(isDefault = true)
    public static final int DISABLED = 0;
    @AbGroup
    public static final int ENABLED = 1;
    @AbGroup
    public static final int ENABLED_COMPACT = 2;
    public static final OnlineUserListExperiment INSTANCE = new OnlineUserListExperiment();

    public final int getValue() {
        return AbSettingsManager.getInstance().getIntValue(OnlineUserListExperiment.class);
    }

    public final boolean isEnabled() {
        return getValue() != DISABLED;
    }

    public final boolean useCompactSpacing() {
        return getValue() == ENABLED_COMPACT;
    }
}
