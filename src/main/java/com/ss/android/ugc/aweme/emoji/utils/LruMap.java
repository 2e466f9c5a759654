/*
 * Caps a LinkedHashMap at maxSize entries: after each insertion LinkedHashMap asks
 * removeEldestEntry whether to drop its head entry, and the answer is yes once the count exceeds
 * maxSize. The overridden entrySet, keySet, size and values each pass a PatchProxy check and then
 * call a get-prefixed helper, which has its own check before calling the LinkedHashMap version.
 * The map is unsynchronized, and with access order even get changes the entry order, so concurrent
 * use needs outside locking.
 */
package com.ss.android.ugc.aweme.emoji.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;

/**
 * The super() call uses access order, so eviction removes the least recently used entry.
 * Reads move the entry to the end.
 */
@Metadata
public final class LruMap<K, V> extends LinkedHashMap<K, V> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * With maxSize 0 or less, every put removes the entry just added, so the map stays empty.
     */
    public final int maxSize;

    @Override // java.util.LinkedHashMap
    public final Set<Map.Entry<K, V>> entrySet() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6497);
        if (result.isSupported) {
            return (Set) result.result;
        }
        return getEntries();
    }

    public Set getEntries() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6494);
        if (result.isSupported) {
            return (Set) result.result;
        }
        return super.entrySet();
    }

    public Set getKeys() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6496);
        if (result.isSupported) {
            return (Set) result.result;
        }
        return super.keySet();
    }

    public int getSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6498);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return super.size();
    }

    public Collection getValues() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6490);
        if (result.isSupported) {
            return (Collection) result.result;
        }
        return super.values();
    }

    @Override // java.util.AbstractMap, java.util.Map, java.util.LinkedHashMap
    public final Set<K> keySet() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6492);
        if (result.isSupported) {
            return (Set) result.result;
        }
        return getKeys();
    }

    @Override // java.util.AbstractMap, java.util.Map, java.util.LinkedHashMap
    public final int size() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6493);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getSize();
    }

    @Override // java.util.AbstractMap, java.util.Map, java.util.LinkedHashMap
    public final Collection<V> values() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6495);
        if (result.isSupported) {
            return (Collection) result.result;
        }
        return getValues();
    }

    public LruMap(int maxSize) {
        // 16 and 0.75 are the usual HashMap defaults; the true argument selects access order
        // instead of insertion order.
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    /** Drops the eldest entry once the map holds more than maxSize entries. */
    @Override // java.util.LinkedHashMap
    public boolean removeEldestEntry(Map.Entry<K, V> entry) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entry}, this, changeQuickRedirect, false, 6491);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Example with maxSize 2: put a, put b, get a, put c gives size 3, which exceeds 2, so the
        // eldest entry b is removed and a and c remain.
        return size() > this.maxSize;
    }
}
