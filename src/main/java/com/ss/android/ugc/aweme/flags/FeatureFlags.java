package com.ss.android.ugc.aweme.flags;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

/**
 * The reply box's style experiment, one value: 1 a send button in place of the mention icon,
 * 2 text only, 3 the sender's avatar at the start, 4 the avatar in its second style; 0 (and any
 * other value) the plain box.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    private static int style() {
        return AbSettingsManager.getInstance().getIntValue(FeatureFlags.class);
    }

    public static boolean isSendButtonVariant() {
        return style() == 1;
    }

    public static boolean isTextOnlyVariant() {
        return style() == 2;
    }

    public static boolean isAvatarVariant() {
        return style() == 3;
    }

    public static boolean isSecondaryAvatarVariant() {
        return style() == 4;
    }
}
