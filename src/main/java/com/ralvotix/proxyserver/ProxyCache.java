package com.ralvotix.proxyserver;

import java.io.File;

/**
 * One cache of the proxy server: its files, named by KeyUtils.toFileName, in a DiskLruCache.
 */
public abstract class ProxyCache {
    public final DiskLruCache diskCache;

    protected ProxyCache(DiskLruCache diskCache) {
        this.diskCache = diskCache;
    }

    /** The file of fileName, or null when the cache does not hold it. */
    public File getFile(String fileName) {
        File file = new File(diskCache.dir, fileName);
        return file.isFile() ? file : null;
    }
}
