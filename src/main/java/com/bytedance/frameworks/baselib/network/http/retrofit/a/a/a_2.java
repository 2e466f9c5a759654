// Part of the network base library (baselib.network).
// The Gson converter factory for the retrofit2 fork: a(gson) makes one. Response bodies are read
// as JSON in their charset (UTF-8 when none is given); @Body values are written as UTF-8 JSON.
package com.bytedance.frameworks.baselib.network.http.retrofit.a.a;

import com.bytedance.retrofit2.e;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.p;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a_2 extends e.a_2 {
    private final Gson gson;

    private a_2(Gson gson) {
        this.gson = gson;
    }

    public static a_2 a(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new a_2(gson);
    }

    @Override
    public e<TypedInput, ?> a(Type type, Annotation[] annotations, p retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (e<TypedInput, Object>) value -> {
            Charset charset = StandardCharsets.UTF_8;
            String mimeType = value.mimeType();
            if (mimeType != null) {
                for (String part : mimeType.split(";")) {
                    part = part.trim();
                    if (part.regionMatches(true, 0, "charset=", 0, 8)) {
                        charset = Charset.forName(part.substring(8).replace("\"", ""));
                    }
                }
            }
            try (Reader reader = new InputStreamReader(value.in(), charset)) {
                JsonReader jsonReader = gson.newJsonReader(reader);
                return adapter.read(jsonReader);
            }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public e<?, TypedOutput> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                               p retrofit) {
        final TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return (e<Object, TypedOutput>) value -> new TypedByteArray("application/json; charset=UTF-8",
                adapter.toJson(value).getBytes(StandardCharsets.UTF_8));
    }
}
