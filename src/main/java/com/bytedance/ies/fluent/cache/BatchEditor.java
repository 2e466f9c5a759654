/*
 * Collects cache edits as CacheChange records and hands them to a caller-supplied applier when
 * commitOrElse runs. The applier also gets the success and failure callbacks and the immediate
 * flag. Each edit method appends one change and returns this for chaining. The single-item forms
 * wrap the item in a one-element list and call their list forms. clear and removeAll first discard
 * everything queued so far. No cache is touched before commit, and the applier's Boolean becomes
 * the commit result.
 */
package com.bytedance.ies.fluent.cache;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BatchEditor<V> implements Editor<V> {
    /**
     * Passed as the applier's last argument; the MappedCache and PageCache appliers copy it into
     * status.dirty. Their editors start with it false, and reset sets it true.
     */
    public boolean immediate;
    public final List<CacheChange<V>> ops;
    public final List<Function0<Unit>> successCallbacks;
    public final List<Function0<Unit>> failureCallbacks;
    /**
     * Receives ops, the success list, the failure list and immediate, in that order.
     */
    public final Function4<List<? extends CacheChange<V>>, List<? extends Function0<Unit>>, List<? extends Function0<Unit>>, Boolean, Boolean> applier;

    @Override
    public Editor<V> reset() {
        this.immediate = true;
        return this;
    }

    @Override
    public Editor<V> clear() {
        this.ops.clear();
        // Earlier queued edits are dropped, so this type-3 change is the only one until more are
        // added; PageCache's applier rejects type 3 by throwing.
        ops.add(new CacheChange(3, 0, null, null, 0, 0, null, 108, null));
        return this;
    }

    @Override
    public Editor<V> insertAll(int index, List<? extends V> its) {
        this.ops.add(new CacheChange(1, index, its, null, its.size(), 0, null, 104, null));
        return this;
    }

    @Override
    public Editor<V> insert(int index, V item) {
        return this.insertAll(index, CollectionsKt.listOf(item));
    }

    @Override
    public Editor<V> delete(V item) {
        return this.deleteAll(CollectionsKt.listOf(item));
    }

    @Override
    public Editor<V> deleteAll(List<? extends V> its) {
        // Deletion by value: position is -1 and the items go in the oldItems slot, so the applier
        // has to locate them; PageCache keeps only those present in its page.
        this.ops.add(new CacheChange(2, -1, null, its, its.size(), 0, null, 100, null));
        return this;
    }

    @Override
    public Editor<V> replace(int index, V item) {
        return this.replaceAll(index, CollectionsKt.listOf(item));
    }

    @Override
    public Editor<V> update(V item) {
        // Position -1 records that no location is given; the change is type 4, as replaceAll
        // records it.
        return this.replaceAll(-1, CollectionsKt.listOf(item));
    }

    @Override
    public Editor<V> replaceAll(int index, List<? extends V> its) {
        this.ops.add(new CacheChange(4, index, its, null, its.size(), 0, null, 104, null));
        return this;
    }

    @Override
    public Editor<V> removeRange(int index, int count) {
        this.ops.add(new CacheChange(2, index, null, null, count, 0, null, 108, null));
        return this;
    }

    @Override
    public Editor<V> removeAll(List<? extends V> its) {
        this.ops.clear();
        ops.add(new CacheChange(3, 0, its, null, its.size(), 0, null, 104, null));
        return this;
    }

    @Override
    public boolean commit(Function0<Unit> success) {
        return Editor.EditorDefaults.commitDefault(this, success);
    }

    @Override
    public boolean commitOrElse(Function0<Unit> success, Function0<Unit> failure) {
        // An empty batch returns false without calling the applier or storing either callback.
        if (ops.isEmpty()) {
            return false;
        }
        // Callbacks are appended to the existing lists, and ops is not cleared here, so each call
        // passes everything gathered so far.
        if (success != null) {
            successCallbacks.add(success);
        }
        if (failure != null) {
            failureCallbacks.add(failure);
        }
        return applier.invoke(ops, successCallbacks, failureCallbacks, immediate);
    }

    public BatchEditor(boolean immediate, List<CacheChange<V>> ops, List<Function0<Unit>> successCallbacks, List<Function0<Unit>> failureCallbacks, Function4<? super List<? extends CacheChange<V>>,
        ? super List<? extends Function0<Unit>>,
        ? super List<? extends Function0<Unit>>,
        ? super Boolean,
        Boolean> applier) {
        this.immediate = immediate;
        this.ops = ops;
        this.successCallbacks = successCallbacks;
        this.failureCallbacks = failureCallbacks;
        // The cast through raw Function4 only narrows the wildcard types to the field's type; no
        // runtime check happens.
        this.applier = (Function4<List<? extends CacheChange<V>>, List<? extends Function0<Unit>>, List<? extends Function0<Unit>>, Boolean, Boolean>) (Function4) applier;
    }

    /**
     * Default-argument constructor: mask bit 1 forces immediate to false, and bits 2, 4 and 8
     * replace ops and the two callback lists with new ArrayLists. The applier argument is always
     * used. Callers here pass 15 (1+2+4+8), so all four defaults apply and the nulls they pass are
     * ignored.
     */
    public BatchEditor(boolean immediate, List ops, List successCallbacks, List failureCallbacks, Function4 applier, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : immediate, (mask & 2) != 0 ? new ArrayList<CacheChange<V>>() : ops,
            (mask & 4) != 0 ? new ArrayList<Function0<Unit>>() : successCallbacks,
            (mask & 8) != 0 ? new ArrayList<Function0<Unit>>() : failureCallbacks, applier);
    }
}
