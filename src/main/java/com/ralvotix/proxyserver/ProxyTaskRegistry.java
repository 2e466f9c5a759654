/*
 * Tracks pending downloads as "group/fileName" strings in a concurrent set, so any thread may call
 * add, remove and hasPendingTask. Adding the same pair twice keeps a single entry, so one remove
 * clears it.
 */
package com.ralvotix.proxyserver;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The proxy downloads that are pending or running, by group and cache file name.
 */
public final class ProxyTaskRegistry {
    private static final ProxyTaskRegistry INSTANCE = new ProxyTaskRegistry();

    private final Set<String> pending = ConcurrentHashMap.newKeySet();

    public static ProxyTaskRegistry getInstance() {
        return INSTANCE;
    }

    public void add(int group, String fileName) {
        pending.add(group + "/" + fileName);
    }

    public void remove(int group, String fileName) {
        pending.remove(group + "/" + fileName);
    }

    public boolean hasPendingTask(int group, String fileName) {
        return pending.contains(group + "/" + fileName);
    }
}
