package com.bytedance.ies.xbridge.platform.lynx.value;

import com.bytedance.ies.xbridge.ArrayParam;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.DynamicParam;
import com.bytedance.ies.xbridge.TaskExecutor;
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
		// A null array at the index is returned as null rather than wrapped.
		return rArray == null ? null : new LynxArray(rArray);
	}

	@Override
	public BridgeParams getMap(int i) {
		ReadableMap rMap = this.array.getMap(i);
		return rMap == null ? null : new LynxMap(rMap);
	}

	@Override
	public DynamicParam getDynamic(int i) {
		// Always wrapped without a null check, unlike getArray and getMap, so this never returns
		// null.
		a_2 dynamic = this.array.getDynamic(i);
		return new LynxDynamicValue(dynamic);
	}

	@Override
	public TaskExecutor getType(int i) {
		TaskExecutor result;
		resolve: {
			// Number and Int map to separate results; test both when any numeric element is
			// acceptable.
			ReadableType type = this.array.getType(i);
			if (type != null) {
				switch(type) {
				case Null:
					result = TaskExecutor.Null;
					break resolve;
				case Array:
					result = TaskExecutor.Array;
					break resolve;
				case Boolean:
					result = TaskExecutor.Boolean;
					break resolve;
				case Map:
					result = TaskExecutor.Map;
					break resolve;
				case Number:
					result = TaskExecutor.Number;
					break resolve;
				case String:
					result = TaskExecutor.String;
					break resolve;
				case Int:
					result = TaskExecutor.Int;
					break resolve;
				default:
					break;
				}
			}

			// Unknown or missing types are reported as null values.
			result = TaskExecutor.Null;
		}

		return result;
	}

	public LynxArray(ReadableArray array) {
		this.array = array;
	}
}
