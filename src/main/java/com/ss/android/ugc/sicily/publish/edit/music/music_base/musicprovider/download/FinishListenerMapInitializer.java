/*
 * Supplies the empty concurrent map that MusicPreloaderServiceImpl creates lazily to pair each
 * caller's finish listener with the wrapper it registers on the preloader. The single INSTANCE is
 * the Function0 handed to LazyKt.lazy, so invoke runs only when the map is first needed.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.download;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.preload.DownloadFinishListener;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FinishListenerMapInitializer extends Lambda<ConcurrentHashMap<DownloadFinishListener, DownloadFinishListener>> implements Function0<ConcurrentHashMap<DownloadFinishListener, DownloadFinishListener>> {
    public static final FinishListenerMapInitializer INSTANCE = new FinishListenerMapInitializer();
    public static ChangeQuickRedirect changeQuickRedirect;

    public FinishListenerMapInitializer() {
        super(0);
    }

    @Override
    public final ConcurrentHashMap<DownloadFinishListener, DownloadFinishListener> invoke() {
        // When the patch proxy reports the call as supported, its result is returned in place of a
        // fresh ConcurrentHashMap.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57666);
        return proxy.isSupported ? (ConcurrentHashMap) proxy.result : new ConcurrentHashMap<>();
    }
}
