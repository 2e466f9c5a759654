/*
 * Fills ImSettingsHolder.settingsLazy. invoke reads the object stored under ImSettingsHolder.class
 * from SettingsManager and substitutes the holder's defaultSettings when that is null, so
 * getSettings never gets null from this path.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.bytedance.ies.abmock.SettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImSettingsLoader extends Lambda<ImIntervalConfig> implements Function0<ImIntervalConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImSettingsLoader INSTANCE = new ImSettingsLoader();

    public ImSettingsLoader() {
        super(0);
    }

    @Override
    public final ImIntervalConfig invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10626);
        if (result.isSupported) {
            return (ImIntervalConfig) result.result;
        }
        // Nothing is caught here, so an exception from the lookup propagates through
        // Lazy.getValue, and Kotlin's lazy then runs the loader again on the next getSettings
        // call.
        ImIntervalConfig imIntervalConfig = (ImIntervalConfig) SettingsManager.getInstance().getObjectValue(ImSettingsHolder.class);
        return imIntervalConfig == null ? ImSettingsHolder.instance.getDefaultSettings() : imIntervalConfig;
    }
}
