package com.bytedance.config2.service;

import java.util.Map;

/**
 * One named key-value repository of the config SDK.
 */
public interface Storage {
    Map<String, ?> getAll();

    void remove(String key);

    String getString(String key);

    void putString(String key, String value);
}
