package com.ralvotix.proxyserver;

/**
 * The app's own cache (group 0).
 */
public class DefaultProxyCache extends ProxyCache {
    public DefaultProxyCache(DiskLruCache diskCache) {
        super(diskCache);
    }
}
