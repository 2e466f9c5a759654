/*
 * Registers a Prioritized interceptor with PrioritizedRegistry. It first calls register directly;
 * if that throws anything, it finds a one-argument registry method by reflection and invokes it
 * statically. The Method found by reflection is kept in a shared volatile field, so later
 * fallbacks skip the scan. invokeMethod wraps Method.invoke with ApiNames.beforeCall and
 * afterCall, and beforeCall may supply a result in place of the real call. Each outcome is logged
 * with the notes gathered in a StringBuilder along the way.
 */
package com.bytedance.ug.sdk.luckydog.base.log2;

import android.util.Pair;

import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.ug.sdk.f.priority.Prioritized;
import com.bytedance.ug.sdk.f.priority.PrioritizedRegistry;
import com.bytedance.ug.sdk.luckydog.base.log.LuckyDogLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LuckyDogRouteCompat {

    /**
     * Null until a scan finds a match. It is volatile so that a Method cached on one thread is
     * visible to fallbacks running on others.
     */
    public static volatile Method cachedInvokeMethod;

    public static boolean registerInterceptor(Prioritized interceptor) {
        // Collects diagnostic notes for the final log line; only the reflective path appends to
        // it.
        StringBuilder info = new StringBuilder("registerInterceptorCompat");
        boolean result = false;
        try {
            result = PrioritizedRegistry.register(interceptor);
        } catch (Throwable ignored) {
            // Any Throwable, not only an Exception, sends control to the reflective path, and that
            // path's result becomes the return value.
            result = registerInterceptorReflect(interceptor, info);
        }
        LuckyDogLogger.info("LuckyDogRouteCompat", info.append(" result=").append(result).toString());
        return result;
    }

    // Fallback: locate the single-argument registration method by reflection and cache it.
    public static boolean registerInterceptorReflect(Prioritized interceptor, StringBuilder info) {
        boolean result = false;
        try {
            Method method = cachedInvokeMethod;
            if (method == null) {
                Method[] methods = PrioritizedRegistry.class.getDeclaredMethods();
                if (methods == null) {
                    info.append(" methods=null");
                } else {
                    for (Method m : methods) {
                        Class[] parameterTypes = m.getParameterTypes();
                        // Takes the first declared method with exactly one parameter whose type is
                        // Prioritized or a supertype such as Object. When several qualify, the
                        // choice depends on the order getDeclaredMethods returns.
                        if (parameterTypes != null &&
                                parameterTypes.length == 1 &&
                                parameterTypes[0].isAssignableFrom(Prioritized.class)) {
                            method = m;
                            cachedInvokeMethod = m;
                            break;
                        }
                    }
                }
            }
            if (method == null) {
                info.append(" methodFind=null");
            } else {
                // The receiver is null, so the matched method must be static; otherwise invoke
                // throws, and the empty catch leaves result false.
                invokeMethod(method, null, new Object[]{interceptor});
                result = true;
            }
        } catch (Throwable e) {
        }
        return result;
    }


    public static Object invokeMethod(Method method, Object obj, Object[] args)
            throws IllegalAccessException, InvocationTargetException {
        ApiNames.enter(110000);
        Pair<Boolean, Object> _helios_return___Helios_static_invoke = ApiNames.beforeCall(method, new Object[]{obj, args}, 110000, "java.lang.Object", true, "com_bytedance_ug_sdk_luckydog_base_utils_LuckyDogRouteCompat_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
        // When beforeCall reports true in first, its second value is returned; the method is then
        // never invoked and afterCall never runs.
        if ((boolean) _helios_return___Helios_static_invoke.first) {
            return _helios_return___Helios_static_invoke.second;
        }
        // Exceptions from invoke propagate to the caller, and afterCall is skipped for them.
        Object _helios_result = method.invoke(obj, args);
        ApiNames.afterCall(_helios_result, method, new Object[]{obj, args}, 110000, "com_bytedance_ug_sdk_luckydog_base_utils_LuckyDogRouteCompat_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
        return _helios_result;
    }
}
