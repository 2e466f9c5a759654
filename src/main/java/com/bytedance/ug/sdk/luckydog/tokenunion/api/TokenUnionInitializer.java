/*
 * Two switches for the network hook: enableInterceptor lets the loader create its implementation,
 * and ensureInstalled passes a new TokenUnionInterceptor to RetrofitUtils.a unless installed is
 * already set.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.api;

import com.bytedance.ttnet.utils.RetrofitUtils;

public class TokenUnionInitializer {
    public static volatile boolean installed;

    public static void enableInterceptor(){
        TokenUnionInterceptorLoader.enable();
    }

    public static void ensureInstalled() {
        if (installed) return;
        installed = true;
        RetrofitUtils.a(new TokenUnionInterceptor());
    }
}
