/*
 * Same LRU store of BulletSession as the string-keyed cache, but keyed by Uri, with replacement
 * handled in the entryRemoved callback rather than in put. There, eviction and replacement by a
 * different session release the old view. remove releases it directly, and getOrRemove with true
 * hands the session out unreleased.
 */
package com.bytedance.ies.bullet.prerender2;

import android.net.Uri;
import android.util.LruCache;
import android.view.View;

import com.bytedance.ies.bullet.cache.Cache2;
import com.bytedance.ies.bullet.prerender.utils.BulletViewUtils;
import com.bytedance.ies.bullet.core.BulletSession;
import com.bytedance.ies.bullet.ui.common.BulletContainerView;

import kotlin.Metadata;

@Metadata
public final class UriCache implements Cache2<Uri, BulletSession> {

    public UriLruCache lruCache;

    @Metadata
    public static final class UriLruCache extends LruCache<Uri, BulletSession> {

        public final int capacity;

        /**
         * createCache passes one value as both the stored capacity and LruCache's max size; with
         * the default sizeOf, each session counts as one.
         */
        public UriLruCache(int i, int i2) {
            super(i2);
            this.capacity = i;
        }

        // Releases the container view of a session evicted to make room
        public void onEntryRemoved(boolean z, Uri key, BulletSession oldValue, BulletSession newValue) {
            BulletContainerView containerView;
            super.entryRemoved(z, key, oldValue, newValue);
            // The view is released on eviction and when a put replaces a key with another session.
            // remove() and a put that replaces a key arrive with z false. remove() releases the
            // view itself.
            if (oldValue == null || (!z && (newValue == null || newValue == oldValue))) {
                return;
            }
            View view = oldValue.containerView;
            if (view != null && (containerView = BulletViewUtils.getContainerView(view)) != null) {
                containerView.release();
            }
        }

        @Override
        public void entryRemoved(boolean z, Uri uri, BulletSession bulletSession, BulletSession bulletSession2) {
            onEntryRemoved(z, uri, bulletSession, bulletSession2);
        }
    }

    private final UriLruCache createCache(int i) {
        return new UriLruCache(i, i);
    }

    public boolean remove(Uri key) {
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

    public boolean contains(Uri key) {
        // Also refreshes the key's recency, as LruCache.get does.
        return this.lruCache.get(key) != null;
    }

    public UriCache(int i) {
        this.lruCache = createCache(i);
    }

    public int size() {
        return this.lruCache.size();
    }

    @Override
    public BulletSession getOrRemove(Uri key, boolean z) {
        // With z true, remove sends z false and a null newValue to entryRemoved, which skips the
        // release, so the caller takes over the view.
        return z ? this.lruCache.remove(key) : this.lruCache.get(key);
    }

    public boolean put(Uri key, BulletSession value) {
        // LruCache calls entryRemoved during put, which releases a replaced session; the put can
        // also evict the least recently used session.
        this.lruCache.put(key, value);
        return true;
    }
}
