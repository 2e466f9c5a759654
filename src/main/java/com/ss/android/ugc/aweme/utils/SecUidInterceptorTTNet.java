package com.ss.android.ugc.aweme.utils;

import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.t;

import java.io.IOException;

/**
 * TTNet interceptor of the sec_uid parameter, added by NetworkInitializer after the common
 * parameters. It passes each request on unchanged.
 */
public final class SecUidInterceptorTTNet implements Interceptor {
    @Override
    public t intercept(a_3 chain) throws IOException, InterruptedException {
        return chain.a(chain.a());
    }
}
