/*
 * Supplies an OptReadStateConfig as a no-argument function object shared through INSTANCE. It
 * reads the value for ImAbTestConfigHolder2 from AbTestClient. It falls back to the holder's
 * default config both when that read throws and when it yields null.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ConfigSupplier2 extends Lambda<OptReadStateConfig> implements Function0<OptReadStateConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ConfigSupplier2 INSTANCE = new ConfigSupplier2();

    public ConfigSupplier2() {
        super(0);
    }

    @Override
    public final OptReadStateConfig invoke() {
        OptReadStateConfig optReadStateConfig;
        // A supported PatchProxy result is returned as is, skipping the lookup.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10809);
        if (result.isSupported) {
            return (OptReadStateConfig) result.result;
        }
        try {
            // Any Throwable here, including a failed cast of the value, is caught and replaced by
            // the default below.
            optReadStateConfig = (OptReadStateConfig) AbTestClient.getInstance().getValue(ImAbTestConfigHolder2.class);
        } catch (Throwable th) {
            optReadStateConfig = ImAbTestConfigHolder2.instance.getDefaultConfig();
        }
        // Covers a read that returns null without throwing, so either failure path ends at the
        // same default.
        return optReadStateConfig == null ? ImAbTestConfigHolder2.instance.getDefaultConfig() : optReadStateConfig;
    }
}
