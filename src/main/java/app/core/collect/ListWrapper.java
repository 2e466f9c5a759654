/*
 * Implements a mutable List by forwarding each call to one backing list, chosen when the wrapper
 * is built. That list is a plain ArrayList, or, when concurrent is true, an ArrayList wrapped by
 * Collections.synchronizedList. The final size and remove(int) route through the overridable
 * innerSize and removeAt, while toArray works from this wrapper rather than from the delegate.
 */
package app.core.collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.markers.KMutableList;

public final class ListWrapper<V> implements List<V>, KMutableList {

    /**
     * Set once and never replaced; every read and write of the wrapper lands here.
     */
    public final List<V> delegate;

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return innerSize();
    }

    public ListWrapper(boolean concurrent) {
        // With the synchronized form, each single call locks, but walking it through iterator,
        // listIterator or subList still needs a synchronized block on delegate.
        this.delegate = concurrent ? Collections.synchronizedList(new ArrayList()) : new ArrayList();
    }

    // Default-argument bridge: bit 0 of the mask means "concurrent" was omitted.
    public ListWrapper(boolean concurrent, int mask, DefaultConstructorMarker marker) {
        // Worked case: ListWrapper(true, 1, null) ignores the true and builds a plain ArrayList;
        // with mask 0 the given flag is kept.
        this((mask & 1) != 0 ? false : concurrent);
    }

    @Override // java.util.List
    public final V remove(int i) {
        // Overloading picks this only for an int argument; remove(Integer.valueOf(2)) goes to
        // remove(Object) and drops an element equal to 2, while remove(2) drops index 2.
        return removeAt(i);
    }

    public int innerSize() {
        return this.delegate.size();
    }

    public V removeAt(int i) {
        // Out-of-range indices throw IndexOutOfBoundsException from the backing list; the removed
        // element is returned.
        return this.delegate.remove(i);
    }

    @Override // java.util.List
    public void add(int i, V v) {
        // Here i may equal the size, which appends at the end.
        this.delegate.add(i, v);
    }

    @Override // java.util.Collection, java.util.List
    public boolean add(V v) {
        return this.delegate.add(v);
    }

    @Override // java.util.List
    public boolean addAll(int i, Collection<? extends V> collection) {
        return this.delegate.addAll(i, collection);
    }

    @Override // java.util.Collection, java.util.List
    public boolean addAll(Collection<? extends V> collection) {
        return this.delegate.addAll(collection);
    }

    @Override // java.util.Collection, java.util.List
    public void clear() {
        this.delegate.clear();
    }

    @Override // java.util.Collection, java.util.List
    public boolean contains(Object obj) {
        return this.delegate.contains(obj);
    }

    @Override // java.util.Collection, java.util.List
    public boolean containsAll(Collection<? extends Object> collection) {
        return this.delegate.containsAll(collection);
    }

    @Override // java.util.List
    public V get(int i) {
        return this.delegate.get(i);
    }

    @Override // java.util.List
    public int indexOf(Object obj) {
        return this.delegate.indexOf(obj);
    }

    @Override // java.util.Collection, java.util.List
    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override // java.util.Collection, java.util.List, java.lang.Iterable
    public Iterator<V> iterator() {
        return this.delegate.iterator();
    }

    @Override // java.util.List
    public int lastIndexOf(Object obj) {
        return this.delegate.lastIndexOf(obj);
    }

    @Override // java.util.List
    public ListIterator<V> listIterator() {
        return this.delegate.listIterator();
    }

    @Override // java.util.List
    public ListIterator<V> listIterator(int i) {
        return this.delegate.listIterator(i);
    }

    @Override // java.util.Collection, java.util.List
    public boolean remove(Object obj) {
        return this.delegate.remove(obj);
    }

    @Override // java.util.Collection, java.util.List
    public boolean removeAll(Collection<? extends Object> collection) {
        return this.delegate.removeAll(collection);
    }

    @Override // java.util.Collection, java.util.List
    public boolean retainAll(Collection<? extends Object> collection) {
        return this.delegate.retainAll(collection);
    }

    @Override // java.util.List
    public V set(int i, V v) {
        return this.delegate.set(i, v);
    }

    @Override // java.util.List
    public List<V> subList(int fromIndex, int toIndex) {
        // The view is backed by delegate, not by this wrapper, so changes through it write
        // straight into the backing list.
        return this.delegate.subList(fromIndex, toIndex);
    }

    @Override // java.util.Collection, java.util.List
    public Object[] toArray() {
        // CollectionToArray is handed this wrapper, so the array is built from the wrapper's size
        // and iterator.
        return CollectionToArray.toArray(this);
    }

    @Override // java.util.Collection, java.util.List
    public <T> T[] toArray(T[] tArr) {
        return (T[]) CollectionToArray.toArray(this, tArr);
    }

    public ListWrapper() {
        // Mask 1 forces concurrent to false, so the no-argument form always gets a plain
        // ArrayList.
        this(false, 1, null);
    }
}
