/*
 * Gson adapter for Boolean values that reads lenient JSON: empty text and the text "null" give
 * false, and numbers truncating to 0 or 1 give false or true, before falling back to Gson's own
 * boolean reading. Writing wraps the value in a JSON primitive. deserialize and serialize only
 * delegate to toBoolean and toJsonElement, which return the patch proxy's result instead when it
 * is marked supported.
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
 * 布尔默认为false
 */
public class BooleanDefaultFalseAdapter implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return toBoolean(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        return toJsonElement(src, typeOfSrc, context);
    }

    public JsonElement toJsonElement(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{src, typeOfSrc, context}, this, patchRedirect, false, 29931);
        if (result.isSupported) {
            return (JsonElement) result.result;
        }
        return new JsonPrimitive(src);
    }

    public Boolean toBoolean(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json, typeOfT, context}, this, patchRedirect, false, 29932);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            // Any exception in these checks, such as getAsString on an object or a number parse of
            // "true", is swallowed so the value still reaches getAsBoolean below. Example: the
            // number 0.7 truncates to 0 and gives false, while 1.9 truncates to 1 and gives true.
            if (json.getAsString().equals("") || json.getAsString().equals("null"))
                return false;
            if (json.getAsNumber().intValue() == 0 || json.getAsInt() == 0)
                return false;
            if (json.getAsNumber().intValue() == 1 || json.getAsInt() == 1)
                return true;
        } catch (Exception e) { }
        try {
            // Other numbers and strings end here: for 2, getAsBoolean parses the text "2" and
            // yields false. Only UnsupportedOperationException is rewrapped as
            // JsonSyntaxException.
            return json.getAsBoolean();
        } catch (UnsupportedOperationException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
