/*
 * Failure handler for the remote branch of MusicLoader.loadMusic, the branch taken when a music id
 * is set. Whatever error fetchRemoteMusic signals, loadMusic subscribers receive a container with
 * no music and then completion.
 */
package com.ss.android.ugc.sicily.publish.composer;

import io.reactivex.ObservableEmitter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class MusicErrorConsumer<T> implements io.reactivex.functions.Consumer {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Outer loadMusic emitter; one onNext followed by onComplete closes it.
     */
    public final ObservableEmitter emitter;

    @Override
    public void accept(Object obj) {
        onMusicError((Throwable) obj);
    }

    /** Errors are swallowed and reported as an empty container. */
    public final void onMusicError(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 55040).isSupported) {
            return;
        }
        this.emitter.onNext(new MusicLoader.MusicContainer(null));
        this.emitter.onComplete();
    }

    public MusicErrorConsumer(ObservableEmitter nVar) {
        this.emitter = nVar;
    }
}
