/*
 * Converts org.json object and array trees into Lynx writable maps and arrays by recursive
 * descent. toWritableMap and toWritableArray call each other for every nested JSONObject or
 * JSONArray, and toBridgeValue wraps the resulting top-level map in a LynxMap. Each leaf is
 * dispatched by its runtime class, and anything it does not recognise is stored as its toString
 * text. Any exception, including a checked JSONException, escapes unwrapped through sneakyThrow,
 * so one bad entry aborts the whole conversion.
 */
package com.bytedance.ies.xbridge.platform.lynx.value;

import com.bytedance.ies.xbridge.BridgeParams;
import com.lynx.react.bridge.JavaOnlyArray;
import com.lynx.react.bridge.JavaOnlyMap;
import com.lynx.react.bridge.WritableArray;
import com.lynx.react.bridge.WritableMap;

import java.util.Iterator;

import kotlin.Metadata;

import org.json.JSONArray;
import org.json.JSONObject;

@Metadata
public final class JsonBridgeConverter {

	final public static JsonBridgeConverter instance = new JsonBridgeConverter();

	final public static BridgeParams toBridgeValue(JSONObject json) {
		WritableMap map = toWritableMap(json);
		return new LynxMap(map);
	}

	final public static WritableMap toWritableMap(JSONObject json) {
		try {
			JavaOnlyMap result = new JavaOnlyMap();
			// Keys come from the object itself, so the get below finds each one. JSONObject.NULL
			// reaches the final else branch and is stored as the string "null", e.g. {"a":null}
			// gives "a" -> "null".
			Iterator iterator = json.keys();

			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				Object value = json.get(key);
				if (value instanceof JSONObject) {
					result.putMap(key, toWritableMap((JSONObject) value));
				} else if (value instanceof JSONArray) {
					result.putArray(key, toWritableArray((JSONArray) value));
				} else if (value instanceof Boolean) {
					result.putBoolean(key, ((Boolean) value).booleanValue());
				} else if (value instanceof Integer) {
					result.putInt(key, ((Number) value).intValue());
				} else if (value instanceof Long) {
					result.putDouble(key, ((Number) value).longValue());
				} else if (value instanceof Float) {
					result.putDouble(key, ((Number) value).floatValue());
				} else if (value instanceof Double) {
					result.putDouble(key, ((Number) value).doubleValue());
				} else if (value instanceof String) {
					result.putString(key, (String) value);
				} else {
					result.putString(key, value.toString());
				}
			}

			return result;
		} catch (Throwable thrown) {
			// Writing "throw" lets the compiler treat this path as ending, while sneakyThrow
			// itself rethrows the original exception without wrapping it.
			throw sneakyThrow(thrown);
		}
	}

	final public static WritableArray toWritableArray(JSONArray json) {
		try {
			JavaOnlyArray result = new JavaOnlyArray();
			int i = 0;

			for (int length = json.length(); i < length; ++i) {
				Object value = json.get(i);
				if (value instanceof JSONObject) {
					result.pushMap(toWritableMap((JSONObject) value));
				} else if (value instanceof JSONArray) {
					result.pushArray(toWritableArray((JSONArray) value));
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
				} else {
					result.pushString(value.toString());
				}
			}

			return result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions such as JSONException without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
