/*
 * Kotlin no-argument function object that MediaViewModel passes to LazyKt.lazy, so the LiveData
 * behind getSelectedList is only created when it is first read.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.picker;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 懒加载已选媒体列表的 LiveData
 */
@Metadata
public final class MediaListLiveDataProvider extends Lambda<VersionedLiveData<List<MediaItem2>>>
        implements Function0<VersionedLiveData<List<MediaItem2>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stateless shared instance, created once in the static block.
     */
    public static final MediaListLiveDataProvider INSTANCE;

    public MediaListLiveDataProvider() {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
    }

    @Override
    public final VersionedLiveData<List<MediaItem2>> invoke() {
        PatchProxyResult proxyResult =PatchProxy.proxy(new Object[0], this,changeQuickRedirect,false,21692);
        // Each call returns a new empty VersionedLiveData unless PatchProxy supplies one; the Lazy
        // wrapper calls it once, giving one selected list per view model.
        return proxyResult.isSupported? (VersionedLiveData) proxyResult.result: new VersionedLiveData();
    }

    static {
        MediaListLiveDataProvider  provider = new MediaListLiveDataProvider();
        INSTANCE = provider;
    }
}
