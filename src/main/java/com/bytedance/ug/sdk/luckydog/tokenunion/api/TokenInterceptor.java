/*
 * Contract for the reflectively loaded implementation to which TokenUnionInterceptor hands each
 * intercepted chain, returning its result or throwing.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.api;

import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.t;
import com.facebook.net.RetryInterceptManager;
import com.ss.android.ugc.sicily.common.model.ApiException;

import java.io.IOException;

public interface TokenInterceptor {
    t intercept(Interceptor.a_3 chain) throws RetryInterceptManager.RetryWrapException, ApiException, IOException, InterruptedException;
}
