/*
 * Creates the DraftPathProvider that PublishServiceImpl stores in publishDataLazy and returns from
 * getPublishDataStore as a PathResolver; getUploadData does not use it.
 */
package com.ss.android.ugc.sicily.publish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.DraftPathProvider;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LazyUploadDataProvider extends Lambda<DraftPathProvider> implements Function0<DraftPathProvider> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single factory object reused across every PublishServiceImpl.
     */
    public static final LazyUploadDataProvider INSTANCE = new LazyUploadDataProvider();

    public LazyUploadDataProvider() {
        super(0);
    }

    @Override
    public final DraftPathProvider invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54639);
        if (proxy.isSupported) {
            return (DraftPathProvider) proxy.result;
        }
        // Runs on the first getPublishDataStore call; later calls read the cached value from the
        // Lazy.
        return new DraftPathProvider();
    }
}
