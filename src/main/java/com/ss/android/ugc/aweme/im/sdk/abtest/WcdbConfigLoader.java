/*
 * Builds the AsyncUserConfig for WcdbConfigHolder's Lazy from the A/B settings manager. It returns
 * the holder's all-false default when no object is stored under WcdbConfigHolder or when the read
 * throws.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class WcdbConfigLoader extends Lambda<AsyncUserConfig> implements Function0<AsyncUserConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final WcdbConfigLoader INSTANCE = new WcdbConfigLoader();

    public WcdbConfigLoader() {
        super(0);
    }

    @Override
    public final AsyncUserConfig invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10211);
        if (proxy.isSupported) {
            return (AsyncUserConfig) proxy.result;
        }
        try {
            // A stored object of another type fails this cast. Catching Throwable covers that case
            // as well as errors from the settings manager, so both still hand the Lazy the
            // default.
            AsyncUserConfig asyncUserConfig = (AsyncUserConfig) AbSettingsManager.getInstance().getObjectValue(WcdbConfigHolder.class);
            if (asyncUserConfig != null) {
                return asyncUserConfig;
            }
            return WcdbConfigHolder.getDefaultConfig(WcdbConfigHolder.INSTANCE);
        } catch (Throwable th) {
            return WcdbConfigHolder.getDefaultConfig(WcdbConfigHolder.INSTANCE);
        }
    }
}
