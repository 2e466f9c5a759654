/*
 * Holds the ImIntervalConfig for IM code, read once from SettingsManager through settingsLazy and
 * ImSettingsLoader. defaultSettings is the fallback the loader returns on null, and its two fields
 * are set in the static block during class initialization.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Group;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImSettingsHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImSettingsHolder instance = new ImSettingsHolder();
    @Group(isDefault = true)
    public static final ImIntervalConfig defaultSettings = new ImIntervalConfig();
    public static final Lazy settingsLazy = LazyKt.lazy(ImSettingsLoader.INSTANCE);

    /**
     * Returns the same shared mutable instance every time, so a caller that modifies it changes
     * the fallback for every later reader.
     */
    public final ImIntervalConfig getDefaultSettings() {
        return defaultSettings;
    }

    public final ImIntervalConfig getSettings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10627);
        return (ImIntervalConfig) (result.isSupported ? result.result : settingsLazy.getValue());
    }

    static {
        defaultSettings.imResourceApiInterval = 21600000L;
        defaultSettings.imLightMsgCheckTime = 3L;
    }
}
