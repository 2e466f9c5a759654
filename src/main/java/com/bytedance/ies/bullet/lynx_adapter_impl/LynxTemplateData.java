/*
 * Builds a TemplateData either from a string or from a map whose contents are first normalized
 * into plain lists and maps, and allows values to be added one key at a time. The single Companion
 * instance holds both factories and the recursive normalize used by fromMap and putValue. Each
 * LynxTemplateData owns one TemplateData, which the factories replace right after construction.
 */
package com.bytedance.ies.bullet.lynx_adapter_impl;

import android.os.Bundle;

import com.lynx.tasm.TemplateData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LynxTemplateData
{
	public static final LynxTemplateData.Companion companion;
	/**
	 * Replaced by fromString and fromMap; an instance created directly keeps the result of
	 * TemplateData.a().
	 */
	public TemplateData templateData = TemplateData.a();

	static
	{
		companion = new LynxTemplateData.Companion();
	}

	public final void putValue(final String key, Object value)
	{
		// Bundles, JSON values and nested collections are turned into lists and maps before they
		// are stored.
		Object normalized = companion.normalize(value);
		this.templateData.b(key, normalized);
	}

	public static final class Companion
	{
		public Companion()
		{
		}

		public final LynxTemplateData fromString(final String res)
		{
			final LynxTemplateData lynxTemplateData = new LynxTemplateData();
			lynxTemplateData.templateData = TemplateData.a(res);
			return lynxTemplateData;
		}

		public final LynxTemplateData fromMap(final Map<String, ? extends Object> map)
		{
			final LynxTemplateData lynxTemplateData = new LynxTemplateData();
			final Object normalize = this.normalize((Object) map);
			// normalize turns any Map into a LinkedHashMap, so the cast-or-null yields null only
			// when map is null.
			lynxTemplateData.templateData = TemplateData.a((Map) ((normalize instanceof Map) ? normalize : null));
			return lynxTemplateData;
		}

		/**
		 * Converts lists, maps, bundles and JSON values into plain lists and maps, recursively.
		 * Map entries whose key is not a string are dropped.
		 */
		public final Object normalize(Object o)
		{
			try
			{
				if (o == null)
				{
					return null;
				}
				Object result;
				// Example: {"a": Bundle{b=[1, 2]}, 3: "x"} becomes {"a": {b=[1, 2]}}; the entry
				// with key 3 is dropped.
				if (o instanceof List)
				{
					final ArrayList<Object> list = new ArrayList<>();
					result = list;
					for (Object item : (Iterable<?>) o)
					{
						list.add(this.normalize(item));
					}
				}
				else if (o instanceof Map)
				{
					final LinkedHashMap<String, Object> map = new LinkedHashMap<>();
					result = map;
					for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet())
					{
						if (entry.getKey() instanceof String)
						{
							map.put((String) entry.getKey(), this.normalize(entry.getValue()));
						}
					}
				}
				else if (o instanceof Bundle)
				{
					final LinkedHashMap<String, Object> map = new LinkedHashMap<>();
					result = map;
					final Bundle bundle = (Bundle) o;
					for (String key : bundle.keySet())
					{
						map.put(key, this.normalize(bundle.get(key)));
					}
				}
				else if (o instanceof JSONObject)
				{
					final LinkedHashMap<String, Object> map = new LinkedHashMap<>();
					result = map;
					final JSONObject jsonObject = (JSONObject) o;
					final Iterator<String> keys = jsonObject.keys();
					while (keys.hasNext())
					{
						final String key = keys.next();
						map.put(key, this.normalize(jsonObject.get(key)));
					}
				}
				else if (o instanceof JSONArray)
				{
					final ArrayList<Object> list = new ArrayList<>();
					result = list;
					final JSONArray jsonArray = (JSONArray) o;
					final int length = jsonArray.length();
					for (int i = 0; i < length; i++)
					{
						list.add(this.normalize(jsonArray.get(i)));
					}
				}
				else
				{
					// Strings, numbers and any other values, including JSONObject.NULL, are
					// returned unchanged.
					result = o;
				}
				return result;
			}
			catch (Throwable thrown)
			{
				// Any failure, including one from a deeply nested element, propagates unwrapped,
				// and the partly built result is discarded.
				throw sneakyThrow(thrown);
			}
		}

		// Rethrows checked exceptions (such as JSONException) without declaring them.
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
		{
			throw (T) thrown;
		}
	}
}
