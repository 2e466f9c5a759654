/*
 * Failure handler for the local branch of MusicLoader.loadMusic. Any error from fetchLocalMusic,
 * timeout included, reaches loadMusic subscribers as a MusicContainer with null avMusic followed
 * by completion, never as onError.
 */
package com.ss.android.ugc.sicily.publish.composer;

import io.reactivex.ObservableEmitter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class LocalMusicErrorConsumer<T> implements io.reactivex.functions.Consumer {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Emitter of the outer loadMusic Observable, which this consumer closes.
     */
    public final ObservableEmitter emitter;

    @Override
    public void accept(Object obj) {
        onLocalMusicError((Throwable) obj);
    }

    /** Errors are swallowed and reported as an empty container. */
    public final void onLocalMusicError(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 55042).isSupported) {
            return;
        }
        this.emitter.onNext(new MusicLoader.MusicContainer(null));
        this.emitter.onComplete();
    }

    public LocalMusicErrorConsumer(ObservableEmitter nVar) {
        this.emitter = nVar;
    }
}
