/*
 * Presents a Lynx ReadableMap as BridgeParams, the form in which JsonBridgeConverter and
 * MapBridgeConverter hand back their results. Each keyed read is forwarded to the wrapped map.
 * Every call for a nested array or map creates a fresh LynxArray or LynxMap wrapper, values read
 * generically go through LynxDynamicValue, and key iteration is adapted through
 * LynxMapKeyIterator. getType turns the map's ReadableType into the BridgeValueType constant of
 * the same name.
 */
package com.bytedance.ies.xbridge.platform.lynx.value;

import com.bytedance.ies.xbridge.ArrayParam;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.BridgeValue;
import com.bytedance.ies.xbridge.BridgeValueType;
import com.bytedance.ies.xbridge.shouldReCreateStream;
import com.lynx.react.bridge.ReadableArray;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.react.bridge.ReadableMapKeySetIterator;
import com.lynx.react.bridge.ReadableType;
import com.lynx.react.bridge.a_2;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class LynxMap implements BridgeParams {

	final public ReadableMap map;

	@Override
	public final Map<String, Object> toHashMap() {
		return this.map.toHashMap();
	}

	@Override
	public final shouldReCreateStream keySetIterator() {
		ReadableMapKeySetIterator iterator = this.map.keySetIterator();
		// The wrapper turns hasNextKey and nextKey into the hasNext and next pair of the
		// shouldReCreateStream interface.
		return new LynxMapKeyIterator(iterator);
	}

	@Override
	public boolean hasKey(String key) {
		return this.map.hasKey(key);
	}

	@Override
	public boolean getBoolean(String key) {
		return this.map.getBoolean(key);
	}

	@Override
	public double getDouble(String key) {
		return this.map.getDouble(key);
	}

	@Override
	public int getInt(String key) {
		return this.map.getInt(key);
	}

	@Override
	public String getString(String key) {
		return this.map.getString(key);
	}

	@Override
	public boolean isNull(String key) {
		return this.map.isNull(key);
	}

	@Override
	public ArrayParam getArray(String key) {
		ReadableArray rArray = this.map.getArray(key);
		// A null result stays null rather than being wrapped, so callers should test isNull or
		// hasKey before using it.
		return rArray == null ? null : new LynxArray(rArray);
	}

	@Override
	public BridgeParams getMap(String key) {
		ReadableMap rMap = this.map.getMap(key);
		return rMap == null ? null : new LynxMap(rMap);
	}

	@Override
	public BridgeValue getValue(String key) {
		// The dynamic value is wrapped without a null check, so getValue always returns a
		// LynxDynamicValue object.
		a_2 dynamic = this.map.getDynamic(key);
		return new LynxDynamicValue(dynamic);
	}

	@Override
	public BridgeValueType getType(String key) {
		BridgeValueType result;
		// Matched cases jump past the Null fallback via break resolve.
		resolve: {
			ReadableType type = this.map.getType(key);
			if (type != null) {
				switch(type) {
				case Null:
					result = BridgeValueType.Null;
					break resolve;
				case Array:
					result = BridgeValueType.Array;
					break resolve;
				case Boolean:
					result = BridgeValueType.Boolean;
					break resolve;
				case Map:
					result = BridgeValueType.Map;
					break resolve;
				case Number:
					result = BridgeValueType.Number;
					break resolve;
				case String:
					result = BridgeValueType.String;
					break resolve;
				case Int:
					result = BridgeValueType.Int;
					break resolve;
				default:
					break;
				}
			}

			// Unknown or missing types are reported as null values.
			result = BridgeValueType.Null;
		}

		return result;
	}

	public LynxMap(ReadableMap map) {
		this.map = map;
	}
}
