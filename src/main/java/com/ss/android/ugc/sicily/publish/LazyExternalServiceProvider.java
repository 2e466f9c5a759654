/*
 * Creates the PoiViewFactory behind PublishServiceImpl.externalServiceLazy, which
 * getExternalService returns as the ExternalService. Construction waits until that getter is first
 * called.
 */
package com.ss.android.ugc.sicily.publish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.poi.PoiViewFactory;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LazyExternalServiceProvider extends Lambda<PoiViewFactory> implements Function0<PoiViewFactory> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reused by reference as the initializer in each PublishServiceImpl.
     */
    public static final LazyExternalServiceProvider INSTANCE = new LazyExternalServiceProvider();

    public LazyExternalServiceProvider() {
        super(0);
    }

    @Override
    public final PoiViewFactory invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54636);
        if (proxy.isSupported) {
            return (PoiViewFactory) proxy.result;
        }
        // Each invocation allocates a new PoiViewFactory; only the first one survives inside the
        // Lazy.
        return new PoiViewFactory();
    }
}
