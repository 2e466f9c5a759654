package com.bytedance.ies.ugc.aweme.network;

import com.bytedance.frameworks.baselib.network.http.retrofit.a.a.a_2;
import com.bytedance.retrofit2.c_2;
import com.bytedance.retrofit2.e;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.p;
import com.bytedance.retrofit2.rxjava2.adapter.g;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.google.gson.Gson;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.sicily.network.impl.listenable.ListenableCallAdapterFactory;
import com.ss.android.ugc.sicily.network.impl.task.TaskCallAdapterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builds Retrofit clients over TTNet: bodies are read and written as JSON with Gson, and service
 * methods may return a Call or an RxJava type.
 */
public class RetrofitFactory implements RetrofitCreator {
    public static final Gson GSON = new Gson();

    /**
     * The converter factories every app Retrofit gets: JSON through the given Gson, or the shared
     * one when null.
     */
    public static List<e.a_2> allCommonConvertFactories(Gson gson) {
        List<e.a_2> factories = new ArrayList<>();
        factories.add(a_2.a(gson != null ? gson : GSON));
        return factories;
    }

    /**
     * The call adapter factories every app Retrofit gets, as the app's network gives them: Call and
     * the RxJava types, ListenableFuture and bolts Task.
     */
    public static List<c_2.a_2> allCommonCallAdapters() {
        List<c_2.a_2> adapters = new ArrayList<>();
        adapters.add(g.a());
        adapters.add(ListenableCallAdapterFactory.getInstance());
        adapters.add(TaskCallAdapterFactory.getInstance());
        return adapters;
    }

    /**
     * The interceptors of one Retrofit: the caller's, in their order (the kernel's common ones are
     * added by RetrofitUtils to every Retrofit).
     */
    public static List<Interceptor> allCommonInterceptor(List<Interceptor> interceptors) {
        List<Interceptor> all = new ArrayList<>();
        if (interceptors != null) {
            all.addAll(interceptors);
        }
        return all;
    }

    /**
     * A stable sort of the factories by the int value() of the given annotation on their class,
     * highest first; a factory without it counts as 0.
     */
    public static List<e.a_2> sortConverterFactory(List<e.a_2> factories, final Class<? extends Annotation> marker) {
        if (factories == null) {
            return null;
        }
        List<e.a_2> sorted = new ArrayList<>(factories);
        Collections.sort(sorted, (left, right) -> Integer.compare(rank(right, marker), rank(left, marker)));
        return sorted;
    }

    private static int rank(e.a_2 factory, Class<? extends Annotation> marker) {
        Annotation annotation = factory.getClass().getAnnotation(marker);
        if (annotation == null) {
            return 0;
        }
        try {
            return (Integer) marker.getMethod("value").invoke(annotation);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public Builder createBuilder(String baseUrl) {
        return new Builder(baseUrl);
    }

    @Override
    public IRetrofit createRetrofit(String baseUrl) {
        return createBuilder(baseUrl).build();
    }

    /** Wire protobuf messages (the IM core's Request and Response) go out and come back as protobuf. */
    @SuppressWarnings("unchecked")
    static final e.a_2 WIRE = new e.a_2() {
        @Override
        public e<TypedInput, ?> a(Type type, Annotation[] annotations, p retrofit) {
            return type instanceof Class && Message.class.isAssignableFrom((Class<?>) type)
                    ? (e<TypedInput, Object>) value -> ProtoAdapter.get((Class<Message>) type).decode(value.in()) : null;
        }

        @Override
        public e<?, TypedOutput> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, p retrofit) {
            return type instanceof Class && Message.class.isAssignableFrom((Class<?>) type)
                    ? (e<Message, TypedOutput>) value -> new TypedByteArray("application/x-protobuf", value.encode()) : null;
        }
    };

    public static final class Builder {
        public final String baseUrl;

        public Builder(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public IRetrofit build() {
            List<e.a_2> converterFactories = Arrays.asList(WIRE, a_2.a(GSON));
            List<c_2.a_2> callAdapterFactories = Collections.<c_2.a_2>singletonList(g.a());
            final p retrofit = RetrofitUtils.a(baseUrl, null, converterFactories, callAdapterFactories);
            return new IRetrofit() {
                @Override
                public <T> T create(Class<T> service) {
                    return retrofit.a(service);
                }
            };
        }
    }
}
