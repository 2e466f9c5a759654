/*
 * Collects key/value pairs in a HashMap through chained put calls and turns them into an org.json
 * JSONObject. A builder comes from create, is filled with the typed put methods or put, and is
 * then converted with toJsonObject. The typed puts differ only in the value type they accept, and
 * a later put with the same key replaces the earlier value.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;

import org.json.JSONObject;

public class JsonParamBuilder {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * A HashMap does not keep insertion order, so keys can appear in the JSON in any order.
     */
    public HashMap<String, Object> params = new HashMap<>();

    public static JsonParamBuilder create() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 57436);
        if (result.isSupported) {
            return (JsonParamBuilder) result.result;
        }
        return new JsonParamBuilder();
    }

    /**
     * Builds a new JSONObject from the current map on each call. Any exception is printed and null
     * is returned, so callers must handle a null result.
     */
    public synchronized JSONObject toJsonObject() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 57439);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        try {
            return new JSONObject(params);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public JsonParamBuilder putDouble(String key, Double val) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, val}, this, quickRedirect, false, 57437);
        if (result.isSupported) {
            return (JsonParamBuilder) result.result;
        }
        params.put(key, val);
        return this;
    }

    public JsonParamBuilder putInteger(String key, Integer val) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, val}, this, quickRedirect, false, 57438);
        if (result.isSupported) {
            return (JsonParamBuilder) result.result;
        }
        params.put(key, val);
        return this;
    }

    public JsonParamBuilder putBoolean(String key, Boolean val) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, val}, this, quickRedirect, false, 57441);
        if (result.isSupported) {
            return (JsonParamBuilder) result.result;
        }
        params.put(key, val);
        return this;
    }


    public JsonParamBuilder putLong(String key, Long val) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, val}, this, quickRedirect, false, 57442);
        if (result.isSupported) {
            return (JsonParamBuilder) result.result;
        }
        params.put(key, val);
        return this;
    }

    public JsonParamBuilder putString(String key, String val) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, val}, this, quickRedirect, false, 57443);
        if (result.isSupported) {
            return (JsonParamBuilder) result.result;
        }
        params.put(key, val);
        return this;
    }

    /**
     * Accepts a value of any type and, unlike the typed puts, has no proxy check.
     */
    public JsonParamBuilder put(String key, Object val) {
        params.put(key, val);
        return this;
    }

    // 空实现
    public static void ignore(Object obj) {}

}
