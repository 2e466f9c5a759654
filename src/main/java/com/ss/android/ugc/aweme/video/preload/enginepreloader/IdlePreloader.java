/*
 * Specialises BasePreloader for a PreloadController and ties it to idle notifications. When given
 * a non-null PreloadEventHub it registers a callback there, and each time that callback fires, it
 * posts a task that calls resumeIfIdle on the controller on the idle_preloader handler thread.
 * Forwarded requests, finishes and resets reach the controller on that same thread, so they run in
 * turn with the idle resumes.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.preload.api.PreloadEventHub;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class IdlePreloader extends BasePreloader {
    /**
     * Same object as the delegate, kept with its concrete type so resumeIfIdle can be called on
     * it.
     */
    public final PreloadController worker;

    @Override // com.ss.android.ugc.aweme.video.preload.enginepreloader.BasePreloader
    public String getThreadName() {
        return "idle_preloader";
    }

    public IdlePreloader(PreloadController preloadController, PreloadEventHub preloadEventHub) {
        super(preloadController);
        this.worker = preloadController;
        // With a null hub nothing is registered, and this class then never calls resumeIfIdle.
        if (preloadEventHub != null) {
            preloadEventHub.addIdleCallback(new IdleCallback());
        }
    }

    /** Forwards idle notifications from the event hub to the worker on the preloader thread. */
    @Metadata
    final class IdleCallback extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;

        IdleCallback() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Unit invoke() {
            // Only posts the work and returns Unit at once, so whoever fires the callback is not
            // held while the controller runs.
            runIdle();
            return Unit.INSTANCE;
        }

        public final void runIdle() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41372).isSupported) {
                IdlePreloader.this.getHandler().post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // java.lang.Runnable
                    public final void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41371).isSupported) {
                            IdlePreloader.this.worker.resumeIfIdle();
                        }
                    }
                });
            }
        }
    }
}
