/*
 * Zero-argument Kotlin function object that returns a new MusicListServiceImpl on each call.
 * MusicInternalServiceImpl passes its INSTANCE to LazyKt.lazy, so the network service is created
 * only when that lazy value is first read.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.service;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network.MusicListServiceImpl;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LazyNetworkServiceFactory extends Lambda<MusicListServiceImpl> implements Function0<MusicListServiceImpl> {
    /**
     * Has no per-call state, so one shared object can serve every lazy delegate.
     */
    public static final LazyNetworkServiceFactory INSTANCE = new LazyNetworkServiceFactory();
    public static ChangeQuickRedirect changeQuickRedirect;

    public LazyNetworkServiceFactory() {
        super(0);
    }

    @Override
    public final MusicListServiceImpl invoke() {
        // A supported PatchProxy result is returned instead of a new service.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58306);
        if (result.isSupported) {
            return (MusicListServiceImpl) result.result;
        }
        return new MusicListServiceImpl();
    }
}
