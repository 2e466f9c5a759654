/*
 * Creates the TokenInterceptor by reflection only after enable() has been called, and caches it in
 * a static field; until then, or while creation keeps failing and is retried on each call, getImpl
 * returns null.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.api;

public class TokenUnionInterceptorLoader {
    public static volatile boolean implAvailable;
    public static TokenInterceptor impl;

    public static void enable() {
        implAvailable = true;
    }

    public static synchronized TokenInterceptor getImpl() {
        if (null != impl) return impl;
        if (!implAvailable) return impl;
        try {
            impl = (TokenInterceptor) Class.forName("com.bytedance.ug.sdk.luckydog.tokenunion.keep.TokenUnionImpl")
                    .newInstance();
        } catch (Throwable ignored) {

        }
        return impl;
    }
}
