package com.ss.android.ugc.aweme.app.api;

import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.t;

import java.io.IOException;

/**
 * The app's last interceptor on every Retrofit it builds: it sends the request as the ones before
 * it left it.
 */
public class CommonRetrofitInterceptor implements Interceptor {
    @Override
    public t intercept(Interceptor.a_3 chain) throws IOException, InterruptedException {
        return chain.a(chain.a());
    }
}
