/*
 * Success handler for the remote branch of MusicLoader.loadMusic. It passes the container from
 * fetchRemoteMusic to the outer emitter and then completes it.
 */
package com.ss.android.ugc.sicily.publish.composer;

import io.reactivex.ObservableEmitter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class MusicReadyConsumer<T> implements io.reactivex.functions.Consumer {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ObservableEmitter emitter;

    @Override
    public void accept(Object obj) {
        onMusicReady((MusicLoader.MusicContainer) obj);
    }

    /**
     * One result ends the outer stream, and any later onNext from the inner source is dropped by
     * the completed emitter.
     */
    public final void onMusicReady(MusicLoader.MusicContainer musicContainer) {
        if (PatchProxy.proxy(new Object[]{musicContainer}, this, changeQuickRedirect, false, 55039).isSupported) {
            return;
        }
        this.emitter.onNext(musicContainer);
        this.emitter.onComplete();
    }

    public MusicReadyConsumer(ObservableEmitter nVar) {
        this.emitter = nVar;
    }
}
