package com.ss.android.ugc.aweme.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Application interceptor of the shared OkHttp client (OkHttpClientManager.getClient). It passes each request on unchanged.
 */
public final class DefaultInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
