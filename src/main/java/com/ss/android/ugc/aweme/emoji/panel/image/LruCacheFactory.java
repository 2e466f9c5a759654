/*
 * Supplies the LruCache that EmojiBitmapCache's lruCache Lazy creates on first access.
 */
package com.ss.android.ugc.aweme.emoji.panel.image;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LruCacheFactory extends Lambda<LruCache<String, Bitmap>> implements Function0<LruCache<String, Bitmap>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared initializer. Each Lazy calls invoke once, so every EmojiBitmapCache still gets
     * its own LruCache unless PatchProxy supplies one.
     */
    public static final LruCacheFactory INSTANCE = new LruCacheFactory();

    @Override
    public final LruCache<String, Bitmap> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6241);
        // LruCache's default sizeOf counts each entry as 1, so 40 caps the cache at 40 bitmaps
        // whatever their pixel size, and the least recently used bitmap is evicted first.
        return proxy.isSupported ? (LruCache) proxy.result : new LruCache<>(40);
    }

    public LruCacheFactory() {
        // Arity 0 matches Function0.
        super(0);
    }
}
