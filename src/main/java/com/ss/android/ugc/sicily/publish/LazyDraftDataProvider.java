/*
 * Supplies the PublishDataProvider that PublishServiceImpl keeps in uploadDataLazy and hands out
 * from getUploadData as a PublishComponentFactory, not from getDraftData.
 */
package com.ss.android.ugc.sicily.publish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.PublishDataProvider;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LazyDraftDataProvider extends Lambda<PublishDataProvider> implements Function0<PublishDataProvider> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single shared instance passed to LazyKt.lazy; the class holds no per-call state.
     */
    public static final LazyDraftDataProvider INSTANCE = new LazyDraftDataProvider();

    public LazyDraftDataProvider() {
        super(0);
    }

    @Override
    public final PublishDataProvider invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54634);
        if (proxy.isSupported) {
            return (PublishDataProvider) proxy.result;
        }
        // On the normal path this runs at most once per Lazy, on the first getUploadData call.
        return new PublishDataProvider();
    }
}
