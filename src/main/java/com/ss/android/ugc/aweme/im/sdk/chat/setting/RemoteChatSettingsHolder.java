package com.ss.android.ugc.aweme.im.sdk.chat.setting;

import com.bytedance.ies.abmock.annotations.DefaultSettingValue;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

/**
 * Gives the chat settings of the settings client; the defaults when it has none.
 */
public final class RemoteChatSettingsHolder {
    public static final RemoteChatSettingsHolder INSTANCE = new RemoteChatSettingsHolder();
    @DefaultSettingValue
    public static final RemoteChatSettings DEFAULT = new RemoteChatSettings();

    /** Never null. */
    public final RemoteChatSettings getSettings() {
        Object value = AbSettingsManager.getInstance().getObjectValue(RemoteChatSettingsHolder.class);
        return value instanceof RemoteChatSettings ? (RemoteChatSettings) value : DEFAULT;
    }
}
