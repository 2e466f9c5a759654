package com.ralvotix.proxyserver;

/**
 * The cache in external storage (group 1).
 */
public class ExternalProxyCache extends ProxyCache {
    public ExternalProxyCache(DiskLruCache diskCache) {
        super(diskCache);
    }
}
