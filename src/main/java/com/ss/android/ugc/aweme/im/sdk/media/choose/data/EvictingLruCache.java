/*
 * An LruCache that reports entries evicted for space to an optional EvictionListener; plain
 * removals and replacements are not reported. sizeOf is not overridden, so maxSize counts entries:
 * with 20, the 21st put evicts the least recently used entry. setEvictionListener can set or clear
 * the listener at any time.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.data;

import android.util.LruCache;

import androidx.annotation.Nullable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class EvictingLruCache<K, V> extends LruCache<K, V> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null means evictions go unreported.
     */
    public EvictionListener<K, V> evictionListener;

    public EvictingLruCache(int maxSize) {
        super(maxSize);
    }

    public final void setEvictionListener(@Nullable EvictionListener<K, V> listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 21456).isSupported) {
            return;
        }
        this.evictionListener = listener;
    }

    @Override
    public void entryRemoved(boolean evicted, @Nullable K key, @Nullable V oldValue, @Nullable V newValue) {
        if (PatchProxy.proxy(new Object[]{new Byte(evicted ? (byte) 1 : (byte) 0), key, oldValue, newValue}, this, changeQuickRedirect, false, 21455).isSupported) {
            return;
        }

        // The base handling runs before the listener is told.
        super.entryRemoved(evicted, key, oldValue, newValue);
        // Only evictions for space are reported, not removals or replacements
        if (evicted) {
            EvictionListener<K, V> listener = this.evictionListener;
            if (listener != null) {
                listener.onEntryEvicted(key, oldValue, newValue);
            }
        }
    }

    public interface EvictionListener<K, V> {
        void onEntryEvicted(@Nullable K key, @Nullable V oldValue, @Nullable V newValue);
    }
}
