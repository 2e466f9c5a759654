/*
 * Presents a backing item list as a java.util.List whose mutators all throw
 * UnsupportedOperationException, while every read is forwarded to that list. Alongside it sits a
 * PagedList: hasMore reports whether it is still attached, and notifyItemChanged asks it to load
 * around an index. Size comes from the backing list, not from the paged list.
 */
package com.bytedance.ies.fluent.adapter;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.UnaryOperator;
import kotlin.Metadata;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;

@Metadata
public final class ReadOnlyList<Item> implements KMappedMarker, List<Item> {
    /**
     * Only hasMore and notifyItemChanged read this; list contents never come from it.
     */
    public final androidx.paging.PagedList<?> dataSource;

    /**
     * Holds the reference passed to the constructor, not a copy, so changes made to that list
     * elsewhere show up here.
     */
    public final List<Item> items;

    /**
     * Each mutating List method in this class, including remove(Object) further down, throws the
     * same UnsupportedOperationException.
     */
    @Override // java.util.List
    public void add(int i, Item item) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public boolean add(Item item) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public boolean addAll(int i, Collection<? extends Item> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public boolean addAll(Collection<? extends Item> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public Item remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public boolean removeAll(Collection<? extends Object> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public void replaceAll(UnaryOperator<Item> operator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public boolean retainAll(Collection<? extends Object> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public Item set(int i, Item item) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public void sort(Comparator<? super Item> comparator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public Object[] toArray() {
        // Kotlin's CollectionToArray is given this wrapper, so the array is built through this
        // class's own size and iteration.
        return CollectionToArray.toArray(this);
    }

    @Override // java.util.List
    public <T> T[] toArray(T[] tArr) {
        // Same as the no-argument form, but fills or replaces the given typed array.
        return (T[]) CollectionToArray.toArray(this, tArr);
    }

    public final boolean hasMore() {
        // True until the paged list reports it is detached.
        return !this.dataSource.isDetached();
    }

    public final void notifyItemChanged(int i) {
        // Calls loadAround on the paged list so data near index i gets loaded; no adapter
        // notification is sent from here.
        this.dataSource.loadAround(i);
    }

    public ReadOnlyList(List<? extends Item> list, androidx.paging.PagedList<?> hVar) {
        // The cast drops the wildcard so reads return Item; no method here writes through items.
        this.items = (List<Item>) list;
        this.dataSource = hVar;
    }

    public int itemCount() {
        // Counts only the backing list, so size and isEmpty agree with get.
        return this.items.size();
    }

    @Override // java.util.List
    public boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final int size() {
        return itemCount();
    }

    @Override // java.util.List
    public int indexOf(Object obj) {
        return this.items.indexOf(obj);
    }

    @Override // java.util.List
    public boolean contains(Object obj) {
        return this.items.contains(obj);
    }

    @Override // java.util.List
    public boolean containsAll(Collection<? extends Object> elements) {
        return this.items.containsAll(elements);
    }

    @Override // java.util.List
    public Item get(int i) {
        return this.items.get(i);
    }

    @Override // java.util.List
    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override // java.util.List
    public Iterator<Item> iterator() {
        // The iterator comes straight from the backing list, so any remove it allows is not
        // blocked by this class.
        return this.items.iterator();
    }

    @Override // java.util.List
    public int lastIndexOf(Object obj) {
        return this.items.lastIndexOf(obj);
    }

    @Override // java.util.List
    public ListIterator<Item> listIterator() {
        return this.items.listIterator();
    }

    @Override // java.util.List
    public ListIterator<Item> listIterator(int i) {
        return this.items.listIterator(i);
    }

    @Override // java.util.List
    public List<Item> subList(int i, int i2) {
        // Returns the backing list's own sub-list view, not another ReadOnlyList.
        return this.items.subList(i, i2);
    }
}
