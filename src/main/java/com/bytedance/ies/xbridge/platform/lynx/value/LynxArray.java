/*
 * Presents a Lynx ReadableArray as an ArrayParam by forwarding each indexed read to the wrapped
 * array. Every access to a nested array or map creates a fresh LynxArray or LynxMap wrapper
 * instead of returning a cached one, and generic element reads go through LynxDynamicValue. Type
 * queries translate ReadableType to the BridgeValueType constant of the same name.
 */
package com.bytedance.ies.xbridge.platform.lynx.value;

import com.bytedance.ies.xbridge.ArrayParam;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.BridgeValue;
import com.bytedance.ies.xbridge.BridgeValueType;
import com.lynx.react.bridge.ReadableArray;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.react.bridge.ReadableType;
import com.lynx.react.bridge.a_2;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class LynxArray implements ArrayParam {

	final public ReadableArray array;

	@Override
	public final int size() {
		return this.array.size();
	}

	@Override
	public final List<Object> toList() {
		return this.array.toArrayList();
	}

	@Override
	public double getDouble(int i) {
		return this.array.getDouble(i);
	}

	@Override
	public int getInt(int i) {
		return this.array.getInt(i);
	}

	@Override
	public String getString(int i) {
		return this.array.getString(i);
	}

	@Override
	public boolean getBoolean(int i) {
		return this.array.getBoolean(i);
	}

	@Override
	public ArrayParam getArray(int i) {
		ReadableArray rArray = this.array.getArray(i);
		// A null nested array stays null instead of being wrapped, so callers must check before
		// use.
		return rArray == null ? null : new LynxArray(rArray);
	}

	@Override
	public BridgeParams getMap(int i) {
		ReadableMap rMap = this.array.getMap(i);
		return rMap == null ? null : new LynxMap(rMap);
	}

	@Override
	public BridgeValue getDynamic(int i) {
		// Unlike getArray and getMap, this wraps without a null check, so the returned value is
		// never null even when the wrapped reference is.
		a_2 dynamic = this.array.getDynamic(i);
		return new LynxDynamicValue(dynamic);
	}

	@Override
	public BridgeValueType getType(int i) {
		BridgeValueType result;
		// Each matched case leaves the labeled block with break resolve, skipping the fallback, so
		// only a null or unlisted type reaches it.
		resolve: {
			ReadableType type = this.array.getType(i);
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

	public LynxArray(ReadableArray array) {
		this.array = array;
	}
}
