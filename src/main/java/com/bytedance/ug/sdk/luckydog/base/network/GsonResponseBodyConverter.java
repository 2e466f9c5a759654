/*
 * Decodes a response body into the target type with the adapter chosen for that type, reading in
 * the charset named by the MIME type or UTF-8. When the declared type is a parameterized
 * ApiResponse, the decoded envelope is also handed to NetworkManager2.handleApiResponse before it
 * is returned. As a result, typed Retrofit calls update settings state as a side effect.
 */
package com.bytedance.ug.sdk.luckydog.base.network;

import com.bytedance.retrofit2.mime.MimeUtil;
import com.bytedance.retrofit2.mime.TypedInput;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 使用 Gson 将响应体转换为 Java 对象的转换器。
 *
 * @param <T> 要转换的目标类型
 */
public class GsonResponseBodyConverter<T> implements com.bytedance.retrofit2.e<TypedInput, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;
    public final Type type;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public T b(TypedInput value) {
        try {
            String charset = value.mimeType() != null
                    ? MimeUtil.parseCharset(value.mimeType(), "UTF-8")
                    : "UTF-8";
            Reader reader = new InputStreamReader(value.in(), charset);

            JsonReader jsonReader = gson.newJsonReader(reader);
            try {
                T result = adapter.read(jsonReader);

                // 只针对ApiResponse泛型类型进行拦截
                if (result != null && type instanceof ParameterizedType) {
                    Type rawType = ((ParameterizedType) type).getRawType();

                    if (rawType instanceof Class && ApiResponse.class.isAssignableFrom((Class<?>) rawType)) {
                        ApiResponse<?> apiResponse = (ApiResponse<?>) result;
                        NetworkManager2.getInstance().handleApiResponse(apiResponse);
                    }
                }

                return result;
            } finally {
                try {
                    // Closing the reader also closes the body stream; a failure to close is
                    // ignored so it cannot replace the result or the read error.
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        } catch (IOException e) {
            // Read failures leave as the original IOException, unchecked, because b declares no
            // checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // 原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
