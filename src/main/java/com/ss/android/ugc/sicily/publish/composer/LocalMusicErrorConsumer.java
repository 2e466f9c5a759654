package com.ss.android.ugc.sicily.publish.composer;

import c.a.n;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class LocalMusicErrorConsumer<T> implements c.a.d.f {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final n emitter;

    @Override
    public void accept(Object obj) {
        onLocalMusicError((Throwable) obj);
    }

    /** Errors are swallowed and reported as an empty container. */
    public final void onLocalMusicError(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 55042).isSupported) {
            return;
        }
        // Covers both an empty local list and a failed download; neither cause reaches
        // subscribers.
        this.emitter.a(new MusicLoader.MusicContainer(null));
        this.emitter.a();
    }

    public LocalMusicErrorConsumer(n nVar) {
        this.emitter = nVar;
    }
}
