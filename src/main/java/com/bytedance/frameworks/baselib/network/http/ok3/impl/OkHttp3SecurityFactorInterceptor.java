package com.bytedance.frameworks.baselib.network.http.ok3.impl;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor for the security factors of OkHttp requests, added first by
 * OkHttpClientManager.getClient. It passes each request on unchanged.
 */
public final class OkHttp3SecurityFactorInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
