/*
 * Callable that wraps one AVMusic in a MusicLoader.MusicContainer. MusicLoader.downloadMusic
 * passes it to Observable.fromCallable when the track is already on disk, so the container is
 * built only when that Observable is subscribed.
 */
package com.ss.android.ugc.sicily.publish.composer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

import java.util.concurrent.Callable;

import kotlin.Metadata;

@Metadata
public final class MusicContainerCallable<V> implements Callable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by the constructor; downloadMusic assigns its path before this object is created.
     */
    public final AVMusic music;

    public final MusicLoader.MusicContainer buildContainer() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55044);
        if (proxy.isSupported) {
            return (MusicLoader.MusicContainer) proxy.result;
        }
        AVMusic aVMusic = this.music;
        return new MusicLoader.MusicContainer(aVMusic);
    }

    public MusicContainerCallable(AVMusic aVMusic) {
        this.music = aVMusic;
    }

    @Override
    public Object call() {
        return buildContainer();
    }
}
