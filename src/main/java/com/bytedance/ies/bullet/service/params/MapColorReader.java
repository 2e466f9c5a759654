/*
 * Reads a color from a string-keyed map. Only a String entry is parsed with
 * ParamConverters.parseColor, while an absent key, a null entry or a non-String value such as an
 * Integer gives null.
 */
package com.bytedance.ies.bullet.service.params;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MapColorReader extends Lambda<UIColor> implements Function2<Map<String, ? extends Object>, String, UIColor> {
    public MapColorReader() {
        super(2);
    }

    public final UIColor invoke(Map<String, ? extends Object> map, String key) {
        Object color = map.get(key);
        String value = color instanceof String ? (String) color : null;
        return value == null ? null : ParamConverters.INSTANCE.parseColor(value);
    }
}
