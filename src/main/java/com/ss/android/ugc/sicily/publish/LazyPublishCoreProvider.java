/*
 * Initializer behind publishCoreLazy in PublishServiceImpl. getPublishCore returns the
 * DefaultSizeProvider built here, typed as SizeProvider, and creates it on that getter's first
 * call.
 */
package com.ss.android.ugc.sicily.publish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.display.DefaultSizeProvider;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LazyPublishCoreProvider extends Lambda<DefaultSizeProvider> implements Function0<DefaultSizeProvider> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LazyPublishCoreProvider INSTANCE = new LazyPublishCoreProvider();

    public LazyPublishCoreProvider() {
        // Zero arity matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final DefaultSizeProvider invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54637);
        if (proxy.isSupported) {
            // A patched result stands in for the new object and is cast to DefaultSizeProvider.
            return (DefaultSizeProvider) proxy.result;
        }
        return new DefaultSizeProvider();
    }
}
