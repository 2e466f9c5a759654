/*
 * Kotlin no-argument function object that MediaViewModel passes to LazyKt.lazy, so the album list
 * LiveData is only created when getAlbumList is first called.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.picker;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaAlbum2;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 懒加载相册列表的 LiveData
 */
@Metadata
public final class AlbumLiveDataProvider extends Lambda<VersionedLiveData<MediaAlbum2>>
        implements Function0<VersionedLiveData<MediaAlbum2>> {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Stateless shared instance, created once in the static block.
    */
   public static final AlbumLiveDataProvider INSTANCE;

    public AlbumLiveDataProvider() {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
    }

    @Override
    public final VersionedLiveData<MediaAlbum2> invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21691);
        // Each call returns a new empty VersionedLiveData unless PatchProxy supplies one; the Lazy
        // wrapper calls it once, giving one LiveData per view model.
        return proxyResult.isSupported ? (VersionedLiveData) proxyResult.result: new VersionedLiveData();
    }

    static {
        AlbumLiveDataProvider provider = new AlbumLiveDataProvider();
        INSTANCE = provider;
    }
}
