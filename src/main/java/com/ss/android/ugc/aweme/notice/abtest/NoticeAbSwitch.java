/*
 * Reads the integer setting keyed by this class from AbSettingsManager once at class
 * initialization; only the value 1 counts as enabled.
 */
package com.ss.android.ugc.aweme.notice.abtest;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.Metadata;

@Metadata
public final class NoticeAbSwitch {
    public static final NoticeAbSwitch INSTANCE = new NoticeAbSwitch();
    public static final int abValue = AbSettingsManager.getInstance().getIntValue(NoticeAbSwitch.class);

    public static final boolean isEnabled() {
        return abValue == 1;
    }
}
