/*
 * Decides when idle preloading may run by tracking whether the engine is busy with a foreground
 * item. Requests and finishes for items the scheduler tracks are forwarded to it. Any other
 * request marks the engine Busy and remembers the item, and the finish of that same item marks it
 * Idle. Each switch to Busy pauses the scheduler and each switch to Idle resumes it.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.preload.api.PreloadEventHub;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class PreloadController implements PreloadCallback {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Foreground item the engine is busy with; only a finish for an equal item can move the state
     * to Idle.
     */
    public PlayItem currentSource;
    public final PreloadScheduler scheduler;
    /**
     * Starts Busy, so the scheduler stays paused until a foreground item finishes.
     */
    public EngineState state = EngineState.Busy;

    @Override // com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadCallback
    public void onReset() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41355).isSupported) {
            return;
        }
        // Dropping the source means a late finish for the old item no longer matches and cannot
        // switch the state to Idle.
        this.currentSource = null;
        setState(EngineState.Busy);
    }

    public final void resumeIfIdle() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41353).isSupported) {
            return;
        }
        // While Busy this does nothing, so idle work never starts alongside a foreground load
        // through this path.
        if (this.state == EngineState.Idle) {
            this.scheduler.resume();
        }
    }

    public PreloadController(PreloadEventHub preloadEventHub) {
        this.scheduler = new PreloadScheduler(preloadEventHub);
    }

    private final void setState(EngineState engineState) {
        if (PatchProxy.proxy(new Object[]{engineState}, this, quickRedirect, false, 41352).isSupported) {
            return;
        }
        // Same monitor as onRequest and onFinish, so the state check and the pause or resume
        // happen as one step; setting the current state again returns early without a second pause
        // or resume.
        synchronized (this) {
            if (engineState == this.state) {
                return;
            }
            this.state = engineState;
            if (engineState == EngineState.Busy) {
                this.scheduler.pause();
            } else if (engineState == EngineState.Idle) {
                this.scheduler.resume();
            }
        }
    }

    @Override // com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadCallback
    public void onRequest(PlayItem playItem, int i) {
        if (PatchProxy.proxy(new Object[]{playItem, new Integer(i)}, this, quickRedirect, false, 41356).isSupported) {
            return;
        }
        CharSequence dashVideoId = playItem.getDashVideoId();
        if (dashVideoId != null) {
            dashVideoId.length();
        }
        // Items the scheduler owns are its own idle preloads, so their requests must not mark the
        // engine Busy.
        if (this.scheduler.isTracked(playItem)) {
            this.scheduler.onRequest(playItem, i);
            return;
        }
        // currentSource and state change together under the lock, so a concurrent finish sees a
        // matching pair.
        synchronized (this) {
            this.currentSource = playItem;
            setState(EngineState.Busy);
        }
    }

    @Override // com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadCallback
    public void onFinish(PlayItem playItem, PreloadResult preloadResult) {
        if (PatchProxy.proxy(new Object[]{playItem, preloadResult}, this, quickRedirect, false, 41354).isSupported) {
            return;
        }
        if (this.scheduler.isTracked(playItem)) {
            this.scheduler.onFinish(playItem, preloadResult);
        } else {
            synchronized (this) {
                // Finishes of other untracked items leave the state alone.
                if (Intrinsics.areEqual(playItem, this.currentSource)) {
                    this.currentSource = null;
                    setState(EngineState.Idle);
                }
            }
        }
    }
}
