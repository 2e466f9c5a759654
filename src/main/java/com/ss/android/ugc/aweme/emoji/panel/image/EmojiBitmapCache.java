/*
 * Caches emoji bitmaps in memory, keyed by name. getBitmap checks an LruCache first. On a miss,
 * and only when allowed, it decodes the file of that name from fileConfig's picture directory and
 * stores the result. Both caches are Lazy holders, so nothing is allocated before the first
 * lookup. Companion.create builds new instances.
 */
package com.ss.android.ugc.aweme.emoji.panel.image;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.emoji.panel.image.config.EmojiFileConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class EmojiBitmapCache {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect patchRedirect;
    public final EmojiFileConfig fileConfig;
    public final Lazy lruCache;
    public final Lazy weakCache;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect patchRedirect;

        public Companion() {
        }

        /**
         * Each call builds a new EmojiBitmapCache with its own LruCache, unless PatchProxy
         * supplies the result.
         */
        public final EmojiBitmapCache create(EmojiFileConfig emojiFileConfig) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{emojiFileConfig}, this, patchRedirect, false, 6240);
            return result.isSupported ? (EmojiBitmapCache) result.result : new EmojiBitmapCache(emojiFileConfig, null);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final Bitmap loadFromDisk(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 6244);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        // Only a non-null decode is stored, so a file that fails to decode is read again on the
        // next miss.
        Bitmap bitmap = EmojiFileUtils.INSTANCE.decodeBitmap(this.fileConfig.getPicFileDirPath(), str);
        if (bitmap != null) {
            putInCache(str, bitmap);
        }
        return bitmap;
    }

    /**
     * Lookup and store both lock on this instance. The decode in loadFromDisk runs outside that
     * lock.
     */
    private final synchronized Bitmap getCached(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 6245);
        return result.isSupported ? (Bitmap) result.result : getLruCache().get(str);
    }

    private final synchronized void putInCache(String str, Bitmap bitmap) {
        if (!PatchProxy.proxy(new Object[]{str, bitmap}, this, patchRedirect, false, 6249).isSupported) {
            getLruCache().put(str, bitmap);
        }
    }

    // Returns the cached bitmap, falling back to the picture directory only when allowed.
    public final Bitmap getBitmap(String str, boolean allowDiskLoad) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, Byte.valueOf((byte) (allowDiskLoad ? 1 : 0))}, this, patchRedirect, false, 6247);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        Bitmap bitmap = null;
        // A null name returns null before it reaches LruCache, whose get rejects null keys with
        // NullPointerException.
        if (str != null) {
            Bitmap cached = getCached(str);
            if (cached != null) {
                bitmap = cached;
            } else if (allowDiskLoad) {
                bitmap = loadFromDisk(str);
            }
        }
        return bitmap;
    }

    /**
     * Static form used by calls that leave out allowDiskLoad. Mask 2 forces the value to true, and
     * mask 0 keeps the passed value. handler is never read.
     */
    public static Bitmap getBitmap$default(EmojiBitmapCache emojiBitmapCache, String str, boolean allowDiskLoad, int mask, Object handler) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{emojiBitmapCache, str, Byte.valueOf((byte) (allowDiskLoad ? 1 : 0)), Integer.valueOf(mask), handler}, null, patchRedirect, true, 6243);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        // Bit 2 of the mask means allowDiskLoad was left at its default of true.
        if ((mask & 2) != 0) {
            allowDiskLoad = true;
        }
        return emojiBitmapCache.getBitmap(str, allowDiskLoad);
    }

    private final LruCache<String, Bitmap> getLruCache() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6248);
        // The first Lazy.getValue runs LruCacheFactory.invoke, and later calls return that same
        // LruCache.
        return proxy.isSupported ? (LruCache) proxy.result : (LruCache) this.lruCache.getValue();
    }

    /**
     * Both fields are only Lazy holders here, so nothing is allocated until first access.
     */
    public EmojiBitmapCache(EmojiFileConfig emojiFileConfig) {
        this.fileConfig = emojiFileConfig;
        this.lruCache = LazyKt.lazy(LruCacheFactory.INSTANCE);
        this.weakCache = LazyKt.lazy(WeakMapFactory.INSTANCE);
    }

    /**
     * The marker parameter only selects this overload, which is the one Companion.create calls.
     */
    public EmojiBitmapCache(EmojiFileConfig emojiFileConfig, DefaultConstructorMarker marker) {
        this(emojiFileConfig);
    }
}
