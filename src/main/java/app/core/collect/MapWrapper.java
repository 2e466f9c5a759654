/*
 * Implements a mutable Map by forwarding each call to one backing map, chosen when the wrapper is
 * built. That map is a ConcurrentHashMap when concurrent is true, and otherwise an access-ordered
 * LinkedHashMap. The final size, entrySet, keySet and values route through the overridable count,
 * entryView, keyView and valueView.
 */
package app.core.collect;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.markers.KMutableMap;

public final class MapWrapper<K, V> implements Map<K, V>, KMutableMap {

    public final Map<K, V> delegate;

    public MapWrapper(boolean concurrent) {
        Map linkedHashMap;
        if (concurrent) {
            // Null keys or values make this map throw NullPointerException, and its iteration
            // order is not defined.
            linkedHashMap = new ConcurrentHashMap();
        } else {
            // Access-ordered, so iteration runs from least to most recently used.
            linkedHashMap = new LinkedHashMap(0, 0.75f, true);
        }
        this.delegate = linkedHashMap;
    }

    // Default-argument bridge: bit 0 of the mask means "concurrent" was omitted.
    public MapWrapper(boolean concurrent, int mask, DefaultConstructorMarker marker) {
        // Worked case: mask 1 builds the LinkedHashMap whatever flag is passed; mask 0 keeps the
        // flag.
        this((mask & 1) != 0 ? false : concurrent);
    }

    @Override // java.util.Map
    public final Set<Map.Entry<K, V>> entrySet() {
        return entryView();
    }

    @Override // java.util.Map
    public final Set<K> keySet() {
        return keyView();
    }

    @Override // java.util.Map
    public final int size() {
        return count();
    }

    @Override // java.util.Map
    public final Collection<V> values() {
        return valueView();
    }

    public Set<Map.Entry<K, V>> entryView() {
        // The returned set is backed by the map, so removing from it removes the mapping.
        return this.delegate.entrySet();
    }

    public Set<K> keyView() {
        return this.delegate.keySet();
    }

    public int count() {
        return this.delegate.size();
    }

    @Override // java.util.Map
    public void clear() {
        this.delegate.clear();
    }

    @Override // java.util.Map
    public boolean containsKey(Object obj) {
        return this.delegate.containsKey(obj);
    }

    @Override // java.util.Map
    public boolean containsValue(Object obj) {
        return this.delegate.containsValue(obj);
    }

    public Collection<V> valueView() {
        return this.delegate.values();
    }

    @Override // java.util.Map
    public V get(Object obj) {
        // In access order a hit moves the entry to the end: put a, put b, then get(a) iterates b,
        // a. Because that is a structural change, calling get while iterating a view throws
        // ConcurrentModificationException.
        return this.delegate.get(obj);
    }

    @Override // java.util.Map
    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override // java.util.Map
    public V put(K key, V v) {
        // Returns the previous value or null; re-putting a key also counts as an access and moves
        // it last.
        return this.delegate.put(key, v);
    }

    @Override // java.util.Map
    public void putAll(Map<? extends K, ? extends V> map) {
        this.delegate.putAll(map);
    }

    @Override // java.util.Map
    public V remove(Object obj) {
        return this.delegate.remove(obj);
    }

    public MapWrapper() {
        // Mask 1 forces the LinkedHashMap.
        this(false, 1, null);
    }
}
