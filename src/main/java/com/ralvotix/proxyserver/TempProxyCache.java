package com.ralvotix.proxyserver;

/**
 * The cache of files kept only for a while.
 */
public class TempProxyCache extends ProxyCache {
    public TempProxyCache(DiskLruCache diskCache) {
        super(diskCache);
    }
}
