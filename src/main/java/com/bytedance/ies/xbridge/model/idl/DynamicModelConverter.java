package com.bytedance.ies.xbridge.model.idl;

import com.bytedance.ies.xbridge.support.JsonConverter;

import java.util.List;
import java.util.Map;

/**
 * Turns a dynamic bridge value into its JSON form: a map into a JSONObject, a list into a
 * JSONArray, anything else as it is.
 */
public final class DynamicModelConverter {
    private DynamicModelConverter() {
    }

    @SuppressWarnings("unchecked")
    public static Object convert(IDLXDynamic dynamic) {
        Object value = dynamic != null ? dynamic.getValue() : null;
        if (value instanceof Map) {
            return JsonConverter.instance.mapToJSON((Map<String, ? extends Object>) value);
        }
        if (value instanceof List) {
            return JsonConverter.instance.listToJSON((List<? extends Object>) value);
        }
        return value;
    }
}
