package com.bytedance.ies.bullet.service.params;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MapStringWriter extends Lambda<Map<String, ? extends Object>> implements Function3<Map<String, ? extends Object>, String, ActionType, Map<String, ? extends Object>> {
    public MapStringWriter() {
        super(3);
    }

    /**
     * Writes into the map that TypeIntrinsics.asMutableMap returns for source and returns that map. A null VALUE adds
     * nothing.
     */
    public final Map<String, Object> invoke(Map<String, ? extends Object> source, String key, ActionType to) {
        Map map = kotlin.jvm.internal.TypeIntrinsics.asMutableMap(source);
        String value = to.getVALUE();
        if(value != null) {
            map.put(key, value);
        }
        return map;
    }
}
