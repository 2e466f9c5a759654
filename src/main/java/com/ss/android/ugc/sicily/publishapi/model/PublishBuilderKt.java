/*
 * Builds a new PublishBuilder, runs the caller's init lambda on that same instance, and returns
 * it. When PatchProxy reports isSupported, the patched result is returned instead and init never
 * runs.
 */
package com.ss.android.ugc.sicily.publishapi.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class PublishBuilderKt {
    public static ChangeQuickRedirect quickRedirect;

    public static final PublishBuilder build(Function1<? super PublishBuilder, Unit> init) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{init}, (Object) null, quickRedirect, true, 65173);
        if (proxyResult.isSupported) {
            return (PublishBuilder) proxyResult.result;
        }
        PublishBuilder builder = new PublishBuilder();
        init.invoke(builder);
        return builder;
    }
}
