/*
 * Wraps an OkHttp DiskLruCache kept under a given directory, so that closing this cache closes the
 * disk store behind it.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.io.FileSystem;

public class FileCache implements DiskCache, Closeable {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Assigned once in the constructor; each entry in it holds two values, as set by the
     * valueCount argument of 2.
     */
    public final DiskLruCache diskCache;

    @Override
    public void close() throws IOException {
        // When the proxy result is marked supported, close() returns at once and the disk cache is
        // not closed here.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 57849).isSupported) {
            return;
        }
        // Skips the close when no disk cache was assigned.
        if (diskCache != null)
            diskCache.close();
    }

    public FileCache(File cacheDir, int appVersion, long maxSize) {
        // maxSize bounds the total bytes kept, and a different appVersion makes DiskLruCache
        // discard entries written under the old one.
        this.diskCache = DiskLruCache.create(FileSystem.SYSTEM, cacheDir, appVersion, 2, maxSize);
    }
}
