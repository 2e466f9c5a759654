/*
 * Zero-argument factory whose PublishSessionImpl reaches callers through
 * PublishServiceImpl.getDraftData, typed there as PublishSession. getPublishSettings is served by
 * LazyVeEditorProvider instead.
 */
package com.ss.android.ugc.sicily.publish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.cache.PublishSessionImpl;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for draftDataLazy, despite its name. invoke returns a new PublishSessionImpl each
 * call, and the Lazy keeps the first one.
 */
@Metadata
public final class LazyPublishSettingsProvider extends Lambda<PublishSessionImpl> implements Function0<PublishSessionImpl> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as a single shared factory. Each PublishServiceImpl wraps it in its own Lazy, so each
     * service still owns a separate session.
     */
    public static final LazyPublishSettingsProvider INSTANCE = new LazyPublishSettingsProvider();

    public LazyPublishSettingsProvider() {
        super(0);
    }

    @Override
    public final PublishSessionImpl invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54638);
        if (proxy.isSupported) {
            // Under a patch, this result becomes the session that the Lazy stores.
            return (PublishSessionImpl) proxy.result;
        }
        return new PublishSessionImpl();
    }
}
