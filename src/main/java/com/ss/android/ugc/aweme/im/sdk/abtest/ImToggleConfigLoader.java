/*
 * Loads the boolean for ImToggleConfig by asking the A/B test client for the value keyed by the
 * ImToggleConfig class. invoke wraps load in a Boolean so the Lazy can hold it, and a supported
 * patch result replaces the lookup.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImToggleConfigLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImToggleConfigLoader INSTANCE = new ImToggleConfigLoader();

    public ImToggleConfigLoader() {
        // Zero arity matches the no-argument invoke of Function0.
        super(0);
    }

    public final boolean load() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10856);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return AbTestClient.getInstance().getBooleanValue(ImToggleConfig.class);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(load());
    }
}
