package com.bytedance.ies.bullet.service.params;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MapUriWriter extends Lambda<Map<String, ? extends Object>> implements Function3<Map<String, ? extends Object>, String, ThemeMode, Map<String, ? extends Object>> {
    public MapUriWriter() {
        super(3);
    }

    /**
     * Writes into the map from TypeIntrinsics.asMutableMap and returns it. A null VALUE leaves the key unset.
     */
    public final Map<String, Object> invoke(Map<String, ? extends Object> source, String key, ThemeMode to) {
        Map map = kotlin.jvm.internal.TypeIntrinsics.asMutableMap(source);
        String value = to.getVALUE();
        if(value != null) {
            map.put(key, value);
        }
        return map;
    }
}
