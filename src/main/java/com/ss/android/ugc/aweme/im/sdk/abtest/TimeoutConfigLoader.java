/*
 * Reads the long value keyed by the TimeoutConfig class to seed the cached timeout in
 * TimeoutConfig; unlike the integer loaders, it asks AbTestClient rather than AbSettingsManager.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class TimeoutConfigLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance with no fields, handed to LazyKt.lazy.
     */
    public static final TimeoutConfigLoader INSTANCE = new TimeoutConfigLoader();

    public TimeoutConfigLoader() {
        super(0);
    }

    @Override
    public final Long invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10771);
        if (proxy.isSupported) {
            // A patched result is unboxed and then reboxed to match the Long return type.
            return ((Long) proxy.result).longValue();
        }
        return Long.valueOf(AbTestClient.getInstance().getLongValue(TimeoutConfig.class));
    }
}
