package com.ss.android.ugc.aweme.im.sdk.abtest;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

/**
 * The switch for pushing mentions of the user in muted group chats.
 */
public final class MentionAbTest {
    public static boolean isEnabled() {
        return AbSettingsManager.getInstance().getBooleanValue(MentionAbTest.class);
    }
}
