/*
 * Serializes a value to JSON with the given adapter into an in-memory UTF-8 buffer, then wraps the
 * bytes as a JSON-typed request body.
 */
package com.bytedance.ug.sdk.luckydog.base.network;

import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public final class GsonRequestBodyConverter<T> implements com.bytedance.retrofit2.e<T, TypedOutput> {
    private static final String MIME_TYPE = "application/json; charset=UTF-8";
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public TypedOutput b(T value) {
        try {
            // 1024 is only the starting capacity; the buffer grows for larger bodies.
            ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
            OutputStreamWriter osw = new OutputStreamWriter(out, UTF_8);
            JsonWriter writer = gson.newJsonWriter(osw);
            adapter.write(writer, value);
            // Closing flushes the JsonWriter and the OutputStreamWriter; reading the bytes before
            // this could miss buffered output.
            writer.close();

            return new TypedByteArray(MIME_TYPE, out.toByteArray());
        } catch (IOException e) {
            // Rethrows the IOException unchanged without declaring it; the throw in front only
            // tells the compiler that this path ends.
            throw sneakyThrow(e);
        }
    }

    // 原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
