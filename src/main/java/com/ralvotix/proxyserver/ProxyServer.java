package com.ralvotix.proxyserver;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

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

    private static final ProxyServer INSTANCE = new ProxyServer();

    public static ProxyServer getInstance() {
        return INSTANCE;
    }

    /**
     * The url to play the file of key from: its cached copy when the cache holds it, else the
     * first of the given urls (null when there is none).
     */
    public String proxyUrl(String key, String... urls) {
        File file = getCachedFile(key);
        if (file != null) {
            return file.getAbsolutePath();
        }
        return urls != null && urls.length > 0 ? urls[0] : null;
    }

    /**
     * The cache file of key, named by the key's MD5, or null when the cache does not hold it.
     */
    public File getCachedFile(String key) {
        DiskLruCache diskLruCache = cache;
        if (diskLruCache == null || key == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            File file = new File(diskLruCache.dir, String.format("%032x", new BigInteger(1, digest)));
            return file.isFile() ? file : null;
        } catch (Exception e) {
            return null;
        }
    }
}
