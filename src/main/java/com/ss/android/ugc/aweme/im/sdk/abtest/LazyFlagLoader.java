/*
 * Supplies LazyFlagConfig's Lazy with the boolean the A/B test client stores under LazyFlagConfig,
 * boxed because invoke returns Object.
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
public final class LazyFlagLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LazyFlagLoader INSTANCE = new LazyFlagLoader();

    public LazyFlagLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(loadEnabled());
    }

    public final boolean loadEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10228);
        // The value is read directly as a boolean, with no comparison against an expected value
        // and no fallback if the read fails.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : AbTestClient.getInstance().getBooleanValue(LazyFlagConfig.class);
    }
}
