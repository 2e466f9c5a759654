/*
 * A two-argument listener over an idle preload task and its state that ignores both and returns
 * Unit. The scheduler puts its shared INSTANCE on tasks it caches after success, so later state
 * reports for those copies go nowhere.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.preload.api.IdlePreloader.IdlePreloadTask;
import com.ss.android.ugc.aweme.video.preload.api.IdlePreloader.PreloadState;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NoOpListener extends Lambda implements Function2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((IdlePreloadTask) obj, (PreloadState) obj2);
        // Function2 must return an object, so the generic bridge calls the typed overload and then
        // returns Unit.
        return Unit.INSTANCE;
    }

    public NoOpListener() {
        super(2);
    }

    /**
     * Whether or not the patch proxy reports support, nothing else happens, so calling this has no
     * visible effect.
     */
    public final void invoke(IdlePreloadTask idlePreloadTask, PreloadState preloadState) {
        if (PatchProxy.proxy(new Object[]{idlePreloadTask, preloadState}, this, changeQuickRedirect, false, 41340).isSupported) {
        }
    }
}
