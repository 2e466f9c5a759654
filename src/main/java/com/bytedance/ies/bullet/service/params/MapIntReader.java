/*
 * Reads a StatusBarStyle from a map entry that must be a String. The entry is parsed with
 * fromString rather than fromIntValue because MapIntWriter stores the int as text, and other entry
 * types give null.
 */
package com.bytedance.ies.bullet.service.params;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MapIntReader extends Lambda<StatusBarStyle> implements Function2<Map<String, ? extends Object>, String, StatusBarStyle> {
    public MapIntReader() {
        super(2);
    }

    public final StatusBarStyle invoke(Map<String, ? extends Object> map, String key) {
        Object color = map.get(key);
        String value = color instanceof String ? (String) color : null;
        return value == null ? null : StatusBarStyle.Companion.fromString(value);
    }
}
