package com.ss.android.ugc.aweme.notification.settings;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

/**
 * Whether the notice sessions are kept in the per-user notice cache; an AB setting.
 */
public final class NoticeCacheSettings {
    public static final NoticeCacheSettings cacheEnabled = new NoticeCacheSettings();

    public final boolean isEnabled() {
        return AbSettingsManager.getInstance().getBooleanValue(NoticeCacheSettings.class);
    }
}
