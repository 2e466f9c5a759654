/*
 * Builds an org.json JSONObject through chained key/value puts, starting from one pair given at
 * creation. Callers reach Builder.create through the static builder field, for example
 * JsonBuilder.builder.create("a", 1).put("b", 2). The constructor makes an empty JSONObject and
 * puts the first pair. Each later put writes into that same object and returns this. toString
 * renders the object as JSON text. Every method first asks PatchProxy and returns its result
 * instead when that result is supported.
 */
package com.ss.android.ugc.sicily.common.utils.json;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class JsonBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Builder builder = new Builder(null);
    /**
     * Created in the constructor and filled by put. It is public, so outside code can change or
     * replace it directly.
     */
    public JSONObject json;

    public final JSONObject getJson() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49725);
        if (proxy.isSupported) {
            return (JSONObject) proxy.result;
        }
        // Returns the held object itself, so edits made through it show up in toString and in
        // later puts.
        return this.json;
    }

    @Metadata
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Builder() {
        }

        public Builder(DefaultConstructorMarker marker) {
            this();
        }

        public final JsonBuilder create(String str, Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, obj}, this, changeQuickRedirect, false, 49718);
            if (proxy.isSupported) {
                return (JsonBuilder) proxy.result;
            }
            return new JsonBuilder(str, obj, null);
        }
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49723);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return this.json.toString();
    }

    public JsonBuilder(String str, Object obj) {
        // The JSONObject must exist before put runs, since put writes into it.
        this.json = new JSONObject();
        put(str, obj);
    }

    public JsonBuilder(String str, Object obj, DefaultConstructorMarker marker) {
        this(str, obj);
    }

    public final JsonBuilder put(String str, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, obj}, this, changeQuickRedirect, false, 49720);
        if (proxy.isSupported) {
            return (JsonBuilder) proxy.result;
        }
        try {
            // A key that is already present is overwritten, and a null value removes the key. A
            // JSONException, for example for a null key or a NaN number, is only printed, and the
            // chain goes on without that pair.
            this.json.put(str, obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
