/*
 * Holds a process-wide singleton that owns a bitmap LRU cache limited by byte count and makes
 * scaled video thumbnails. getInstance builds the instance on its first call and returns the same
 * one afterwards. extractVideoThumbnail does not touch the cache: it decodes a frame with
 * ThumbnailUtils and scales it to the requested size.
 */
package com.ss.android.ugc.sicily.publish.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThumbnailCache {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each entry is charged its pixel byte count from sizeOf, so eviction follows total bytes
     * rather than the number of entries.
     */
    public LruCache<String, Bitmap> bitmapCache;
    public Handler mainHandler;
    public String cacheDir;
    public ExecutorService executor = Executors.newFixedThreadPool(4);
    public static ThumbnailCache instance;
    public int cacheSize;

    public ThumbnailCache() {
        mainHandler = new Handler(Looper.getMainLooper());
        // maxMemory returns a long, and the min clamps it into int range before the division; a
        // heap limit above Integer.MAX_VALUE gives a cap of 429,496,729 bytes.
        cacheSize = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        // The cap is a fifth of the maximum heap, in bytes, because sizeOf returns
        // bytes. With a 100 MB heap limit, the cache holds 20 MB.
        bitmapCache = new LruCache<String, Bitmap>(cacheSize / 5) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int sizeOf(String key, Bitmap bitmap) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{key, bitmap}, this, changeQuickRedirect, false, 64752);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Row bytes times height is the pixel buffer size: a 100x50 ARGB_8888 bitmap has
                // 400 row bytes and costs 20,000.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
        // AppInfo2 has to hold the context before the first getInstance call.
        cacheDir = AppInfo2.instance.getContext().getCacheDir().getPath();
    }

    public static ThumbnailCache getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64759);
        if (result.isSupported) {
            return (ThumbnailCache) result.result;
        }
        if (instance == null) {
            instance = new ThumbnailCache();
        }
        return instance;
    }

    public Bitmap extractVideoThumbnail(String path, int width, int height, int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, new Integer(width), new Integer(height), new Integer(type)},
                this, changeQuickRedirect, false, 64760);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        // type is the thumbnail kind handed to createVideoThumbnail. If no frame can be decoded,
        // raw is null and extractThumbnail returns null. OPTIONS_RECYCLE_INPUT recycles raw after
        // scaling, so only the returned bitmap stays usable.
        Bitmap raw = ThumbnailUtils.createVideoThumbnail(path, type);
        return ThumbnailUtils.extractThumbnail(raw, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
