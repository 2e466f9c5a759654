/*
 * Produces the cached boolean for ImGateConfig. load reads the value keyed by the ImGateConfig
 * class from the settings manager rather than the A/B test client, and invoke boxes it for the
 * Lazy.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImGateConfigLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImGateConfigLoader INSTANCE = new ImGateConfigLoader();

    public ImGateConfigLoader() {
        // Declares zero parameters for the Kotlin Lambda base.
        super(0);
    }

    public final boolean load() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10858);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return AbSettingsManager.getInstance().getBooleanValue(ImGateConfig.class);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(load());
    }
}
