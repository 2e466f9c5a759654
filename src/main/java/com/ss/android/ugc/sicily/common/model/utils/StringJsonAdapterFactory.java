/*
 * Gson factory whose adapter accepts a value either as ordinary JSON or as a JSON string holding
 * serialized JSON, and which writes each value as such a string. create returns an Adapter for
 * whatever type it is asked about. The adapter delegates the conversion to the Gson instance
 * passed to create, both for embedded text and for inline JSON.
 */
package com.ss.android.ugc.sicily.common.model.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringJsonAdapterFactory implements TypeAdapterFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 理论上适用于任意类型。
     */
    public static class Adapter<T> extends TypeAdapter<T> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Used to convert both the embedded JSON text and inline values; typeToken supplies the
         * target type for both.
         */
        public final Gson gson;
        public final TypeToken<T> typeToken;

        public Adapter(Gson gson, TypeToken<T> typeToken) {
            this.gson = gson;
            this.typeToken = typeToken;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            if (PatchProxy.proxy(new Object[]{out, value}, this, changeQuickRedirect, false, 48161).isSupported) {
                return;
            }
            // The value is first serialized to JSON text and then written as one string, so an
            // object {"a":1} appears in the output as "{\"a\":1}".
            out.value(gson.toJson(value));
        }

        @SuppressWarnings("unchecked")
        @Override
        public T read(JsonReader in) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 48160);
            if (result.isSupported) {
                return (T) result.result;
            }
            JsonToken peek = in.peek();
            switch (peek) {
                case NULL:
                    in.nextNull();
                    return null;
                case STRING:
                    // A string token is treated as JSON source: the text {"a":1} is parsed again
                    // into the target type.
                    return gson.fromJson(in.nextString(), typeToken.getType());
                default:
                    // Any other token is read inline from the same stream, so values already in
                    // ordinary JSON form are accepted as well.
                    return gson.fromJson(in, typeToken.getType());
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gson, type}, this, changeQuickRedirect, false, 48162);
        if (result.isSupported) {
            return (TypeAdapter<T>) result.result;
        }
        // No type check is made before wrapping the requested type.
        return new Adapter<>(gson, type);
    }
}
