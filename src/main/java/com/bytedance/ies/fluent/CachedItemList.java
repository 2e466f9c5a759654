/*
 * Exposes a MutableCache as a read-only Cache2 by forwarding every lookup, listing and size query
 * straight to the wrapped cache, and adds createSnapshot for edits. The per-instance lock object
 * is wrapped in a DataStatus and passed to each edit call, so all editors opened from one list
 * receive the same lock.
 */
package com.bytedance.ies.fluent;

import com.bytedance.ies.fluent.cache.Cache2;
import com.bytedance.ies.fluent.cache.Editor;
import com.bytedance.ies.fluent.cache.MutableCache;
import com.bytedance.ies.fluent.status.DataStatus;

import java.util.List;

@kotlin.Metadata
public class CachedItemList<Item> implements Cache2<Item> {
    public final MutableCache<Item> delegate;
    public final Object lock = new Object();

    /**
     * Opens a fresh Editor on the delegate on each call; the list keeps no reference to the editor
     * it returns.
     */
    public final Editor<Item> createSnapshot() {
        MutableCache<Item> mutableCache = this.delegate;
        Object obj = this.lock;
        return mutableCache.edit(new DataStatus(obj));
    }

    public CachedItemList(MutableCache<Item> mutableCache) {
        this.delegate = mutableCache;
    }

    @Override
    public int indexOf(Item item) {
        return this.delegate.indexOf(item);
    }

    @Override
    public Item get(int i) {
        return this.delegate.get(i);
    }

    @Override
    public Item findFirst(kotlin.jvm.functions.Function1<? super Item, Boolean> predicate) {
        return this.delegate.findFirst(predicate);
    }

    @Override
    public List<Item> getAll() {
        return this.delegate.getAll();
    }

    @Override
    public int size() {
        return this.delegate.size();
    }

    @Override
    public List<Item> filterAll(kotlin.jvm.functions.Function1<? super Item, Boolean> predicate) {
        return this.delegate.filterAll(predicate);
    }
}
