/*
 * Extends the list status holder with per-item state for items being added or removed. infoMap
 * keeps the last status for each item, while replacements and counts are carried over between
 * instances. selected is updated by subscriptions on the add, remove and update streams.
 * requestAdd and requestRemove consult infoMap before emitting, and putResult publishes an update
 * and then records the status.
 */
package com.bytedance.ies.fluent;

import io.reactivex.Observable;

import com.bytedance.ies.fluent.status.ErrorStatus;
import com.bytedance.ies.fluent.status.LoadingStatus;
import com.bytedance.ies.fluent.status.StatusType;
import com.bytedance.ies.fluent.status.SubRequestStatus;
import com.bytedance.ies.fluent.status.SuccessStatus;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

@kotlin.Metadata
public final class SelectionListState<Item, RequestParam> extends ListStateHolder<RequestParam> {
    public final io.reactivex.subjects.PublishSubject<Item> addSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * LinkedHashMap keeps insertion order; each putResult overwrites the item's entry.
     */
    public final Map<Item, StatusType> infoMap = new LinkedHashMap();
    public final io.reactivex.subjects.PublishSubject<Item> removeSubject = io.reactivex.subjects.PublishSubject.create();
    public final Set<Item> selected = new LinkedHashSet();
    public final io.reactivex.subjects.PublishSubject<SubRequestStatus<Item, RequestParam>> updateSubject = io.reactivex.subjects.PublishSubject.create();
    public Map<Item, Item> replacements = new LinkedHashMap();
    public Map<Item, Integer> counts = new LinkedHashMap();

    public final Observable<SubRequestStatus<Item, RequestParam>> getUpdateSubject() {
        return this.updateSubject;
    }

    public final Observable<Item> getRemoveSubject() {
        return this.removeSubject;
    }

    public final Observable<Item> getAddSubject() {
        return this.addSubject;
    }

    public final void requestRemove(Item item) {
        // Only items whose last recorded status is an error are emitted; any other or missing
        // status does nothing.
        if (this.infoMap.get(item) instanceof ErrorStatus) {
            this.removeSubject.onNext(item);
        }
    }

    public final void requestAdd(Item item) {
        // No recorded status, or a success, emits on the add stream; an error goes to the remove
        // path instead; any other status emits nothing.
        if ((this.infoMap.get(item) instanceof SuccessStatus) || this.infoMap.get(item) == null) {
            this.addSubject.onNext(item);
        } else if (this.infoMap.get(item) instanceof ErrorStatus) {
            requestRemove(item);
        }
    }

    public SelectionListState(FluentList<Item, ?, RequestParam> fluentList) {
        // A null list, or a store of another type, leaves the maps empty.
        ListStateHolder<RequestParam> listStateHolder = fluentList != null ? fluentList.store : null;
        // Carries over the per-item state of a previous selection list.
        if (listStateHolder instanceof SelectionListState) {
            SelectionListState selectionListState = (SelectionListState) listStateHolder;
            this.infoMap.putAll(selectionListState.infoMap);
            this.replacements.putAll(selectionListState.replacements);
            // selected is not copied, so it starts empty in every new instance.
            this.counts.putAll(selectionListState.counts);
        }
        // These subscriptions use no scheduler, so on a PublishSubject they run on the emitting
        // thread before onNext returns.
        getAddSubject().subscribe(item -> addOnRemove(this, item), SelectionListState::ignoreAddError);
        getRemoveSubject().subscribe(item -> addOnAdd(this, item), SelectionListState::ignoreRemoveError);
        getUpdateSubject().subscribe(subRequestStatus -> updateSelection(this, subRequestStatus), SelectionListState::ignoreUpdateError);
    }

    public static final void addOnRemove(SelectionListState selectionListState, Object item) {
        selectionListState.selected.add(item);
    }

    public static final void addOnAdd(SelectionListState selectionListState, Object item) {
        selectionListState.selected.add(item);
    }

    public static final void updateSelection(SelectionListState selectionListState, SubRequestStatus subRequestStatus) {
        if (subRequestStatus.statusType instanceof LoadingStatus) {
            selectionListState.selected.add(subRequestStatus.origin);
        } else {
            selectionListState.selected.remove(subRequestStatus.origin);
        }
    }

    // Errors on the internal streams are ignored.
    public static final void ignoreAddError(Throwable th) {
    }

    public static final void ignoreRemoveError(Throwable th) {
    }

    public static final void ignoreUpdateError(Throwable th) {
    }

    public final void putResult(Item item, StatusType statusType, RequestParam requestParam) {
        // The update is published before the map is written, so update subscribers, including
        // updateSelection, still see the previous status in infoMap.
        this.updateSubject.onNext(new SubRequestStatus<>(item, statusType, requestParam));
        this.infoMap.put(item, statusType);
    }
}
