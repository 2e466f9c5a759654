package com.ss.android.ugc.aweme.net.interceptor;

import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.t;

import java.io.IOException;

/**
 * TTNet interceptor of the request URL, added by NetworkInitializer after SecUidInterceptorTTNet.
 * It passes each request on with its URL unchanged.
 */
public final class UrlTransformInterceptorTTNet implements Interceptor {
    @Override
    public t intercept(a_3 chain) throws IOException, InterruptedException {
        return chain.a(chain.a());
    }
}
