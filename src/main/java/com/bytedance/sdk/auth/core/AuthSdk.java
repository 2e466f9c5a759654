/*
 * Process-wide registry that keys each AuthPlugin by an interface Class. init stores the app
 * Context, then calls attach on each initializer, which can register plugins here.
 */
package com.bytedance.sdk.auth.core;

import android.content.Context;

import com.bytedance.sdk.auth.spi.AuthPlugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AuthSdk {

    public static Context appContext;
    public static Map<Class, AuthPlugin> handlerRegistry = new ConcurrentHashMap<>();

    /**
     * Null when nothing is registered for clazz.
     */
    public static <T extends AuthPlugin> T get(Class<T> clazz) {
        T ret = (T) handlerRegistry.get(clazz);
        return ret;
    }

    public static <T extends AuthPlugin> void register(Class<T> interfaceClazz, AuthPlugin obj) {
        if (obj == null) {
            return;
        }
        // Registering the same class again replaces the earlier plugin.
        handlerRegistry.put(interfaceClazz, obj);
    }

    public static <T extends SdkInitializer> void init(Context context, T... initializers) {
        appContext = context;
        if (initializers != null) {
            for (T  init : initializers) {
                init.attach(context);
            }
        }
    }
}
