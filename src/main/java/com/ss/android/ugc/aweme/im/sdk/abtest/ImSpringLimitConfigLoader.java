/*
 * Fills ImSpringLimitConfigHolder.configLazy with the ImResCached object stored under the holder's
 * class in SettingsManager. A PatchProxy result wins when one is supported. Otherwise a null value
 * or an Exception during the lookup both yield the holder's defaultConfig, so the lookup path
 * never passes null to the derived loaders.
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
public final class ImSpringLimitConfigLoader extends Lambda<ImResCached> implements Function0<ImResCached> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImSpringLimitConfigLoader INSTANCE = new ImSpringLimitConfigLoader();

    public ImSpringLimitConfigLoader() {
        super(0);
    }

    @Override
    public final ImResCached invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10619);
        if (result.isSupported) {
            return (ImResCached) result.result;
        }
        ImResCached config;
        try {
            config = (ImResCached) SettingsManager.getInstance().getObjectValue(ImSpringLimitConfigHolder.class);
            if (config == null) {
                config = ImSpringLimitConfigHolder.access$getDefaultConfig$p(ImSpringLimitConfigHolder.instance);
            }
        } catch (Exception unused) {
            config = ImSpringLimitConfigHolder.access$getDefaultConfig$p(ImSpringLimitConfigHolder.instance);
        }
        return config;
    }
}
