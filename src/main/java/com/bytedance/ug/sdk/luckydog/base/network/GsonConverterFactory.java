package com.bytedance.ug.sdk.luckydog.base.network;

import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.p;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * 自定义 Gson 转换工厂类，用于在网络请求中将 JSON 数据与 Java 对象进行转换。
 */
public class GsonConverterFactory extends com.bytedance.retrofit2.e.a_2 {

    /**
     * 创建转换工厂实例的便捷方法。
     */
    public static GsonConverterFactory create() {
        // This uses a default Gson with no custom type adapters.
        return create(new Gson());
    }

    /**
     * The same instance is shared by the request and response converters made here.
     */
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    /**
     * 根据目标类型创建响应体转换器。
     *
     * @param type        要转换的目标类型
     * @param annotations 应用于目标方法的注解数组
     * @param retrofit    Retrofit 实例
     * @return 用于将响应体转换为目标类型的转换器
     */
    @Override
    public com.bytedance.retrofit2.e<TypedInput, ?> a(Type type, Annotation[] annotations,
                                                            p retrofit) {
        // The target type is passed on so the response converter can recognise ApiResponse types
        // and hand their envelope to NetworkManager2.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter, type);
    }

    /**
     * 根据目标类型创建请求体转换器。
     *
     * @param type                要转换的目标类型
     * @param parameterAnnotations 应用于目标方法参数的注解数组
     * @param methodAnnotations    应用于目标方法的注解数组
     * @param retrofit            Retrofit 实例
     * @return 用于将目标类型转换为请求体的转换器
     */
    @Override
    public com.bytedance.retrofit2.e<?, TypedOutput> a(Type type,
                                                           Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                                                           p retrofit) {
        // Request bodies are written with the same Gson, so both directions share one
        // configuration.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
