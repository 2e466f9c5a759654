/*
 * Implements Lighten's Cache interface on Fresco's global image pipeline. Clearing and eviction go
 * straight to the pipeline. Lookups build cache keys from a Uri and query either the bitmap memory
 * cache or the main and small-image disk caches. Converting between plain Bitmaps and Fresco's
 * reference-counted CloseableReference, each reference this class obtains is closed in a finally
 * block. Fresco has to be initialized first, since every method reaches it through static
 * accessors.
 */
package com.bytedance.lighten.loader;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bytedance.lighten.core.Cache;

import java.io.File;

public class FrescoCache implements Cache {


    @Override
    public void clearDiskCache() {

        // Clears both the main and the small-image disk caches.
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().clearDiskCaches();
    }

    @Override
    public void clearMemoryCache() {

        // Clears the decoded-bitmap and encoded memory caches.
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().clearMemoryCaches();
    }

    @Override
    public void evictFromCache(Uri uri) {

        // Removes this uri's entries from the memory and disk caches.
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().evictFromCache(uri);
    }

    @Override
    public Bitmap getCachedBitmap(Uri uri) {
        // The key uses the uri string with auto-rotate and default decode options, and null resize
        // and postprocessor fields, so it matches only entries cached with those same settings; an
        // image decoded with a resize is not found here.
        com.facebook.imagepipeline.cache.BitmapMemoryCacheKey mCacheKey = new com.facebook.imagepipeline.cache.BitmapMemoryCacheKey(
                uri.toString(),
                null,
                com.facebook.imagepipeline.common.RotationOptions.autoRotate(),
                com.facebook.imagepipeline.common.ImageDecodeOptions.defaults(),
                null,
                null,
                null
        );
        // A miss returns null; a hit returns a reference this method must close.
        com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage> ref =
                com.facebook.drawee.backends.pipeline.Fresco.getImagePipelineFactory().getBitmapMemoryCache().get(mCacheKey);
        if (ref != null) {
            try {
                // The cache may release its bitmap once the reference is closed; the caller gets a
                // copy.
                Bitmap bitmap = ((com.facebook.imagepipeline.image.CloseableBitmap) ref.get()).getUnderlyingBitmap();
                // getConfig can be null, so ARGB_8888 is used then; false makes the copy
                // immutable.
                return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
            } finally {
                // Releases this method's hold on the cached image; the returned copy does not
                // depend on it.
                com.facebook.common.references.CloseableReference.closeSafely(ref);
            }
        } else {
            return null;
        }
    }

    @Override
    public File getCachedFile(Uri uri) {

        com.facebook.imagepipeline.request.ImageRequest imageRequest = com.facebook.imagepipeline.request.ImageRequest.fromUri(uri);

        // Encoded-image key for a plain request from this uri with no caller context, the same key
        // used for the disk cache lookups below.
        com.facebook.cache.common.CacheKey key = com.facebook.imagepipeline.cache.DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, null);

        com.facebook.binaryresource.BinaryResource resource = com.facebook.drawee.backends.pipeline.Fresco.getImagePipelineFactory().getMainFileCache().getResource(key);

        // Fall back to the small image disk cache
        if (resource == null) {
            resource = com.facebook.drawee.backends.pipeline.Fresco.getImagePipelineFactory().getSmallImageFileCache().getResource(key);
        }

        // A missing or non-file resource, or a file deleted from disk, all give null.
        if (resource instanceof com.facebook.binaryresource.FileBinaryResource) {
            File file = ((com.facebook.binaryresource.FileBinaryResource) resource).getFile();
            if (file != null && file.exists()) {
                return file;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public boolean hasCachedFile(Uri uri) {
        com.facebook.imagepipeline.request.ImageRequest imageRequest = com.facebook.imagepipeline.request.ImageRequest.fromUri(uri);

        com.facebook.cache.common.CacheKey key = com.facebook.imagepipeline.cache.DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, null);

        // The small-image cache is queried only when the main cache has no entry for the key.
        return com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().hasKey(key) ||
                com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(key);
    }

    @Override
    public void cacheBitmap(Bitmap bitmap, Uri uri) {
        com.facebook.imagepipeline.request.ImageRequest imageRequest =
                com.facebook.imagepipeline.request.ImageRequest.fromUri(uri);
        // A decoded-bitmap key, not the encoded key used by the disk methods.
        com.facebook.cache.common.CacheKey key = com.facebook.imagepipeline.cache.DefaultCacheKeyFactory.getInstance().getBitmapCacheKey(imageRequest, null);

        // original holds one reference to the wrapped bitmap until the finally block closes it.
        com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage> original = toCloseableReference(bitmap);
        try {
            // cache returns its own reference to the stored entry, or null, and closeSafely
            // accepts either; closing it at once leaves only the cache's own hold on the bitmap.
            com.facebook.common.references.CloseableReference.closeSafely(
                    com.facebook.drawee.backends.pipeline.Fresco.getImagePipelineFactory().getBitmapMemoryCache().cache(key, original));
        } finally {
            com.facebook.common.references.CloseableReference.closeSafely(original);
        }

    }

    /**
     * Full quality and zero rotation; the SimpleBitmapReleaser recycles the caller's bitmap once
     * the last reference closes, for example after eviction, so the caller should not keep using
     * it.
     */
    private com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage> toCloseableReference(Bitmap bitmap) {
        return com.facebook.common.references.CloseableReference.of(
                new com.facebook.imagepipeline.image.CloseableStaticBitmap(
                        bitmap,
                        com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser.getInstance(),
                        com.facebook.imagepipeline.image.ImmutableQualityInfo.FULL_QUALITY,
                        0));
    }
}
