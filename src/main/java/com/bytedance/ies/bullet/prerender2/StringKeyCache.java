/*
 * Wraps an Android LruCache of BulletSession by string key so that a session dropped from it has
 * its container view released by one path only. Eviction is handled in the entryRemoved callback,
 * replacement in put, and explicit removal in remove. getOrRemove with true hands a session out
 * without releasing it.
 */
package com.bytedance.ies.bullet.prerender2;

import android.util.LruCache;
import android.view.View;

import com.bytedance.ies.bullet.cache.Cache2;
import com.bytedance.ies.bullet.prerender.utils.BulletViewUtils;
import com.bytedance.ies.bullet.core.BulletSession;
import com.bytedance.ies.bullet.ui.common.BulletContainerView;

import kotlin.Metadata;

@Metadata
public final class StringKeyCache implements Cache2<String, BulletSession> {

    public StringKeyLruCache lruCache;

    @Metadata
    public static final class StringKeyLruCache extends LruCache<String, BulletSession> {

        public final int capacity;

        /**
         * i is stored as capacity and i2 becomes LruCache's max size; createCache passes the same
         * value for both. With the default sizeOf of 1, max size counts entries, and LruCache
         * rejects a value of zero or less.
         */
        public StringKeyLruCache(int i, int i2) {
            super(i2);
            this.capacity = i;
        }

        // Releases the container view of a session evicted to make room
        public void onEntryRemoved(boolean z, String key, BulletSession oldValue, BulletSession newValue) {
            BulletContainerView containerView;
            super.entryRemoved(z, key, oldValue, newValue);
            // The view is released only on eviction. remove() and a put that replaces a key arrive
            // with z false, so they skip this. remove() releases the view itself, and put releases
            // a replaced session's view.
            if (!z || oldValue == null) {
                return;
            }
            View view = oldValue.containerView;
            if (view != null && (containerView = BulletViewUtils.getContainerView(view)) != null) {
                containerView.release();
            }
        }

        @Override
        public void entryRemoved(boolean z, String str, BulletSession bulletSession, BulletSession bulletSession2) {
            onEntryRemoved(z, str, bulletSession, bulletSession2);
        }
    }

    private final StringKeyLruCache createCache(int i) {
        return new StringKeyLruCache(i, i);
    }

    public boolean remove(String key) {
        BulletContainerView containerView;
        BulletSession bulletSessionRemove = this.lruCache.remove(key);
        if (bulletSessionRemove != null) {
            View view = bulletSessionRemove.containerView;
            if (view != null && (containerView = BulletViewUtils.getContainerView(view)) != null) {
                containerView.release();
            }
        }
        return bulletSessionRemove != null;
    }

    public boolean contains(String key) {
        // LruCache.get also marks the key most recently used, so checking presence changes
        // eviction order.
        return this.lruCache.get(key) != null;
    }

    public StringKeyCache(int i) {
        this.lruCache = createCache(i);
    }

    public int size() {
        return this.lruCache.size();
    }

    @Override
    public BulletSession getOrRemove(String key, boolean z) {
        // With z true the entry leaves through lruCache.remove. entryRemoved then gets z false and
        // skips the release, so the view stays live for the caller.
        return z ? this.lruCache.remove(key) : this.lruCache.get(key);
    }

    public boolean put(String key, BulletSession value) {
        BulletSession previous = this.lruCache.put(key, value);
        // Putting the same session again is not a replacement, so its view must stay live;
        // releasing it would free a session still in the cache.
        if (previous != null && previous != value) {
            BulletContainerView containerView;
            View view = previous.containerView;
            if (view != null && (containerView = BulletViewUtils.getContainerView(view)) != null) {
                containerView.release();
            }
        }
        return true;
    }
}
