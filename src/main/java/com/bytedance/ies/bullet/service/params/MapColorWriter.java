package com.bytedance.ies.bullet.service.params;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MapColorWriter extends Lambda<Map<String, ? extends Object>> implements Function3<Map<String, ? extends Object>, String, UIColor, Map<String, ? extends Object>> {
    public MapColorWriter() {
        super(3);
    }

    /**
     * The color is stored as String.valueOf text because MapColorReader accepts only String
     * entries. The map from TypeIntrinsics.asMutableMap is returned.
     */
    public final Map<String, Object> invoke(Map<String, ? extends Object> source, String key, UIColor to) {
        Map map = kotlin.jvm.internal.TypeIntrinsics.asMutableMap(source);
        String valueOf = String.valueOf(to.color);
        if(valueOf != null) {
            map.put(key, valueOf);
        }
        return map;
    }
}
