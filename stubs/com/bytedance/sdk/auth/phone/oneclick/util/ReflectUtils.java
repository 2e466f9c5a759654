// Stand-in for the carrier one-click sign-in SDK's reflection helper: calls a no-argument method
// of a system service.
package com.bytedance.sdk.auth.phone.oneclick.util;

import android.content.Context;

public final class ReflectUtils {
    private ReflectUtils() {
    }

    /** Returns the method's result, or null when the service or method is missing or throws. */
    public static Object invoke(Context context, String service, String method) {
        try {
            Object manager = context.getSystemService(service);
            return manager == null ? null : manager.getClass().getMethod(method).invoke(manager);
        } catch (Throwable e) {
            return null;
        }
    }
}
