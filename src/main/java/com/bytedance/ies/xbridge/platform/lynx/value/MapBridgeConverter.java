/*
 * Converts plain Java maps and lists into Lynx writable maps and arrays, recursing into nested Map
 * and List values and handing JSONObject or JSONArray map values to JsonBridgeConverter.
 * toBridgeValue is the one instance method, so callers reach it through instance, and it wraps the
 * result in a LynxMap. A failed nested Map or List conversion drops that entry, while failures at
 * the top level or inside the JSON converter propagate to the caller.
 */
package com.bytedance.ies.xbridge.platform.lynx.value;

import com.bytedance.ies.xbridge.BridgeParams;
import com.lynx.react.bridge.JavaOnlyArray;
import com.lynx.react.bridge.JavaOnlyMap;
import com.lynx.react.bridge.WritableArray;
import com.lynx.react.bridge.WritableMap;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;

import org.json.JSONArray;
import org.json.JSONObject;

@Metadata
public final class MapBridgeConverter {

	final public static MapBridgeConverter instance = new MapBridgeConverter();

	final public BridgeParams toBridgeValue(Map<String, ? extends Object> map) {
		WritableMap result = toWritableMap(map);
		return new LynxMap(result);
	}

	final public static WritableMap toWritableMap(Map<String, ? extends Object> map) {
		JavaOnlyMap result = new JavaOnlyMap();
		Iterator iterator = map.entrySet().iterator();

		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			// A non-String key throws ClassCastException here. Inside a nested map that failure is
			// caught one level up, so {"a": {1: "x"}} yields a result with no "a" key at all.
			String key = (String) entry.getKey();
			Object value = entry.getValue();
			if (value instanceof Map) {
				// Nested values that fail to convert are skipped.
				try {
					result.putMap(key, toWritableMap((Map) value));
				} catch (Exception ignored) {
				}
			} else if (value instanceof List) {
				try {
					result.putArray(key, toWritableArray((List) value));
				} catch (Exception ignored) {
				}
			} else if (value instanceof Boolean) {
				result.putBoolean(key, ((Boolean) value).booleanValue());
			} else if (value instanceof Integer) {
				result.putInt(key, ((Number) value).intValue());
			} else if (value instanceof Long) {
				// As in JsonBridgeConverter, Integer gets an int slot but Long, Float and Double
				// all become doubles, so longs beyond 2^53 lose precision.
				result.putDouble(key, ((Number) value).longValue());
			} else if (value instanceof Float) {
				result.putDouble(key, ((Number) value).floatValue());
			} else if (value instanceof Double) {
				result.putDouble(key, ((Number) value).doubleValue());
			} else if (value instanceof String) {
				result.putString(key, (String) value);
			} else if (value instanceof JSONObject) {
				result.putMap(key, JsonBridgeConverter.toWritableMap((JSONObject) value));
			} else if (value instanceof JSONArray) {
				result.putArray(key, JsonBridgeConverter.toWritableArray((JSONArray) value));
			} else if (value == null) {
				// A null map value is kept as an explicit null entry rather than dropped.
				result.putNull(key);
			} else {
				result.putString(key, value.toString());
			}
		}

		return result;
	}

	final public static WritableArray toWritableArray(List<? extends Object> list) {
		JavaOnlyArray result = new JavaOnlyArray();
		int i = 0;

		for (int size = list.size(); i < size; ++i) {
			Object value = list.get(i);
			if (value instanceof Map) {
				// Nested values that fail to convert are skipped.
				try {
					result.pushMap(toWritableMap((Map) value));
				} catch (Exception ignored) {
				}
			} else if (value instanceof List) {
				try {
					result.pushArray(toWritableArray((List) value));
				} catch (Exception ignored) {
				}
			} else if (value instanceof Boolean) {
				result.pushBoolean(((Boolean) value).booleanValue());
			} else if (value instanceof Integer) {
				result.pushInt(((Number) value).intValue());
			} else if (value instanceof Long) {
				result.pushDouble(((Number) value).longValue());
			} else if (value instanceof Float) {
				result.pushDouble(((Number) value).floatValue());
			} else if (value instanceof Double) {
				result.pushDouble(((Number) value).doubleValue());
			} else if (value instanceof String) {
				result.pushString((String) value);
			} else if (value == null) {
				// A null element is stored by pushing a null string, whereas the map version uses
				// putNull.
				result.pushString(null);
			} else {
				// Lists have no JSONObject or JSONArray branch, so such an element reaches this
				// toString fallback and is stored as its JSON text, not as a nested map or array.
				result.pushString(value.toString());
			}
		}

		return result;
	}
}
