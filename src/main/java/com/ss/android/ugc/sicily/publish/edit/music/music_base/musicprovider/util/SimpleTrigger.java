/*
 * Acts as an Observable source that emits one Unit to each subscriber; runOnMainThread uses its
 * shared INSTANCE as the start signal before switching to the main thread.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class SimpleTrigger<T> implements ObservableOnSubscribe<Unit> {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Built once in the static block and shared by every subscription, since the class holds no
     * per-call state.
     */
    public static final SimpleTrigger INSTANCE;

    @Override
    public final void subscribe(ObservableEmitter<Unit> it) {
        if (PatchProxy.proxy(new Object[]{it}, this, quickRedirect, false, 57871).isSupported) {
            return;
        }
        // This emission is what lets the downstream observeOn schedule the consumer on the main
        // thread.
        it.onNext(Unit.INSTANCE);
    }

    static {
        SimpleTrigger triggerObject = new SimpleTrigger();
        INSTANCE = triggerObject;
    }
}
