package com.ralvotix.proxyserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cache file name of each key the proxy server has been given.
 */
public final class KeyRegistry {
    private static final KeyRegistry INSTANCE = new KeyRegistry();

    private final Map<String, String> fileNames = new ConcurrentHashMap<>();

    public static KeyRegistry getInstance() {
        return INSTANCE;
    }

    public void put(String key, String fileName) {
        fileNames.put(key, fileName);
    }
}
