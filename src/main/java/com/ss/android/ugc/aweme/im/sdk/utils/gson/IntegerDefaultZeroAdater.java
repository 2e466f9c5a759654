/*
 * Gson adapter for Integer values that turns empty text or the text "null" into 0 and otherwise
 * relies on Gson's getAsInt, while writing wraps the value in a JSON primitive. The interface
 * methods delegate to toInteger and toJsonElement, which return the patch proxy's result instead
 * when it is marked supported.
 */
package com.ss.android.ugc.aweme.im.sdk.utils.gson;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * 整型默认为0
 */
public class IntegerDefaultZeroAdater implements JsonSerializer<Integer>, JsonDeserializer<Integer> {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)  {
        return toInteger(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return toJsonElement(src, typeOfSrc, context);
    }

    public JsonElement toJsonElement(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{src, typeOfSrc, context}, this, patchRedirect, false, 29933);
        if (result.isSupported) {
            return (JsonElement) result.result;
        }
        return new JsonPrimitive(src);
    }

    public Integer toInteger(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json, typeOfT, context}, this, patchRedirect, false, 29934);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        try {
            // Exceptions here, such as calling getAsString on a JSON object, are ignored so the
            // element still goes on to getAsInt.
            if (json.getAsString().equals("") || json.getAsString().equals("null"))
                return 0;
        } catch (Exception e) {
        }
        try {
            // A number primitive such as 2.9 is truncated to 2, but the string "2.9" fails integer
            // parsing, and that NumberFormatException is rethrown as JsonSyntaxException.
            return json.getAsInt();

        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
