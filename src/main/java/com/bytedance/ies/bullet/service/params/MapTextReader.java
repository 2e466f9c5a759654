/*
 * Reads a PanelPosition from a map entry with fromValue. Only a String entry is passed on, and an
 * absent key, a null entry or an entry of any other type gives null.
 */
package com.bytedance.ies.bullet.service.params;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MapTextReader extends Lambda<PanelPosition> implements Function2<Map<String, ? extends Object>, String, PanelPosition> {
    public MapTextReader() {
        super(2);
    }

    public final PanelPosition invoke(Map<String, ? extends Object> map, String key) {
        Object color = map.get(key);
        String value = color instanceof String ? (String) color : null;
        return value == null ? null : PanelPosition.Companion.fromValue(value);
    }
}
