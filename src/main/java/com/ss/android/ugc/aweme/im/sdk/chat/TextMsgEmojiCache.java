/*
 * Process-wide caches for rendered text: an LRU of SpannableString and an LRU of Bitmap, both
 * keyed by string, each capped at 100 entries and each created lazily on first access. Spannables
 * go through getSpannable and putSpannable, which ignore nulls, while the bitmap cache is handed
 * out whole. clearCache empties only the spannable cache, and hasCachedEntries is true only while
 * both caches hold entries.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.util.LruCache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class TextMsgEmojiCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final TextMsgEmojiCache INSTANCE = new TextMsgEmojiCache();
    /**
     * Each Lazy creates its cache on the first getValue call made by the obtain methods, so
     * neither LruCache exists until it is used.
     */
    public static final Lazy spannableCacheLazy = LazyKt.lazy(SpannableCacheInitializer.INSTANCE);
    public static final Lazy bitmapCacheLazy = LazyKt.lazy(BitmapCacheInitializer.INSTANCE);

    @Metadata
    public static final class BitmapCacheInitializer extends Lambda<LruCache<String, Bitmap>> implements Function0<LruCache<String, Bitmap>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final BitmapCacheInitializer INSTANCE = new BitmapCacheInitializer();

        public BitmapCacheInitializer() {
            super(0);
        }

        @Override
        public final LruCache<String, Bitmap> invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12119);
            // sizeOf is not overridden, so 100 is counted in entries, not bytes; the least
            // recently used bitmap is evicted once a 101st is added.
            return proxy.isSupported ? (LruCache) proxy.result : new LruCache<>(100);
        }
    }

    @Metadata
    public static final class SpannableCacheInitializer extends Lambda<LruCache<String, SpannableString>> implements Function0<LruCache<String, SpannableString>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final SpannableCacheInitializer INSTANCE = new SpannableCacheInitializer();

        public SpannableCacheInitializer() {
            super(0);
        }

        @Override
        public final LruCache<String, SpannableString> invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12120);
            // Same entry-count cap of 100 for spannables.
            return proxy.isSupported ? (LruCache) proxy.result : new LruCache<>(100);
        }
    }

    private final LruCache<String, Bitmap> obtainBitmapCache() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12127);
        return proxy.isSupported ? (LruCache) proxy.result : (LruCache) bitmapCacheLazy.getValue();
    }

    private final LruCache<String, SpannableString> obtainSpannableCache() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12126);
        return proxy.isSupported ? (LruCache) proxy.result : (LruCache) spannableCacheLazy.getValue();
    }

    public final SpannableString getSpannable(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 12125);
        if (proxy.isSupported) {
            return (SpannableString) proxy.result;
        }
        // A null key returns null without creating the cache; a cache miss also returns null.
        if (key != null) {
            return obtainSpannableCache().get(key);
        }
        return null;
    }

    /**
     * Returns the cache object itself, so callers get and put bitmaps on it directly. clearCache
     * does not empty it.
     */
    public final LruCache<String, Bitmap> getBitmapCache() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12122);
        return proxy.isSupported ? (LruCache) proxy.result : obtainBitmapCache();
    }

    public final void putSpannable(String key, SpannableString spannableString) {
        // Null keys or values are skipped because LruCache.put throws NullPointerException on
        // null.
        if (!PatchProxy.proxy(new Object[]{key, spannableString}, this, changeQuickRedirect, false, 12124).isSupported && key != null && spannableString != null) {
            obtainSpannableCache().put(key, spannableString);
        }
    }

    public final void clearCache() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12123).isSupported) {
            // The size is read for the log before evictAll empties the spannable cache.
            ImLog.logInfo("TextMsgContainsEmojiCache", "clear all cached current size " + obtainSpannableCache().size());
            obtainSpannableCache().evictAll();
        }
    }

    public final boolean hasCachedEntries() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12121);
        // Both caches must be non-empty: 3 spannables and 0 bitmaps give false.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : (obtainSpannableCache().size() == 0 || obtainBitmapCache().size() == 0) ? false : true;
    }
}
