package com.ss.engine;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Int options that hold for every engine of the process, by key.
 */
public class StaticOptions {
    private static final ConcurrentHashMap<Integer, Integer> INT_OPTIONS = new ConcurrentHashMap<>();

    public static void setIntOption(int key, int value) {
        INT_OPTIONS.put(key, value);
    }

    public static int getIntOption(int key, int defaultValue) {
        Integer value = INT_OPTIONS.get(key);
        return value != null ? value : defaultValue;
    }
}
