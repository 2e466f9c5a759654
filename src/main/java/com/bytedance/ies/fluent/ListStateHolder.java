/*
 * Tracks the request and result status of a paged list and broadcasts changes over four Rx
 * PublishSubjects, which are exposed only as Observables so outside code cannot push values. The
 * last status of each section is kept separately: refresh (shared by INIT and REFRESH),
 * load-before and load-more. requestByType marks a section loading, requestByResult records an
 * outcome, and checkLoadState derives outcomes from a loaded list and its paging params. While the
 * current RequestState reports refreshing, result and empty updates are dropped.
 */
package com.bytedance.ies.fluent;

import io.reactivex.Observable;

import com.bytedance.ies.fluent.c.LoadScope;
import com.bytedance.ies.fluent.c.LoadType;
import com.bytedance.ies.fluent.status.EmptyStatus;
import com.bytedance.ies.fluent.status.RequestState;
import com.bytedance.ies.fluent.status.RequestStatus;
import com.bytedance.ies.fluent.status.StatusFactory;
import com.bytedance.ies.fluent.status.StatusType;
import com.bytedance.ies.fluent.status.SuccessStatus;

import java.util.List;

@kotlin.Metadata
public class ListStateHolder<RequestParam> {
    public static final Companion Companion = new Companion(null);
    public boolean empty;
    public boolean initialized;
    /**
     * PublishSubjects replay nothing, so a subscriber added late misses earlier statuses.
     */
    public final io.reactivex.subjects.PublishSubject<RequestStatus<RequestParam>> requestSubject = io.reactivex.subjects.PublishSubject.create();
    public final io.reactivex.subjects.PublishSubject<LoadScope> resultSubject = io.reactivex.subjects.PublishSubject.create();
    public final io.reactivex.subjects.PublishSubject<Boolean> emptySubject = io.reactivex.subjects.PublishSubject.create();
    public final io.reactivex.subjects.PublishSubject<Integer> countSubject = io.reactivex.subjects.PublishSubject.create();
    public RequestState state = RequestState.INIT;
    public StatusType beforeResult;
    public StatusType moreResult;
    public StatusType refreshResult;

    @kotlin.Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public final Observable<RequestStatus<RequestParam>> getRequestSubject() {
        return requestSubject;
    }

    public final Observable<LoadScope> getResultSubject() {
        return resultSubject;
    }

    public final Observable<Boolean> getEmptySubject() {
        return emptySubject;
    }

    public final Observable<Integer> getCountSubject() {
        return countSubject;
    }

    public final void setState(RequestState requestState) {
        this.state = requestState;
    }

    public final void emitResult(LoadScope loadScope) {
        // Results that arrive mid-refresh are not emitted and leave the empty flag untouched; any
        // emitted result clears it.
        if (!this.state.isRefreshing()) {
            this.empty = false;
            this.resultSubject.onNext(loadScope);
        }
    }

    public final void setEmpty(boolean isEmpty) {
        if (!this.state.isRefreshing()) {
            this.empty = isEmpty;
            this.emptySubject.onNext(Boolean.valueOf(isEmpty));
        }
    }

    /**
     * The loading status comes from StatusFactory for this load type. It is stored in the matching
     * section before it is published, so later checks see that section as loading. Types outside
     * the four listed are only published.
     */
    public final void requestByType(LoadType loadType, RequestParam requestParam) {
        StatusType loadingFor = StatusFactory.loadingFor(loadType);
        switch (loadType) {
            case INIT:
            case REFRESH:
                this.refreshResult = loadingFor;
                break;
            case LOAD_BEFORE:
                this.beforeResult = loadingFor;
                break;
            case LOAD_MORE:
                this.moreResult = loadingFor;
                break;
            default:
                break;
        }
        this.requestSubject.onNext(new RequestStatus<>(loadingFor, requestParam));
    }

    /**
     * Uses the same routing as requestByType, but picks the section from the status's own request
     * type.
     */
    public final void requestByResult(StatusType statusType, RequestParam requestParam) {
        switch (statusType.getRequestType()) {
            case INIT:
            case REFRESH:
                this.refreshResult = statusType;
                break;
            case LOAD_BEFORE:
                this.beforeResult = statusType;
                break;
            case LOAD_MORE:
                this.moreResult = statusType;
                break;
            default:
                break;
        }
        this.requestSubject.onNext(new RequestStatus<>(statusType, requestParam));
    }

    // Emits empty or success states for sections whose data is exhausted.
    public final void checkLoadState(List<?> list, RequestParam requestParam, RequestParam requestParam2) {
        // The section's previous status is checked first, so an outcome the section already holds
        // is not published again.
        if (list.isEmpty()) {
            if (!(this.refreshResult instanceof EmptyStatus)) {
                requestByResult(StatusFactory.emptyFor(LoadType.REFRESH, true), null);
            }
        } else if (!(this.refreshResult instanceof SuccessStatus)) {
            requestByResult(StatusFactory.successFor(LoadType.REFRESH), null);
        }
        // A null first param means nothing lies before the list, and a null second param means
        // nothing lies after it. For example, three items with a null first param and a non-null
        // second param publish the refresh success status and the load-before empty status (unless
        // already held) and leave load-more as it was.
        if (requestParam == null && !(this.beforeResult instanceof EmptyStatus)) {
            requestByResult(StatusFactory.emptyFor(LoadType.LOAD_BEFORE, true), null);
        }
        if (requestParam2 != null || (this.moreResult instanceof EmptyStatus)) {
            return;
        }
        requestByResult(StatusFactory.emptyFor(LoadType.LOAD_MORE, true), null);
    }
}
