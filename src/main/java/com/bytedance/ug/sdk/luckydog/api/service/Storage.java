/*
 * Registers ExtraMarker values under key names and exposes flush, clear and the set of keys.
 */
package com.bytedance.ug.sdk.luckydog.api.service;

import com.bytedance.ug.sdk.luckydog.api.callback.ExtraMarker;

import java.util.Set;

public interface Storage {
    void register(String keyName, ExtraMarker marker);

    void flush();

    void clear();

    Set<String> keys();
}
