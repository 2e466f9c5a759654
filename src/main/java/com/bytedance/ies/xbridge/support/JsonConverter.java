/*
 * Converts between org.json trees and plain Java collections in both directions. jsonArrayToList
 * and jsonObjectToMap call each other to turn JSON arrays and objects into ArrayList and
 * LinkedHashMap values holding boxed numbers, strings and booleans. listToJSON and mapToJSON do
 * the reverse, and also hand IDLXDynamic values to DynamicModelConverter. Every recursive call
 * goes through the shared instance, which holds no state. The reading direction lets exceptions
 * escape, while the writing direction logs each failing entry through BridgeLogger and carries on
 * with the rest.
 */
package com.bytedance.ies.xbridge.support;

import com.bytedance.ies.xbridge.model.idl.DynamicModelConverter;
import com.bytedance.ies.xbridge.model.idl.IDLXDynamic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.TypeCastException;

import org.json.JSONArray;
import org.json.JSONObject;

@Metadata
public final class JsonConverter {
    /**
     * Created once in the static block below; every recursive call in this class goes through it.
     */
    public static final JsonConverter instance;

    static {
        instance = new JsonConverter();
    }

    public final List<Object> jsonArrayToList(JSONArray jSONArray) {
        // The loop is wrapped so that a JSONException or an exception from a nested call is
        // rethrown unchanged by sneakyThrow instead of being declared.
        try {
            List<Object> arrayList = new ArrayList();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                // opt returns the raw stored element and is used only to pick the branch. Anything
                // unmatched, including JSONObject.NULL, becomes a null entry, so the list keeps
                // the array's length and indices.
                Object obj = jSONArray.opt(i);
                if (obj instanceof Long) {
                    arrayList.add(Long.valueOf(jSONArray.optLong(i)));
                } else if (obj instanceof Double) {
                    arrayList.add(Double.valueOf(jSONArray.optDouble(i)));
                } else if (obj instanceof Integer) {
                    arrayList.add(Integer.valueOf(jSONArray.getInt(i)));
                } else if (obj instanceof String) {
                    arrayList.add(jSONArray.optString(i));
                } else if (obj instanceof JSONObject) {
                    arrayList.add(instance.jsonObjectToMap(jSONArray.optJSONObject(i)));
                } else if (obj instanceof JSONArray) {
                    arrayList.add(instance.jsonArrayToList(jSONArray.optJSONArray(i)));
                } else if (obj instanceof Boolean) {
                    arrayList.add(Boolean.valueOf(jSONArray.optBoolean(i)));
                } else {
                    arrayList.add(null);
                }
            }
            return arrayList;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final Map<String, Object> jsonObjectToMap(JSONObject jSONObject) {
        String str;
        // LinkedHashMap keeps entries in the order keys() yields them. A JSONObject.NULL or
        // unrecognised value is stored as an explicit null under its key, so no key is lost.
        Map linkedHashMap = new LinkedHashMap();
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            str = keys.next();
            Object obj = jSONObject.opt(str);
            if (obj instanceof Long) {
                linkedHashMap.put(str, Long.valueOf(jSONObject.optLong(str)));
            } else if (obj instanceof Double) {
                linkedHashMap.put(str, Double.valueOf(jSONObject.optDouble(str)));
            } else if (obj instanceof Integer) {
                linkedHashMap.put(str, Integer.valueOf(jSONObject.optInt(str)));
            } else if (obj instanceof String) {
                linkedHashMap.put(str, jSONObject.optString(str));
            } else if (obj instanceof JSONObject) {
                linkedHashMap.put(str, instance.jsonObjectToMap(jSONObject.optJSONObject(str)));
            } else if (obj instanceof JSONArray) {
                linkedHashMap.put(str, instance.jsonArrayToList(jSONObject.optJSONArray(str)));
            } else if (obj instanceof Boolean) {
                linkedHashMap.put(str, Boolean.valueOf(jSONObject.optBoolean(str)));
            } else {
                linkedHashMap.put(str, null);
            }
        }
        return linkedHashMap;
    }

    public final JSONArray listToJSON(List<? extends Object> list) {
        Object obj2;
        JSONArray jSONArray = new JSONArray();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            obj2 = it.next();
            try {
                // Each element is converted on its own: a failure is caught for that element,
                // logged, and the element is left out.
                if (obj2 instanceof Float) {
                    // A Float widens to double here, so 0.1f is written as about
                    // 0.10000000149011612.
                    jSONArray.put(((Number) obj2).floatValue());
                } else if (obj2 instanceof Long) {
                    // Longs are written as doubles, so 5L becomes 5.0. Values above 2^53 can lose
                    // precision: 2^53 + 1 is written as 2^53.
                    jSONArray.put((double) ((Number) obj2).longValue());
                } else if (obj2 instanceof Integer) {
                    jSONArray.put(((Number) obj2).intValue());
                } else if (obj2 instanceof Double) {
                    // put(double) throws for NaN or infinite values; the catch below logs this and
                    // skips the element.
                    jSONArray.put(((Number) obj2).doubleValue());
                } else if (obj2 instanceof String) {
                    jSONArray.put(obj2);
                } else if (obj2 instanceof Boolean) {
                    jSONArray.put(((Boolean) obj2).booleanValue());
                } else {
                    // Nested maps and lists are converted recursively, and an exception from them
                    // is dropped without logging, so that nested value is simply missing. Null
                    // elements and unmatched types are never added, so the result can be shorter
                    // than the input list.
                    if (obj2 instanceof Map) {
                        try {
                            JsonConverter jsonConverter = instance;
                            if (obj2 != null) {
                                jSONArray.put(jsonConverter.mapToJSON((Map) obj2));
                            } else {
                                throw new TypeCastException("null cannot be cast to non-null type");
                            }
                        } catch (Exception e) {
                        }
                    } else if (obj2 instanceof List) {
                        try {
                            JsonConverter jsonConverter2 = instance;
                            if (obj2 != null) {
                                jSONArray.put(jsonConverter2.listToJSON((List) obj2));
                            } else {
                                throw new TypeCastException("null cannot be cast to non-null type");
                            }
                        } catch (Exception e2) {
                        }
                    } else if (obj2 instanceof IDLXDynamic) {
                        jSONArray.put(DynamicModelConverter.convert((IDLXDynamic) obj2));
                    }
                }
            } catch (Throwable th) {
                BridgeLogger.instance.logError("listToJSON error:" + th.getMessage() + ",entry:" + obj2);
            }
        }
        return jSONArray;
    }

    public final JSONObject mapToJSON(Map<String, ? extends Object> map) {
        JSONObject jSONObject = new JSONObject();
        // Keys are cast to String, so a non-String key throws ClassCastException; the per-entry
        // catch logs it and moves on to the next entry.
        for (Map.Entry entry : map.entrySet()) {
            try {
                Object value = entry.getValue();
                if (value instanceof Long) {
                    // As in listToJSON, longs and floats are stored as doubles, so 7L becomes 7.0.
                    jSONObject.put((String) entry.getKey(), (double) ((Number) value).longValue());
                } else if (value instanceof Float) {
                    jSONObject.put((String) entry.getKey(), (double) ((Number) value).floatValue());
                } else if (value instanceof Integer) {
                    jSONObject.put((String) entry.getKey(), ((Number) value).intValue());
                } else if (value instanceof Double) {
                    jSONObject.put((String) entry.getKey(), ((Number) value).doubleValue());
                } else if (value instanceof String) {
                    jSONObject.put((String) entry.getKey(), value);
                } else if (value instanceof Boolean) {
                    jSONObject.put((String) entry.getKey(), ((Boolean) value).booleanValue());
                } else {
                    // Null values and unrecognised types write nothing, so their keys are absent
                    // from the result. Nested failures are dropped silently.
                    if (value instanceof Map) {
                        try {
                            jSONObject.put((String) entry.getKey(), instance.mapToJSON((Map) value));
                        } catch (Exception e) {
                        }
                    } else if (value instanceof List) {
                        try {
                            jSONObject.put((String) entry.getKey(), instance.listToJSON((List) value));
                        } catch (Exception e2) {
                        }
                    } else if (value instanceof IDLXDynamic) {
                        jSONObject.put((String) entry.getKey(), DynamicModelConverter.convert((IDLXDynamic) value));
                    }
                }
            } catch (Throwable th) {
                BridgeLogger.instance.logError("mapToJSON error:" + th.getMessage() + ",entry:" + entry);
            }
        }
        return jSONObject;
    }

    // Rethrows any throwable unchanged without declaring it, as Kotlin code does.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type only lets callers write throw sneakyThrow(th); the
        // method never returns normally.
        throw (T) thrown;
    }
}
