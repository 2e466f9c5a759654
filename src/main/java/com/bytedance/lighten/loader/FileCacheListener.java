/*
 * Lets callers wait until an image is written to Fresco's disk caches and then receive its file.
 * Callers register callbacks per cache key with addCallback. When the disk cache reports a write,
 * onWriteSuccess moves the work to the Lighten executor, which finds the file through
 * getCachedFile and hands it to notifyCallbacks. Callbacks are held only through soft references,
 * so the garbage collector may clear one before it fires. addCallback and notifyCallbacks lock the
 * single shared instance, so a key's list is never changed while it is being walked.
 */
package com.bytedance.lighten.loader;

import com.bytedance.lighten.core.executor.LightenExecutors;
import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.BaseCacheEventListener;
import com.facebook.cache.common.CacheEvent;
import com.facebook.cache.common.CacheEventListener;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class FileCacheListener extends BaseCacheEventListener {

    /**
     * Each key's list is created by addCallback on first registration and removed in full by
     * notifyCallbacks.
     */
    public ConcurrentHashMap<CacheKey, List<SoftReference<FileReadyCallback>>> callbacksByKey =
            new ConcurrentHashMap<>();

    /**
     * The holder class is initialized on first access, which builds the one instance lazily and
     * with thread safety from the JVM's class-init lock.
     */
    public static CacheEventListener getInstance() {
        return InstanceHolder.instance;
    }

    private FileCacheListener() {

    }

    @Override
    public void onWriteSuccess(final CacheEvent cacheEvent) {
        final CacheKey key = cacheEvent.getCacheKey();

        // The lookup and the callbacks run on the Lighten executor, not inside the cache's event
        // callback; key is captured as a final local for the Runnable.
        LightenExecutors.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Quick exit when no key has waiters, which skips the disk cache lookup.
                if (callbacksByKey.size() == 0) {
                    return;
                }
                if (key == null) {
                    return;
                }
                File file = getCachedFile(key);
                if (file == null) {
                    return;
                }
                notifyCallbacks(key, file);
            }
        });
    }

    /**
     * Tries the main disk cache, then the small-image cache; returns a file only if the resource
     * is file-backed and the file still exists, else null.
     */
    public File getCachedFile(CacheKey cacheKey) {
        BinaryResource resource = Fresco.getImagePipelineFactory().getMainFileCache().getResource(cacheKey);

        // Fall back to the small image disk cache
        if (resource == null) {
            resource = Fresco.getImagePipelineFactory().getSmallImageFileCache().getResource(cacheKey);
        }

        if (resource instanceof FileBinaryResource) {
            File file = ((FileBinaryResource) resource).getFile();
            if (file != null && file.exists()) {
                return file;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * The same callback registered twice is stored twice and so is called twice.
     */
    public synchronized void addCallback(CacheKey cacheKey, FileReadyCallback callback) {
        List<SoftReference<FileReadyCallback>> callbacks = callbacksByKey.get(cacheKey);
        if (callbacks == null) {
            callbacks = new LinkedList<>();
            callbacksByKey.put(cacheKey, callbacks);
        }
        callbacks.add(new SoftReference<>(callback));
    }

    // Callbacks for a key are notified once and then dropped
    public synchronized void notifyCallbacks(CacheKey cacheKey, File file) {
        List<SoftReference<FileReadyCallback>> callbacks = callbacksByKey.get(cacheKey);
        if (callbacks == null || callbacks.isEmpty()) {
            return;
        }

        // Null entries and callbacks already cleared by the garbage collector are skipped rather
        // than removed, since the whole list is dropped afterwards.
        for (int i = 0; i < callbacks.size(); i++) {
            SoftReference<FileReadyCallback> callbackSoftReference = callbacks.get(i);
            if (callbackSoftReference == null) {
                continue;
            }
            FileReadyCallback callback = callbackSoftReference.get();
            if (callback == null) {
                continue;
            }
            callback.onFileReady(file);
        }
        // A later write for the same key finds no waiters unless callers register again.
        callbacksByKey.remove(cacheKey);
    }

    public static class InstanceHolder {
        public static final FileCacheListener instance = new FileCacheListener();
    }

    public interface FileReadyCallback {
        void onFileReady(File file);
    }
}
