/*
 * Defers each call to the TokenInterceptor from TokenUnionInterceptorLoader.getImpl, which is
 * asked again on every request, so enabling the loader after installation still affects later
 * requests; each request briefly takes the loader's class lock.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.api;

import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.t;
import com.facebook.net.RetryInterceptManager;
import com.ss.android.ugc.sicily.common.model.ApiException;

import java.io.IOException;

public class TokenUnionInterceptor implements Interceptor  {

    @Override
    public t intercept(Interceptor.a_3 chain) throws RetryInterceptManager.RetryWrapException, ApiException, IOException, InterruptedException {
        TokenInterceptor impl = TokenUnionInterceptorLoader.getImpl();
        // without the implementation the request just proceeds unchanged
        if (impl == null) return chain.a(chain.a());
        return impl.intercept(chain);
    }
}
