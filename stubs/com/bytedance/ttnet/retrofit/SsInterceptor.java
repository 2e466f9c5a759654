// Stand-in for the maker's TTNet network SDK.
// The kernel's last retrofit interceptor: the stand-in's client (TTNetInit) already adds the
// common parameters and reports the request, so this one hands the request on as it is.
package com.bytedance.ttnet.retrofit;

import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.t;

import java.io.IOException;

public class SsInterceptor implements Interceptor {
    @Override
    public t intercept(Interceptor.a_3 chain) throws IOException, InterruptedException {
        return chain.a(chain.a());
    }
}
