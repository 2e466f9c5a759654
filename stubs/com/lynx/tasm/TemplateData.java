// Stand-in for the Lynx engine (the Lynx renderer is not served): the data a page template is rendered
// with: a map of values, made empty (a()), from JSON text or from a map, and updated by b.
package com.lynx.tasm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TemplateData {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public static TemplateData a() {
        return new TemplateData();
    }

    /** Data read from a JSON object; text that is no JSON object gives empty data. */
    public static TemplateData a(String json) {
        TemplateData data = new TemplateData();
        if (json != null) {
            try {
                data.b(toMap(new JSONObject(json)));
            } catch (JSONException ignored) {
            }
        }
        return data;
    }

    public static TemplateData a(Map<String, Object> map) {
        TemplateData data = new TemplateData();
        if (map != null) {
            data.b(map);
        }
        return data;
    }

    public void b(Map<String, Object> map) {
        values.putAll(map);
    }

    public void b(String key, Object value) {
        values.put(key, value);
    }

    public Map<String, Object> toMap() {
        return values;
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toPlain(object.get(key)));
        }
        return map;
    }

    private static Object toPlain(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toPlain(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
