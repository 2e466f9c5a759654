/*
 * Gson adapter that lets org.json JSONObject values be written and read through Gson by rebuilding
 * the tree node by node in either direction. Serializing walks the JSONObject with toGsonObject
 * and toGsonArray, which call each other for nested objects and arrays; deserializing walks the
 * Gson tree with toOrgJsonObject and toOrgJsonArray the same way. The directions treat scalars
 * differently: Gson output and object members read back hold scalars as strings, while arrays read
 * back keep booleans, numbers and strings as such. Every conversion step first consults the patch
 * proxy and returns its result when it is marked supported.
 */
package com.ss.android.ugc.aweme.im.sdk.utils.gson;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

import kotlin.Metadata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支持JSONObject的Adapter
 */
@Metadata
public final class JSONObjectAdapter implements JsonSerializer<JSONObject>, JsonDeserializer<JSONObject> {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public JSONObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return fromJsonElement(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(JSONObject src, Type typeOfSrc, JsonSerializationContext context) {
        return toJsonElement(src, typeOfSrc, context);
    }

    public JsonElement toJsonElement(JSONObject src, Type typeOfSrc, JsonSerializationContext context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{src, typeOfSrc, context}, this, patchRedirect, false, 29938);
        if (result.isSupported) {
            return (JsonElement) result.result;
        }
        return toGsonObject(src);
    }

    public JSONObject fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json, typeOfT, context}, this, patchRedirect, false, 29939);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        return toOrgJsonObject(json);
    }

    private final JsonElement toGsonArray(JSONArray jsonArray) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonArray}, this, patchRedirect, false, 29935);
        if (result.isSupported) {
            return (JsonElement) result.result;
        }

        // A null array maps to null; the recursive callers in this class only pass values already
        // matched by instanceof.
        if (jsonArray == null) {
            return null;
        } else {
            JsonArray gsonArray = new JsonArray();
            int length = jsonArray.length();

            for(int i = 0; i < length; ++i) {
                // A Java null entry is skipped, but JSONObject.NULL is a non-null object and so
                // becomes the string "null".
                Object item = jsonArray.opt(i);
                if (item instanceof JSONObject) {
                    gsonArray.add(toGsonObject((JSONObject) item));
                } else if (item instanceof JSONArray) {
                    gsonArray.add(toGsonArray((JSONArray) item));
                } else if (item != null) {
                    // Scalars are stored by their toString text, so the number 5 becomes "5" and
                    // true becomes "true" in the Gson array.
                    String text = item.toString();
                    gsonArray.add(new JsonPrimitive(text));
                }
            }

            return (JsonElement)gsonArray;
        }
    }

    private final JsonElement toGsonObject(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 29937);
        if (result.isSupported) {
            return (JsonElement) result.result;
        }

        if (jsonObject == null) {
            return null;
        } else {
            JsonObject gsonObject = new JsonObject();
            // keys() yields String names, hence the cast; each value follows the same rules as
            // array items, so nested members recurse and scalars become strings.
            Iterator iterator = jsonObject.keys();

            while(iterator.hasNext()) {
                String it = (String) iterator.next();
                Object value = jsonObject.opt(it);
                if (value instanceof JSONObject) {
                    gsonObject.add(it, toGsonObject((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    gsonObject.add(it, this.toGsonArray((JSONArray) value));
                } else if (value != null) {
                    String text = value.toString();

                    gsonObject.add(it, new JsonPrimitive(text));
                }
            }

            return gsonObject;
        }
    }

    private final JSONArray toOrgJsonArray(JsonElement gsonArray) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gsonArray}, this, patchRedirect, false, 29940);
        if (result.isSupported) {
            return (JSONArray) result.result;
        }
        // Anything that is not a JsonArray, including null and JsonNull, yields null.
        if (!(gsonArray instanceof JsonArray)) {
            return null;
        } else {
            JSONArray jsonArray = new JSONArray();
            Iterator iterator = ((JsonArray)gsonArray).iterator();

            while(iterator.hasNext()) {
                JsonElement value = (JsonElement)iterator.next();
                if (value instanceof JsonObject) {
                    jsonArray.put(this.toOrgJsonObject(value));
                } else if (value instanceof JsonArray) {
                    jsonArray.put(this.toOrgJsonArray(value));
                } else if (value instanceof JsonPrimitive) {
                    if (((JsonPrimitive)value).isBoolean()) {
                        jsonArray.put(value.getAsBoolean());
                    } else if (((JsonPrimitive)value).isNumber()) {
                        jsonArray.put(value.getAsNumber());
                    } else if (((JsonPrimitive)value).isString()) {
                        jsonArray.put(value.getAsString());
                    }
                }
            }

            return jsonArray;
        }
    }

    private final JSONObject toOrgJsonObject(JsonElement gsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gsonObject}, this, patchRedirect, false, 29936);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        try {
            // A primitive is treated as JSON text: the string "{\"a\":1}" is parsed into a
            // JSONObject, and text that is not an object makes the constructor throw
            // JSONException.
            if (gsonObject instanceof JsonPrimitive) {
                return new JSONObject(gsonObject.getAsString());
            } else if (gsonObject instanceof JsonArray) {
                return new JSONObject(gsonObject.toString());
            } else if (!(gsonObject instanceof JsonObject)) {
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();

                for (Map.Entry<String, JsonElement> entry : ((JsonObject) gsonObject).entrySet()) {
                    String key = entry.getKey();
                    JsonElement element = entry.getValue();
                    // Member primitives are stored by getAsString, so a number 3 becomes "3" and
                    // true becomes "true"; JsonNull members match no branch and are left out.
                    if (element instanceof JsonPrimitive) {
                        jsonObject.put(key, element.getAsString());
                    } else if (element instanceof JsonArray) {
                        jsonObject.put(key, (Object)this.toOrgJsonArray(element));
                    } else if (element instanceof JsonObject) {
                        jsonObject.put(key, (Object)this.toOrgJsonObject(element));
                    }
                }

                return jsonObject;
            }
        } catch (JSONException e) {
            // sneakyThrow never returns, so this throw only satisfies the compiler; the caller of
            // deserialize receives the original JSONException, not a wrapper.
            throw sneakyThrow(e);
        }
    }

    // Lets a checked exception escape a method that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
