/*
 * Implements AbilityProvider by handing out a CountService. That service is a single
 * FFmpegMediaProbe per holder, created through publishApiLazy on the first getCountService call.
 */
package com.ss.android.ugc.sicily.publish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.AbilityProvider;
import com.ss.android.ugc.sicily.publishapi.CountService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class PublishApiHolder implements AbilityProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * LazyKt.lazy without a mode is synchronized, so concurrent first calls still build only one
     * probe.
     */
    public final Lazy publishApiLazy = LazyKt.lazy(LazyPublishApiProvider.INSTANCE);

    private final FFmpegMediaProbe getCachedPublishApi() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54703);
        // The cast runs on both paths, so a patched result must be an FFmpegMediaProbe.
        return (FFmpegMediaProbe) (proxy.isSupported ? proxy.result : publishApiLazy.getValue());
    }

    @Override
    public CountService getCountService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54704);
        if (proxy.isSupported) {
            return (CountService) proxy.result;
        }
        return getCachedPublishApi();
    }
}
