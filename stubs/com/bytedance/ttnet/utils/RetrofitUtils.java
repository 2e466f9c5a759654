// Stand-in for the maker's TTNet network SDK.
// Makes Retrofit instances of the retrofit2 fork over TTNet. The interceptors added with
// a(interceptor) run, in the order added, before a service's own on every Retrofit made after.
package com.bytedance.ttnet.utils;

import com.bytedance.retrofit2.c_2;
import com.bytedance.retrofit2.e;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.p;
import com.bytedance.ttnet.TTNetInit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RetrofitUtils {
    private static final List<Interceptor> interceptors = new CopyOnWriteArrayList<>();

    private RetrofitUtils() {
    }

    public static void a(Interceptor interceptor) {
        if (interceptor != null && !interceptors.contains(interceptor)) {
            interceptors.add(interceptor);
        }
    }

    public static p a(String baseUrl, List<Interceptor> serviceInterceptors, List<e.a_2> converterFactories,
                      List<c_2.a_2> callAdapterFactories) {
        List<Interceptor> all = new ArrayList<>(interceptors);
        if (serviceInterceptors != null) {
            all.addAll(serviceInterceptors);
        }
        return new p(baseUrl, TTNetInit.getClient(), all, converterFactories, callAdapterFactories);
    }

    /**
     * A service on baseUrl with no converter or call adapter factory: its methods return Call of
     * String or TypedInput.
     */
    public static <S> S a(String baseUrl, Class<S> service) {
        return a(baseUrl, null, null, null).a(service);
    }
}
