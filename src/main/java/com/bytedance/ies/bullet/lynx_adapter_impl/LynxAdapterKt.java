/*
 * Connects the adapter's wrapper types to the Lynx runtime in both directions. createLynxUI
 * returns an anonymous LynxUI that hands view creation to a LynxMethodHolder and, after every
 * props update, passes each prop key through getProperty to the holder's PropSetter. ReadableMap,
 * ReadableArray, dynamic values, ReadableType and Callback are exposed through forwarding
 * wrappers, and nested arrays, maps and dynamic values are wrapped again by mapWrapper,
 * arrayWrapper and toMap on each access. TemplateDataWrapper is turned into TemplateData or
 * LynxTemplateData, with Bundle values converted to maps along the way. Only what each wrapper
 * captures is kept as state.
 */
package com.bytedance.ies.bullet.lynx_adapter_impl;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;

import com.bytedance.ies.lynx.lynx_adapter.prop.PropSetter;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.BaseLynxMethodHolder;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.CallbackWrapper;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.DynamicWrapper;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.FlattenUIWrapper;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.LayoutWrapper;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.LynxContextWrapper;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.LynxMethodHolder;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.PlatformObjectWrapper;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.ReadableArrayWrapper;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.ReadableMapWrapper;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.ReadableTypeWrapper;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.ShadowNodeWrapper;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.TemplateDataWrapper;
import com.bytedance.ies.lynx.lynx_adapter.wrapper.TextShadowNodeWrapper;
import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableArray;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.react.bridge.ReadableMapKeySetIterator;
import com.lynx.react.bridge.ReadableType;
import com.lynx.tasm.TemplateData;
import com.lynx.tasm.behavior.PaintingContext;
import com.lynx.tasm.behavior.j;
import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.shadow.text.TextShadowNode;
import com.lynx.tasm.behavior.shadow.text.q;
import com.lynx.tasm.behavior.ui.LynxFlattenUI;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.lynx.tasm.behavior.v;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LynxAdapterKt {

	/**
	 * Builds a LynxUI whose view creation and prop handling go to holder. With a null holder the
	 * UI is still built, but both createView overloads return null and props are not forwarded.
	 */
	public static final <T extends View> LynxUI<T> createLynxUI(final LynxMethodHolder<T> holder, final j lynxContext) {

		return new LynxUI<T>(lynxContext) {
			{
				// Runs during construction, after the LynxUI constructor. holder must be a
				// BaseLynxMethodHolder, or the cast throws ClassCastException.
				if (holder != null) {
					((BaseLynxMethodHolder) holder).delegate.attachContext(new LynxContextWrapper() {
						// Read once, when the wrapper is created, so it holds the reference
						// lynxContext.c had at that moment.
						public final com.lynx.tasm.c_2 contextHandle = lynxContext.c;
					});
				}
			}

			@Override
			public void onLayoutUpdated() {
				super.onLayoutUpdated();
			}

			@Override
			public void initialize() {
				// The superclass is initialized before the holder check.
				super.initialize();
				if (holder != null) {
					getSign();
				}
			}

			@Override
			public T createView(Context context) {
				return holder != null ? holder.createView(context) : null;
			}

			@Override
			public void updateExtraData(Object data) {
				super.updateExtraData(data);
				// Extra data of any other type is only seen by the superclass.
				if (data instanceof q) {
					if (holder != null) {
						LynxAdapterKt.toLayoutWrapper((q) data);
					}
				}
			}

			@Override
			public void afterPropsUpdated(v props) {
				// The superclass handles props first; the holder sees them afterwards.
				super.afterPropsUpdated(props);
				if (holder != null) {
					PropSetter propSetter = holder.getPropSetter();
					// A holder without a PropSetter gets no props.
					if (propSetter != null) {
						// Each key in props.a is sent once, in iterator order. Its value comes
						// from getProperty and can be null when every typed read fails.
						ReadableMapKeySetIterator iterator = props.a.keySetIterator();
						while (iterator.hasNextKey()) {
							String key = iterator.nextKey();
							propSetter.setProp(key, LynxAdapterKt.getProperty(props, key));
						}
					}
				}
			}

			@Override
			public T createView(Context context, Object param) {
				return holder != null ? holder.createView(context, param) : null;
			}

			@Override
			public void updateLayout(int left, int top, int width, int height, int paddingLeft, int paddingTop,
					int paddingRight, int paddingBottom, int marginLeft, int marginTop, int marginRight,
					int marginBottom, int borderLeftWidth, int borderTopWidth, int borderRightWidth,
					int borderBottomWidth, Rect bound) {
				// Both layout overrides pass all seventeen arguments to the superclass unchanged.
				super.updateLayout(left, top, width, height, paddingLeft, paddingTop, paddingRight, paddingBottom,
						marginLeft, marginTop, marginRight, marginBottom, borderLeftWidth, borderTopWidth,
						borderRightWidth, borderBottomWidth, bound);
			}

			@Override
			public void updateLayoutInfo(int left, int top, int width, int height, int paddingLeft, int paddingTop,
					int paddingRight, int paddingBottom, int marginLeft, int marginTop, int marginRight,
					int marginBottom, int borderLeftWidth, int borderTopWidth, int borderRightWidth,
					int borderBottomWidth, Rect bound) {
				super.updateLayoutInfo(left, top, width, height, paddingLeft, paddingTop, paddingRight,
						paddingBottom, marginLeft, marginTop, marginRight, marginBottom, borderLeftWidth,
						borderTopWidth, borderRightWidth, borderBottomWidth, bound);
			}
		};
	}

	/**
	 * Reads a prop by trying string, int, boolean, float, double, map and array in turn;
	 * a getter that throws counts as no value.
	 */
	public static final Object getProperty(v props, String key) {
		// When props.a(key) is false the method returns null, and none of the typed reads run.
		if (!props.a(key)) {
			return null;
		}
		// Each later read runs only while value is still null, so the first non-null result wins
		// and the order decides which type the value is read as. Example: the string read throws
		// and the key's type is Int, so value becomes the boxed result of props.a(key, 0) and
		// every read after it is skipped.
		Object value = null;
		try {
			value = props.c(key);
		} catch (Throwable ignored) {
		}
		if (value == null) {
			try {
				// Reads with default 0 only when the map reports ReadableType.Int for the key; any
				// other type moves on to the boolean read.
				if (props.a.getType(key) == ReadableType.Int) {
					value = props.a(key, 0);
				}
			} catch (Throwable ignored) {
			}
		}
		if (value == null) {
			try {
				value = props.a(key, false);
			} catch (Throwable ignored) {
			}
		}
		if (value == null) {
			try {
				value = props.a(key, 0.0F);
			} catch (Throwable ignored) {
			}
		}
		if (value == null) {
			try {
				value = props.a(key, 0.0);
			} catch (Throwable ignored) {
			}
		}
		if (value == null) {
			try {
				value = props.e(key);
			} catch (Throwable ignored) {
			}
		}
		if (value == null) {
			try {
				value = props.d(key);
			} catch (Throwable ignored) {
			}
		}
		// Null when every read threw or returned null.
		return value;
	}

	public static final com.lynx.tasm.a_2 toPlatformObject(PlatformObjectWrapper wrapper) {
		return null;
	}

	public static final LynxFlattenUI flattenUI(FlattenUIWrapper wrapper) {
		return null;
	}

	/**
	 * A TextShadowNodeWrapper gets a TextShadowNode subclass; anything else, including null, gets
	 * a plain ShadowNode subclass. Both call super.a(context) first. They then pass the wrapper's
	 * extra data, when it is not null, to context.a together with f_3.
	 */
	public static final ShadowNode createShadowNode(final ShadowNodeWrapper wrapper) {
		return wrapper instanceof TextShadowNodeWrapper ? new TextShadowNode() {
			@Override
			public void a(PaintingContext context) {
				super.a(context);
				Object extraData = wrapper.getExtraData();
				if (extraData != null && context != null) {
					context.a(f_3, extraData);
				}
			}
		} : new ShadowNode() {
			@Override
			public void a(PaintingContext context) {
				super.a(context);
				// A null wrapper reaches this branch because instanceof is false for null, so it
				// is checked here.
				if (wrapper != null) {
					Object extraData = wrapper.getExtraData();
					if (extraData != null) {
						context.a(f_3, extraData);
					}
				}
			}
		};
	}

	/**
	 * Null in gives null out. Otherwise each DynamicWrapper method forwards to one method of
	 * dynamic, and array, map and type results are wrapped again through arrayWrapper, mapWrapper
	 * and toTypeWrapper.
	 */
	public static final DynamicWrapper toMap(final com.lynx.react.bridge.a_2 dynamic) {
		if (dynamic == null) {
			return null;
		}
		return new DynamicWrapper() {

			@Override
			public boolean isNull() {
				return dynamic.a();
			}

			@Override
			public boolean asBoolean() {
				return dynamic.b();
			}

			@Override
			public double asDouble() {
				return dynamic.c();
			}

			@Override
			public int asInt() {
				return dynamic.d();
			}

			@Override
			public String asString() {
				return dynamic.e();
			}

			@Override
			public ReadableArrayWrapper asArray() {
				return LynxAdapterKt.arrayWrapper(dynamic.f());
			}

			@Override
			public ReadableMapWrapper asMap() {
				return LynxAdapterKt.mapWrapper(dynamic.g());
			}

			@Override
			public ReadableTypeWrapper getType() {
				return LynxAdapterKt.toTypeWrapper(dynamic.h());
			}

			@Override
			public void recycle() {
				dynamic.i();
			}

		};
	}

	/**
	 * Maps each listed ReadableType constant to the ReadableTypeWrapper of the same name. Null
	 * gives null, and any other constant falls to ReadableTypeWrapper.Null.
	 */
	public static final ReadableTypeWrapper toTypeWrapper(ReadableType type) {
		if (type == null) {
			return null;
		}

		switch (type) {
		case Boolean:
			return ReadableTypeWrapper.Boolean;
		case Int:
			return ReadableTypeWrapper.Int;
		case Long:
			return ReadableTypeWrapper.Long;
		case Number:
			return ReadableTypeWrapper.Number;
		case String:
			return ReadableTypeWrapper.String;
		case Map:
			return ReadableTypeWrapper.Map;
		case Array:
			return ReadableTypeWrapper.Array;
		case ByteArray:
			return ReadableTypeWrapper.ByteArray;
		default:
			return ReadableTypeWrapper.Null;
		}
	}

	/**
	 * Returns a view that forwards to source rather than a copy, so reads see the current contents
	 * of source. A null source gives null.
	 */
	public static final ReadableArrayWrapper arrayWrapper(final ReadableArray source) {
		if (source == null) {
			return null;
		}
		return new ReadableArrayWrapper() {

			@Override
			public int size() {
				return source.size();
			}

			@Override
			public ArrayList<Object> toArrayList() {
				return source.toArrayList();
			}

			@Override
			public boolean getBoolean(int i) {
				return source.getBoolean(i);
			}

			@Override
			public double getDouble(int i) {
				return source.getDouble(i);
			}

			@Override
			public long getLong(int i) {
				return source.getLong(i);
			}

			@Override
			public int getInt(int i) {
				return source.getInt(i);
			}

			@Override
			public String getString(int i) {
				return source.getString(i);
			}

			@Override
			public byte[] getByteArray(int i) {
				return source.getByteArray(i);
			}

			@Override
			public short getShort(int i) {
				return source.getShort(i);
			}

			@Override
			public byte getByte(int i) {
				return source.getByte(i);
			}

			@Override
			public char getChar(int i) {
				return source.getChar(i);
			}

			@Override
			public ReadableArrayWrapper getArray(int i) {
				// A new wrapper is built on each call; a null nested array or map gives null.
				return LynxAdapterKt.arrayWrapper(source.getArray(i));
			}

			@Override
			public ReadableMapWrapper getMap(int i) {
				return LynxAdapterKt.mapWrapper(source.getMap(i));
			}

			@Override
			public DynamicWrapper getDynamic(int i) {
				// A null result from b_2.a(source, i) gives null; otherwise toMap wraps it.
				final com.lynx.react.bridge.b_2 dynamic = com.lynx.react.bridge.b_2.a(source, i);
				if (dynamic != null) {
					return LynxAdapterKt.toMap(dynamic);
				}
				return null;
			}

			@Override
			public boolean isNull(int i) {
				return source.isNull(i);
			}

			@Override
			public ReadableTypeWrapper getType(int i) {
				return LynxAdapterKt.toTypeWrapper(source.getType(i));
			}

		};
	}

	/**
	 * Replaces each top-level Bundle value in wrapper.data with a LinkedHashMap from bundleToMap
	 * and returns the same wrapper object, so the caller's data is changed in place. The keys are
	 * gathered in a first pass, so data is not written while its entries are being iterated.
	 * Example: {"a": Bundle{x=1}, "b": 2} becomes {"a": {x=1}, "b": 2}. wrapper and wrapper.data
	 * must not be null.
	 */
	public static final TemplateDataWrapper convertBundles(TemplateDataWrapper wrapper) {
		final Map<String, Object> data = wrapper.data;
		final LinkedHashMap<String, Object> bundles = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : data.entrySet()) {
			if (entry.getValue() instanceof Bundle) {
				bundles.put(entry.getKey(), entry.getValue());
			}
		}
		for (Map.Entry<String, Object> entry : bundles.entrySet()) {
			wrapper.data.put(entry.getKey(), bundleToMap((Bundle) entry.getValue()));
		}
		return wrapper;
	}

	public static final CallbackWrapper callbackWrapper(final Callback callback) {
		if (callback == null) {
			return null;
		}
		return new CallbackWrapper() {

			@Override
			public void invoke(Object... args) {
				// The argument array goes to the callback as one varargs array.
				callback.invoke(args);
			}

		};
	}

	/**
	 * layout.a becomes the boolean and layout.b the Layout of the new LayoutWrapper.
	 */
	public static final LayoutWrapper toLayoutWrapper(q layout) {
		boolean clamped = layout.a;
		Layout textLayout = layout.b;
		return new LayoutWrapper(clamped, textLayout);
	}

	/**
	 * Copies one level only: values are stored as Bundle.get returns them, so a nested Bundle
	 * stays a Bundle. Entry order follows the bundle's keySet iteration.
	 */
	public static final Map<String, Object> bundleToMap(Bundle bundle) {
		final Map<String, Object> map = new LinkedHashMap<>();
		for (final String key : bundle.keySet()) {
			final Object value = bundle.get(key);
			map.put(key, value);
		}
		return map;
	}

	/**
	 * Starts from a TemplateData parsed from dataString when one is set, otherwise from
	 * TemplateData.a(). Bundles are converted before templateData.b is called, so b receives maps
	 * in place of top-level Bundle values. This call also rewrites wrapper.data.
	 */
	public static final TemplateData toTemplateData(TemplateDataWrapper wrapper) {
		if (wrapper == null) {
			return null;
		}

		final TemplateData templateData;
		if (wrapper.dataString != null) {
			templateData = TemplateData.a(wrapper.dataString);
		} else {
			templateData = TemplateData.a();
		}
		convertBundles(wrapper);
		templateData.b(wrapper.data);
		return templateData;
	}

	/**
	 * With dataString, parses it and then adds each entry of data through putValue, which
	 * normalizes the value. Without it, fromMap normalizes the whole map at once. Unlike
	 * toTemplateData, this leaves wrapper.data unchanged.
	 */
	public static final LynxTemplateData toLynxTemplateData(TemplateDataWrapper wrapper) {
		if (wrapper == null) {
			return null;
		}
		final LynxTemplateData templateData;
		if (wrapper.dataString != null) {
			templateData = LynxTemplateData.companion.fromString(wrapper.dataString);
			for (Map.Entry<String, Object> entry : wrapper.data.entrySet()) {
				templateData.putValue(entry.getKey(), entry.getValue());
			}
		} else {
			templateData = LynxTemplateData.companion.fromMap(wrapper.data);
		}
		return templateData;
	}

	/**
	 * Returns a view that forwards to source rather than a copy; a null source gives null.
	 */
	public static final ReadableMapWrapper mapWrapper(final ReadableMap source) {
		if (source == null) {
			return null;
		}
		return new ReadableMapWrapper() {

			@Override
			public int size() {
				return source.size();
			}

			@Override
			public HashMap<String, Object> toHashMap() {
				return source.toHashMap();
			}

			@Override
			public boolean hasKey(String key) {
				return source.hasKey(key);
			}

			@Override
			public boolean isNull(String key) {
				return source.isNull(key);
			}

			@Override
			public boolean getBoolean(String key) {
				return source.getBoolean(key);
			}

			@Override
			public boolean getBoolean(String key, boolean defaultValue) {
				return source.getBoolean(key, defaultValue);
			}

			@Override
			public double getDouble(String key) {
				return source.getDouble(key);
			}

			@Override
			public double getDouble(String key, double defaultValue) {
				return source.getDouble(key, defaultValue);
			}

			@Override
			public Long getLong(String key) {
				return source.getLong(key);
			}

			@Override
			public Long getLong(String key, long defaultValue) {
				return source.getLong(key, defaultValue);
			}

			@Override
			public int getInt(String key) {
				return source.getInt(key);
			}

			@Override
			public int getInt(String key, int defaultValue) {
				return source.getInt(key, defaultValue);
			}

			@Override
			public String getString(String key) {
				return source.getString(key);
			}

			@Override
			public String getString(String key, String defaultValue) {
				return source.getString(key, defaultValue);
			}

			@Override
			public byte[] getByteArray(String key) {
				return source.getByteArray(key);
			}

			@Override
			public byte[] getByteArray(String key, byte[] defaultValue) {
				return source.getByteArray(key, defaultValue);
			}

			@Override
			public ReadableArrayWrapper getArray(String key) {
				return LynxAdapterKt.arrayWrapper(source.getArray(key));
			}

			@Override
			public ReadableArrayWrapper getArray(String key, ReadableArrayWrapper defaultValue) {
				// Falls back to defaultValue only when source.getArray returns null, because
				// arrayWrapper turns null into null.
				final ReadableArray array = source.getArray(key);
				final ReadableArrayWrapper result = LynxAdapterKt.arrayWrapper(array);
				if (result != null) {
					return result;
				} else {
					return defaultValue;
				}

			}

			@Override
			public ReadableMapWrapper getMap(String key) {
				final ReadableMap map = source.getMap(key);
				return LynxAdapterKt.mapWrapper(map);
			}

			@Override
			public ReadableMapWrapper getMap(String key, ReadableMapWrapper defaultValue) {
				// Same fallback as getArray: defaultValue is used only when source.getMap returns
				// null.
				final ReadableMap map = source.getMap(key);
				final ReadableMapWrapper readableMap = LynxAdapterKt.mapWrapper(map);
				if (readableMap != null) {
					return readableMap;
				} else {
					return defaultValue;
				}

			}

			@Override
			public DynamicWrapper getDynamic(String key) {
				// A null result from c_2.a(source, key) gives null; otherwise toMap wraps it.
				final com.lynx.react.bridge.c_2 dynamicValue = com.lynx.react.bridge.c_2.a(source, key);
				if (dynamicValue != null) {
					return LynxAdapterKt.toMap(dynamicValue);
				}
				return null;
			}

			@Override
			public ReadableTypeWrapper getType(String key) {
				return LynxAdapterKt.toTypeWrapper(source.getType(key));
			}

		};
	}

}
