/*
 * Writes a StatusBarStyle into a string-keyed map as the decimal text of its int VALUE, e.g. 2
 * becomes "2", and returns the map from TypeIntrinsics.asMutableMap.
 */
package com.bytedance.ies.bullet.service.params;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MapIntWriter extends Lambda<Map<String, ? extends Object>> implements Function3<Map<String, ? extends Object>, String, StatusBarStyle, Map<String, ? extends Object>> {
    public MapIntWriter() {
        super(3);
    }

    public final Map<String, Object> invoke(Map<String, ? extends Object> source, String key, StatusBarStyle to) {
        Map map = kotlin.jvm.internal.TypeIntrinsics.asMutableMap(source);
        // Text rather than an Integer is stored because MapIntReader ignores any non-String entry.
        String valueOf = String.valueOf(to.getVALUE());
        if(valueOf != null) {
            map.put(key, valueOf);
        }
        return map;
    }
}
