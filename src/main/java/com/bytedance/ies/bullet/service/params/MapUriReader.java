/*
 * Reads a ThemeMode from a map entry with fromValue. Only a String entry is accepted, and an
 * absent key, a null entry or any other type gives null.
 */
package com.bytedance.ies.bullet.service.params;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MapUriReader extends Lambda<ThemeMode> implements Function2<Map<String, ? extends Object>, String, ThemeMode> {
    public MapUriReader() {
        super(2);
    }

    public final ThemeMode invoke(Map<String, ? extends Object> map, String key) {
        Object color = map.get(key);
        String value = color instanceof String ? (String) color : null;
        return value == null ? null : ThemeMode.Companion.fromValue(value);
    }
}
