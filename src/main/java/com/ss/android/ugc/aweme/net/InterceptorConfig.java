package com.ss.android.ugc.aweme.net;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Extra interceptors configured for the app's network: NetworkInitializer adds the TTNet ones to
 * the net config after its fixed interceptors, and in shell mode the OkHttp ones to the shared
 * OkHttp client. Both lists start empty.
 */
public final class InterceptorConfig {
    public static final InterceptorConfig INSTANCE = new InterceptorConfig();

    private final List<com.bytedance.retrofit2.intercept.Interceptor> interceptors = new CopyOnWriteArrayList<>();
    private final List<okhttp3.Interceptor> okHttpInterceptors = new CopyOnWriteArrayList<>();

    public List<com.bytedance.retrofit2.intercept.Interceptor> getInterceptors() {
        return interceptors;
    }

    public List<okhttp3.Interceptor> getOkHttpInterceptors() {
        return okHttpInterceptors;
    }
}
