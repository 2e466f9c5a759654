/*
 * Provides the IM init settings object and two values read from it. getCachedSettings returns a
 * Lazy filled once by ImInitSettingsProvider. That provider calls resolveSettings to fetch the
 * object stored under this class's key from AbTestClient, and falls back to the static settings
 * default when the result is null. isImInitEnabled and getDuration3 both read from the cached
 * object, so they agree for the life of the process.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Group;

import imsaas.com.bytedance.abtest.client.AbTestClient;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImInitSettings {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImInitSettings instance = new ImInitSettings();
    @Group(isDefault = true)
    public static ImInitSettingConfig settings = new ImInitSettingConfig();
    public static final Lazy settingsLazy;

    public ImInitSettings() {
    }

    public final ImInitSettingConfig getCachedSettings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10454);
        return (ImInitSettingConfig) (result.isSupported ? result.result : settingsLazy.getValue());
    }

    public final ImInitSettingConfig getSettings() {
        return settings;
    }

    public static final boolean isImInitEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10457);
        return result.isSupported ? (Boolean) result.result : instance.getCachedSettings().isEnable();
    }

    public static final long getDuration3() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10456);
        return result.isSupported ? (Long) result.result : instance.getCachedSettings().getDuration();
    }

    private final ImInitSettingConfig fetchSettings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10459);
        if (result.isSupported) {
            return (ImInitSettingConfig) result.result;
        }
        Object value = AbTestClient.getInstance().getObjectValue(ImInitSettings.class);
        // An object of another type makes this cast throw ClassCastException, which the Lazy
        // passes on to the caller.
        return (ImInitSettingConfig) value;
    }

    public static final ImInitSettingConfig resolveSettings(ImInitSettings imInitSettings) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imInitSettings}, null, quickRedirect, true, 10455);
        // ImInitSettingsProvider reaches the private fetchSettings through this static method.
        return result.isSupported ? (ImInitSettingConfig) result.result : imInitSettings.fetchSettings();
    }

    static {
        settingsLazy = LazyKt.lazy(ImInitSettingsProvider.INSTANCE);
    }
}
