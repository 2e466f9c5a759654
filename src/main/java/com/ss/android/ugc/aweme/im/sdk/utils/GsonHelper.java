/*
 * Gives the module one Gson, configured by an anonymous LazyValue, and every static wrapper
 * reaches it through gsonHolder.get(). The configuration registers BooleanDefaultFalseAdapter for
 * both Boolean and boolean, IntegerDefaultZeroAdater for boxed Integer only, and JSONObjectAdapter
 * for org.json objects. Primitive int fields keep Gson's built-in handling because
 * registerTypeAdapter matches the exact type given. Callers should use these wrappers or getGson()
 * rather than building their own Gson so that the adapters apply.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.ss.android.ugc.aweme.im.sdk.utils.gson.BooleanDefaultFalseAdapter;
import com.ss.android.ugc.aweme.im.sdk.utils.gson.IntegerDefaultZeroAdater;
import com.ss.android.ugc.aweme.im.sdk.utils.gson.JSONObjectAdapter;

import org.json.JSONObject;

public class GsonHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The field is public, static and not final, so reassigning it changes the instance that every
     * wrapper method uses.
     */
    public static LazyValue<Gson> gsonHolder = new LazyValue<Gson>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Gson create() {
            return getGson();
        }

        // This instance method shadows the outer static getGson inside the anonymous class. If it
        // were renamed, create() would resolve to the outer method, which calls gsonHolder.get()
        // again. Each call builds a new Gson from a fresh builder.
        public Gson getGson() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28946);
            if (result.isSupported) {
                return (Gson) result.result;
            }
            return new GsonBuilder()
                    .registerTypeAdapter(Boolean.class, new BooleanDefaultFalseAdapter())
                    .registerTypeAdapter(Integer.class, new IntegerDefaultZeroAdater())
                    .registerTypeAdapter(boolean.class, new BooleanDefaultFalseAdapter())
                    .registerTypeAdapter(JSONObject.class, new JSONObjectAdapter())
                    .create();
        }
    };

    public static Gson getGson() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28951);
        if (result.isSupported) {
            return (Gson) result.result;
        }
        return gsonHolder.get();
    }

    public static JsonElement toJsonTree(Object object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 28947);
        if (result.isSupported) {
            return (JsonElement) result.result;
        }
        return gsonHolder.get().toJsonTree(object);
    }

    public static String toJson(Object object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 28952);
        if (result.isSupported) {
            return (String) result.result;
        }
        return gsonHolder.get().toJson(object);
    }

    /**
     * Converts an already parsed tree, for example one taken from toJsonTree, into clz using the
     * shared adapters.
     */
    public static <T> T fromJson(JsonElement json, Class<T> clz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json, clz}, null, changeQuickRedirect, true, 28949);
        if (result.isSupported) {
            return (T) result.result;
        }
        return gsonHolder.get().fromJson(json, clz);
    }
    /**
     * Gson returns null for null or empty content, and it throws JsonSyntaxException on malformed
     * text.
     */
    public static <T> T fromJson(String content, Class<T> clz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content, clz}, null, changeQuickRedirect, true, 28948);
        if (result.isSupported) {
            return (T) result.result;
        }
        return gsonHolder.get().fromJson(content, clz);
    }
}
