/*
 * Registers one anonymous interceptor with priority 1000 through LuckyDogRouteCompat, which falls
 * back to reflection if the direct call fails; the boolean result is ignored here.
 */
package com.bytedance.ug.sdk.luckydog.base.log2;

import com.bytedance.ug.sdk.f.priority.Prioritized;

public class RouteInterceptorRegistrar {

    public static void init() {
        LuckyDogRouteCompat.registerInterceptor(new Prioritized() {
            @Override
            public int getPriority() {
                return 1000;
            }
        });
    }
}
