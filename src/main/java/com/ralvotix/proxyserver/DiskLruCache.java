/*
 * Keeps one folder under a size cap. The constructor makes sure the folder exists, and trimToSize
 * deletes the files with the oldest last-modified time until their summed length fits maxSize.
 * setMaxSize stores a new cap and trims at once.
 */
package com.ralvotix.proxyserver;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The proxy server's file cache: one folder whose files are dropped, least recently used first,
 * once together they pass the size limit.
 */
public class DiskLruCache {
    public final File dir;
    /**
     * Starts unbounded, so trimToSize deletes nothing until a cap is set.
     */
    public volatile long maxSize = Long.MAX_VALUE;

    public DiskLruCache(File dir) throws IOException {
        this.dir = dir;
        // A null dir, or one that is neither a folder nor creatable, fails construction with
        // IOException.
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            throw new IOException("cannot use cache dir " + dir);
        }
    }

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
        trimToSize();
    }

    public synchronized void trimToSize() {
        File[] files = this.dir.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // A failed delete or a subfolder leaves size unchanged and the loop moves on. E.g. files
        // of 3, 2 and 4 MB (oldest first) under a 5 MB cap: 9 drops to 6, then to 4, and the 4 MB
        // file stays.
        for (int i = 0; i < files.length && size > this.maxSize; i++) {
            long length = files[i].length();
            if (files[i].isFile() && files[i].delete()) {
                size -= length;
            }
        }
    }
}
