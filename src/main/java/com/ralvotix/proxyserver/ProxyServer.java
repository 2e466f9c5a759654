package com.ralvotix.proxyserver;

import android.content.Context;

/**
 * The local media proxy: it keeps the cache that its downloads fill and the app context.
 */
public class ProxyServer {
    public static volatile DiskLruCache cache;
    public static volatile Context context;

    public static void init(DiskLruCache diskLruCache, Context appContext) {
        cache = diskLruCache;
        context = appContext != null ? appContext.getApplicationContext() : null;
    }
}
