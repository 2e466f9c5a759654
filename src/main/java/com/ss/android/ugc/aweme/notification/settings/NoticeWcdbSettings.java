package com.ss.android.ugc.aweme.notification.settings;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

/**
 * Whether the notice cache is stored with WCDB; an AB setting.
 */
public final class NoticeWcdbSettings {
    public static final NoticeWcdbSettings wcdbEnabled = new NoticeWcdbSettings();

    public final boolean getValue() {
        return AbSettingsManager.getInstance().getBooleanValue(NoticeWcdbSettings.class);
    }
}
