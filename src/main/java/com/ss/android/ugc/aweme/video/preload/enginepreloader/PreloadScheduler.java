/*
 * Runs idle preload tasks one at a time, paused and resumed by the controller. Each start rebuilds
 * activeTasks from the event hub's listeners, skipping items already in pendingTasks, then
 * preloads the first task whose enable predicate accepts its item and reports Loading to its
 * listener. A finish reports the mapped state to the task's listener and adds the task back to the
 * hub. A success also records the task in pendingTasks, and every finish then starts the next
 * task. pause calls cancelPreload for each item in activeTasks, and resume starts a task only when
 * none is running.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.preload.PreloadRegistry;
import com.ss.android.ugc.aweme.video.preload.PreloadType;
import com.ss.android.ugc.aweme.video.preload.api.IdlePreloader.IdlePreloadTask;
import com.ss.android.ugc.aweme.video.preload.api.IdlePreloader.PreloadState;
import com.ss.android.ugc.aweme.video.preload.api.PreloadEventHub;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

@Metadata
public final class PreloadScheduler implements PreloadCallback {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Hub tasks not yet completed, keyed by item; rebuilt from scratch on each startNext and
     * trimmed as finishes arrive.
     */
    public final ConcurrentHashMap<PlayItem, IdlePreloadTask> activeTasks;
    /**
     * Items that finished with Success; only ever added to here, so they stay tracked and are
     * skipped by every later rebuild.
     */
    public final ConcurrentHashMap<PlayItem, IdlePreloadTask> pendingTasks;
    /**
     * May be null, in which case no tasks load and finished tasks are not added back.
     */
    public final PreloadEventHub source;
    /**
     * True while a started preload is outstanding; ensureStarted checks it so a second resume does
     * not start another.
     */
    public boolean running;

    private final void ensureStarted() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41342).isSupported) {
            return;
        }
        if (!this.running) {
            startNext();
        }
    }

    @Override // com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadCallback
    public void onReset() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41347).isSupported) {
            return;
        }
    }

    public final void resume() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41350).isSupported) {
            return;
        }
        ensureStarted();
    }

    public final void pause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41345).isSupported) {
            return;
        }
        cancelActive();
    }

    private final void cancelActive() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41341).isSupported) {
            return;
        }
        // Cancels each loaded item, not only the one that was started; clearing running lets the
        // next resume reload and start again.
        for (Map.Entry<PlayItem, IdlePreloadTask> entry : this.activeTasks.entrySet()) {
            PlayItem key = entry.getKey();
            PreloadRegistry.getInstance().cancelPreload(key);
        }
        this.running = false;
    }

    private final void loadTasks() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41349).isSupported) {
            return;
        }
        // Clearing first drops tasks that left the hub since the last start.
        this.activeTasks.clear();
        PreloadEventHub preloadEventHub = this.source;
        // A null hub or a null listener list counts as empty.
        Iterable listeners = preloadEventHub != null ? preloadEventHub.getListeners() : null;
        if (listeners == null) {
            listeners = CollectionsKt.emptyList();
        }
        for (IdlePreloadTask idlePreloadTask : (Iterable<IdlePreloadTask>) listeners) {
            // Items already preloaded successfully are not loaded again.
            if (!this.pendingTasks.containsKey(idlePreloadTask.model)) {
                this.activeTasks.put(idlePreloadTask.model, idlePreloadTask);
            }
        }
    }

    // Starts the first task whose predicate accepts its item, if any.
    private final void startNext() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41344).isSupported) {
            return;
        }
        loadTasks();
        // Tasks are tried in ConcurrentHashMap iteration order, not in the hub's listener order.
        Iterator<IdlePreloadTask> it = this.activeTasks.values().iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // A task whose predicate rejects its item stays in activeTasks but is not started this
            // round.
            if (((IdlePreloadTask) obj).enable.invoke(((IdlePreloadTask) obj).model).booleanValue()) {
                break;
            }
        }
        IdlePreloadTask idlePreloadTask = (IdlePreloadTask) obj;
        if (idlePreloadTask != null) {
            PreloadRegistry.getInstance().preloadWithCallback(idlePreloadTask.model, idlePreloadTask.size, PreloadType.GHousePreloadType.INSTANCE, null);
            // The listener hears Loading right after the registry call, and running is set
            // afterwards so ensureStarted will not start another task.
            idlePreloadTask.listener.invoke(idlePreloadTask, PreloadState.Loading);
            this.running = true;
        }
        // With no accepted task, running is cleared, so the next resume tries again.
        if (idlePreloadTask == null) {
            this.running = false;
        }
    }

    public PreloadScheduler(PreloadEventHub preloadEventHub) {
        this.source = preloadEventHub;
        this.activeTasks = new ConcurrentHashMap<>();
        this.pendingTasks = new ConcurrentHashMap<>();
    }

    private final void cacheCompleted(IdlePreloadTask idlePreloadTask) {
        if (PatchProxy.proxy(new Object[]{idlePreloadTask}, this, quickRedirect, false, 41351).isSupported) {
            return;
        }
        // The stored copy has the accept-all predicate and the no-op listener, so the original
        // listener is never told about this item again through the copy.
        this.pendingTasks.put(idlePreloadTask.model, idlePreloadTask.copy(idlePreloadTask.model, idlePreloadTask.size, idlePreloadTask.type, AcceptAllPredicate.INSTANCE, NoOpListener.INSTANCE));
    }

    public final boolean isTracked(PlayItem playItem) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playItem}, this, quickRedirect, false, 41346);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Tracked means loaded into activeTasks or already succeeded; the controller uses this to
        // tell idle preloads from foreground requests.
        return this.activeTasks.containsKey(playItem) || this.pendingTasks.containsKey(playItem);
    }

    @Override // com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadCallback
    public void onFinish(PlayItem playItem, PreloadResult preloadResult) {
        if (PatchProxy.proxy(new Object[]{playItem, preloadResult}, this, quickRedirect, false, 41343).isSupported) {
            return;
        }
        // Once removed, only a pendingTasks entry can still make the item count as tracked.
        IdlePreloadTask remove = this.activeTasks.remove(playItem);
        if (remove == null) {
            // An unknown item gets a fresh task with size -1, so the listener call and the hub
            // still receive a task.
            remove = new IdlePreloadTask(playItem, -1);
        }
        if (preloadResult != PreloadResult.Success) {
            // Non-successful results report a copy with size -1 that keeps the model, type,
            // predicate and listener; for example, a Cancel for a task of size 500 reports a copy
            // of size -1.
            remove = remove.copy(remove.model, -1, remove.type, remove.enable, remove.listener);
        }
        PreloadState preloadState;
        switch (preloadResult) {
            case Success:
                preloadState = PreloadState.Success;
                break;
            case Cancel:
                preloadState = PreloadState.Cancel;
                break;
            case Failed:
                preloadState = PreloadState.Failed;
                break;
            default:
                // Reached only for a result constant that has no branch here.
                throw new NoWhenBranchMatchedException();
        }
        remove.listener.invoke(remove, preloadState);
        PreloadEventHub preloadEventHub = this.source;
        if (preloadEventHub != null) {
            // Adding the task back to the hub lets the next loadTasks pick it up again, unless a
            // success puts it in pendingTasks.
            preloadEventHub.addListener(remove);
        }
        // Only successes are cached; Cancel and Failed tasks stay eligible in later rounds.
        if (preloadState == PreloadState.Success) {
            cacheCompleted(remove);
        }
        // Moves on to the next eligible task after every result, without checking the controller's
        // state.
        startNext();
    }

    @Override // com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadCallback
    public void onRequest(PlayItem playItem, int i) {
        if (PatchProxy.proxy(new Object[]{playItem, new Integer(i)}, this, quickRedirect, false, 41348).isSupported) {
            return;
        }
    }
}
