package com.ss.android.ugc.aweme.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Common interceptor of the shared OkHttp client (OkHttpClientManager.getClient). It passes each
 * request on unchanged.
 */
public final class CommonOkHttpInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
