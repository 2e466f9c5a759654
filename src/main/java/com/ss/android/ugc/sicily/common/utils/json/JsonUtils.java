/*
 * Wraps one shared, lazily built Gson so callers can parse and serialize JSON without handling
 * exceptions: failures come back as null. parseJson turns text into a JsonElement tree. The
 * fromJson overloads map text or a tree onto a class or a generic Type, and toJson does the
 * reverse. Each conversion gets the Gson from obtainGson, which reads the lazy delegate that
 * GsonFactory fills. Every method first asks PatchProxy and returns its result when that result is
 * supported.
 */
package com.ss.android.ugc.sicily.common.utils.json;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.gson.BooleanTypeAdapter;
import com.ss.android.ugc.sicily.common.model.utils.BooleanAsIntAdapter;

import java.lang.reflect.Type;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gson 的封装，重写了异常处理
 */
@Metadata
public final class JsonUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final JsonUtils INSTANCE = new JsonUtils();
    public static final JsonParser parser = new JsonParser();
    /**
     * Holds the Gson that GsonFactory creates on first use. It is assigned in the static block
     * after INSTANCE and parser.
     */
    public static final Lazy gson$delegate;

    /**
     * 解析 json 字符串成 JsonElement
     */
    public final JsonElement parseJson(String json) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 49710);
        if (proxy.isSupported) {
            return (JsonElement) proxy.result;
        }
        JsonElement jsonElement = null;
        // TextUtils.isEmpty is true for both null and zero length, so neither reaches the parser.
        // Both yield null, as does any parse failure, since every Throwable is swallowed.
        if (!TextUtils.isEmpty(json)) {
            try {
                jsonElement = parser.parse(json);
            } catch (Throwable th) {
            }
        }
        return jsonElement;
    }

    /**
     * 将 JsonElement 转成指定对象
     */
    public final <T> T fromJson(JsonElement json, Class<T> classOfT) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json, classOfT}, this, changeQuickRedirect, false, 49709);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        try {
            // There is no emptiness check here. Only Exception is caught, so an Error thrown while
            // mapping still propagates, unlike parseJson and the String-and-Class overload, which
            // catch Throwable.
            return obtainGson().fromJson(json, classOfT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将 json 字符串转成指定对象
     */
    public final <T> T fromJson(String json, Class<T> classOfT) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json, classOfT}, this, changeQuickRedirect, false, 49712);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        T t = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // A shape mismatch, such as a JSON array given for an object class, is caught and
                // gives null, the same result as empty input.
                t = obtainGson().fromJson(json, classOfT);
            } catch (Throwable th) {
            }
        }
        return t;
    }

    /**
     * 将 JSON 转成对象
     */
    public final <T> T fromJson(String json, Type typeOfT) {
        // Suits generic targets such as a list of a model class, whose element type a Class cannot
        // carry. Only null is filtered here, so an empty string is handed to Gson.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json, typeOfT}, this, changeQuickRedirect, false, 49714);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        if (json == null) {
            return null;
        }
        try {
            return obtainGson().fromJson(json, typeOfT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将对象转成 json 字符串
     */
    public final String toJson(Object any) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{any}, this, changeQuickRedirect, false, 49715);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            // A null object yields the empty string, while a serialization failure yields null, so
            // callers can tell the two apart.
            return any == null ? "" : obtainGson().toJson(any);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * 获取 Gson 实例
     */
    public final Gson getGson() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49707);
        if (proxy.isSupported) {
            return (Gson) proxy.result;
        }
        return obtainGson();
    }

    private final Gson obtainGson() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49711);
        return (Gson) (proxy.isSupported ? proxy.result : gson$delegate.getValue());
    }

    @Metadata
    public static final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final GsonFactory INSTANCE = new GsonFactory();

        public GsonFactory() {
            super(0);
        }

        @Override
        public final Gson invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49705);
            if (proxy.isSupported) {
                return (Gson) proxy.result;
            }
            // Field names map to lower-case words joined by underscores, so a field named userName
            // reads and writes the key user_name.
            GsonBuilder gsonBuilder = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
            gsonBuilder.registerTypeAdapterFactory(new EnumTypeAdapterFactory());
            // Primitive and boxed types are registered separately because Gson looks up adapters
            // by exact type, so int and Integer each need their own entry.
            gsonBuilder.registerTypeAdapter(Integer.TYPE, new BooleanAsIntAdapter()).registerTypeAdapter(Integer.class, new BooleanAsIntAdapter()).registerTypeAdapter(Boolean.TYPE, new BooleanTypeAdapter()).registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
            return gsonBuilder.create();
        }
    }

    static {
        // SYNCHRONIZED makes concurrent first calls build the Gson only once under a lock, and
        // every later call returns that same instance.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        gson$delegate = LazyKt.lazy(lazyThreadSafetyMode, GsonFactory.INSTANCE);
    }
}
