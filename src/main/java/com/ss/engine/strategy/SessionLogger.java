package com.ss.engine.strategy;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The int settings the engine's play sessions log with, by key.
 */
public class SessionLogger {
    private static final ConcurrentHashMap<Integer, Integer> INT_VALUES = new ConcurrentHashMap<>();

    public static void setIntValue(int key, int value) {
        INT_VALUES.put(key, value);
    }

    public static int getIntValue(int key) {
        Integer value = INT_VALUES.get(key);
        return value != null ? value : 0;
    }
}
