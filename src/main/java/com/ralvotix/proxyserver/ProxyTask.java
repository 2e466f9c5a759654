package com.ralvotix.proxyserver;

/**
 * One download the proxy server runs to fill its cache, named by its cache key.
 */
public class ProxyTask {
    public final String key;

    public ProxyTask(String key) {
        this.key = key;
    }
}
