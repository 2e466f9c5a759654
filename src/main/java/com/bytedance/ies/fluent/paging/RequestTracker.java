/*
 * Holds deferred load actions and runs them when the list state allows. setRequest queues at most
 * one action per load direction, with INIT and REFRESH sharing a slot, and trackRequest queues one
 * action per item. subscribeRefresh runs dispatchPending on the io scheduler for each emitted load
 * scope while the source is not refreshing. subscribeRemovals runs an item's queued action when
 * that item is removed while its status is an error. Actions run through PendingRequest.execute,
 * which marks them running for the duration.
 */
package com.bytedance.ies.fluent.paging;

import com.bytedance.ies.fluent.ListStateHolder;
import com.bytedance.ies.fluent.SelectionListState;
import com.bytedance.ies.fluent.c.LoadScope;
import com.bytedance.ies.fluent.c.LoadType;
import com.bytedance.ies.fluent.status.ErrorStatus;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class RequestTracker<RequestParam, Item> {
    /**
     * The queued INIT or REFRESH action. While it is marked running, the load more and load before
     * branches of dispatch are skipped.
     */
    public RequestTracker<RequestParam, Item>.PendingRequest refreshRequest;
    public RequestTracker<RequestParam, Item>.PendingRequest loadMoreRequest;
    public RequestTracker<RequestParam, Item>.PendingRequest loadBeforeRequest;
    /**
     * Per-item actions kept in insertion order; a second trackRequest for the same item replaces
     * the first.
     */
    public Map<Item, RequestTracker<RequestParam, Item>.PendingRequest> pendingRequests = new LinkedHashMap<>();
    public final ListStateHolder<RequestParam> source;

    @Metadata
    public final class PendingRequest {
        public Runnable action;
        public boolean running;

        /**
         * running is reset in finally, so a throwing action is not left marked running; the
         * exception still propagates to the caller.
         */
        public final void execute() {
            this.running = true;
            try {
                this.action.run();
            } finally {
                this.running = false;
            }
        }

        @Override
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(super.toString());
            stringBuilder.append("[running: ");
            stringBuilder.append(this.running);
            stringBuilder.append(']');
            return stringBuilder.toString();
        }

        public PendingRequest(Runnable runnable, boolean z) {
            this.action = runnable;
            this.running = z;
        }

        // Default-argument form: bit 2 of the mask leaves running at false.
        public PendingRequest(Runnable runnable, boolean z, int i, DefaultConstructorMarker j1) {
            this(runnable, (i & 2) != 0 ? false : z);
        }
    }

    public final io.reactivex.disposables.Disposable subscribeRefresh() {
        // Runs on every result emission. A failing dispatch is reported and the subscription stays
        // active; stream errors are reported, and the caller owns the returned subscription.
        return this.source.getResultSubject().observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(loadScope -> {
            // Catching RuntimeException keeps one failing action from ending the subscription. In
            // RxJava, an exception thrown from the value callback is routed to the error callback
            // and the subscription is disposed.
            try {
                access$dispatchIfIdle(this, loadScope);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, error -> error.printStackTrace());
    }

    public final io.reactivex.disposables.Disposable subscribeRemovals() {
        // The source must be a SelectionListState, or the cast throws ClassCastException. Removals
        // are handled on the io scheduler, and stream errors are swallowed.
        return ((SelectionListState) this.source).getRemoveSubject().observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(item -> access$onItemRemoved(this, item), error -> {
        });
    }

    /**
     * The entry is removed before its action runs, so it runs at most once, and any entry the
     * action adds for the same item stays queued.
     */
    private void cancelPending(Item item) {
        PendingRequest pendingRequest = this.pendingRequests.get(item);
        if (pendingRequest != null) {
            this.pendingRequests.remove(item);
            pendingRequest.execute();
        }
    }

    // Runs at most one queued request: refresh first, then load more, then load before.
    private void dispatchPending(LoadScope loadScope) {
        PendingRequest pendingRequest;
        PendingRequest pendingRequest2;
        // Each branch needs the scope to support its direction and a queued action not marked
        // running. A branch that does not qualify lets the next one be tried. The chosen field is
        // cleared before execute, so a new request set during the run is kept.
        if (loadScope.supportRefresh() && this.refreshRequest != null) {
            pendingRequest2 = this.refreshRequest;
            if (pendingRequest2 != null && !pendingRequest2.running) {
                pendingRequest = this.refreshRequest;
                this.refreshRequest = null;
                if (pendingRequest != null) {
                    pendingRequest.execute();
                    return;
                }
                return;
            }
        }
        // Load more and load before also hold back while the queued refresh action is marked
        // running.
        if (loadScope.supportAppend() && this.loadMoreRequest != null && !isRunning(this.refreshRequest)) {
            pendingRequest2 = this.loadMoreRequest;
            if (pendingRequest2 != null && !pendingRequest2.running) {
                pendingRequest = this.loadMoreRequest;
                this.loadMoreRequest = null;
                if (pendingRequest != null) {
                    pendingRequest.execute();
                }
                return;
            }
        }
        if (loadScope.supportPrepend() && this.loadBeforeRequest != null && !isRunning(this.refreshRequest)) {
            pendingRequest2 = this.loadBeforeRequest;
            if (pendingRequest2 != null) {
                if (pendingRequest2.running) {
                    return;
                }
                pendingRequest = this.loadBeforeRequest;
                this.loadBeforeRequest = null;
                if (pendingRequest != null) {
                    pendingRequest.execute();
                }
            }
        }
    }

    private boolean isRunning(PendingRequest pendingRequest) {
        return pendingRequest != null && pendingRequest.running;
    }

    /**
     * Replaces any action already queued for that direction. Load types outside the listed cases
     * are ignored.
     */
    public final void setRequest(LoadType loadType, Runnable runnable) {
        switch (loadType) {
            case INIT:
            case REFRESH:
                this.refreshRequest = new PendingRequest(runnable, false, 2, null);
                return;
            case LOAD_BEFORE:
                this.loadBeforeRequest = new PendingRequest(runnable, false, 2, null);
                return;
            case LOAD_MORE:
                this.loadMoreRequest = new PendingRequest(runnable, false, 2, null);
                return;
            default:
                return;
        }
    }

    /**
     * Drops the queued action without running it; an action already executing is held in a local
     * variable and is unaffected.
     */
    public final void clearRequest(LoadType loadType) {
        switch (loadType) {
            case INIT:
            case REFRESH:
                this.refreshRequest = null;
                return;
            case LOAD_BEFORE:
                this.loadBeforeRequest = null;
                return;
            case LOAD_MORE:
                this.loadMoreRequest = null;
                return;
            default:
                return;
        }
    }

    public final void trackRequest(Item item, Runnable runnable) {
        this.pendingRequests.put(item, new PendingRequest(runnable, false, 2, null));
    }

    public RequestTracker(ListStateHolder<RequestParam> listStateHolder) {
        this.source = listStateHolder;
    }

    public static final void access$dispatchIfIdle(RequestTracker requestTracker, LoadScope loadScope) {
        // While the source is refreshing, the emitted scope is dropped rather than held, so queued
        // actions wait for a later emission.
        if (!requestTracker.source.state.isRefreshing()) {
            requestTracker.dispatchPending(loadScope);
        }
    }

    public static final void access$onItemRemoved(RequestTracker requestTracker, Object item) {
        // Only a removed, non-null item whose infoMap status is an ErrorStatus runs its queued
        // action. Other removals leave it queued.
        Object status = ((SelectionListState) requestTracker.source).infoMap.get(item);
        if ((status instanceof ErrorStatus) && item != null) {
            requestTracker.cancelPending(item);
        }
    }
}
