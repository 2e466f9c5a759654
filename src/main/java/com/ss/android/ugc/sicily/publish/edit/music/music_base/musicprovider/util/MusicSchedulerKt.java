/*
 * Runs a no-argument callback either on the Android main thread or on a given ExecutorService.
 * Each call builds a one-shot Observable from a trigger that emits one Unit, moves it onto the
 * target scheduler with observeOn, and invokes the callback when the Unit arrives there. The
 * callback is therefore posted to the target rather than run inline. The Disposable returned by
 * subscribe is not kept, so a posted callback cannot be cancelled.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.ExecutorService;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class MusicSchedulerKt {
    public static ChangeQuickRedirect quickRedirect;

    public static final void runOnMainThread(Function0<Unit> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, null, quickRedirect, true, 57873).isSupported) {
            return;
        }
        // SimpleTrigger emits one Unit on subscribe, and observeOn hands it to the main-thread
        // scheduler, where the consumer runs the callback.
        Observable.create(SimpleTrigger.INSTANCE).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public static ChangeQuickRedirect quickRedirect;

            public final void accept(Unit unit) {
                if (PatchProxy.proxy(new Object[]{unit}, this, quickRedirect, false, 57872).isSupported) {
                    return;
                }
                callback.invoke();
            }

            // Raw Consumer entry point; it casts the emitted item to Unit and passes it to the
            // typed accept above.
            @Override
            public void accept(Object value) {
                accept((Unit) value);
            }
        });
    }

    public static final void runOnExecutor(ExecutorService executor, Function0<Unit> callback) {
        if (PatchProxy.proxy(new Object[]{executor, callback}, null, quickRedirect, true, 57874).isSupported) {
            return;
        }
        // With a null executor nothing is scheduled and the callback never runs.
        if (executor != null)
            Observable.create(ExecutorTrigger.INSTANCE).observeOn(((io.reactivex.schedulers.Schedulers) null).from(executor)).subscribe(new Consumer() {
                public static ChangeQuickRedirect quickRedirect;

                public final void accept(Unit unit) {
                    if (PatchProxy.proxy(new Object[]{unit}, this, quickRedirect, false, 57869).isSupported) {
                        return;
                    }
                    callback.invoke();
                }

                @Override
                public void accept(Object value) {
                    accept((Unit) value);
                }
            });
    }
}
