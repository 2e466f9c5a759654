/*
 * Singleton holding a value cache and the data source that AbMockSdk.init assigns; its int and
 * boolean reads forward to AbMockDelegate, with lock passed as lockExp.
 */
package com.bytedance.ies.abmock;

import com.bytedance.ies.abmock.datacenter.AbMockDataSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigManager {
    public volatile static ConfigManager instance = null;

    /**
     * Concurrent map so entries can be read and written from several threads without external
     * locking.
     */
    public Map<String, Object> cache = new ConcurrentHashMap();
    public AbMockDataSource dataSource;
    
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * expType is not passed on, so reads differ only by key, default and lock.
     */
    public int getInt(boolean lock, String key, int expType, int defaultValue) {
        return AbMockDelegate.getInstance().getInt(key, defaultValue, lock);
    }

    public boolean getBoolean(boolean lock, String key, int expType, boolean defaultValue) {
        return AbMockDelegate.getInstance().getBoolean(key, defaultValue, lock);
    }
}
