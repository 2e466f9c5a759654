/*
 * Lazily creates implementations of two interfaces by reflection and caches each in a public
 * static field. The implementation classes are looked up by fully qualified name, so the
 * interfaces have no compile-time link to them. Both getters are static synchronized, so they
 * share the class lock and a concurrent first call cannot create two instances. When creation
 * fails, the error is logged, null is returned and the field stays null, so the next call tries
 * again.
 */
package com.bytedance.ug.sdk.luckydog.base.depend;

import com.bytedance.ug.sdk.luckydog.base.adapter.LegacyShakeProtocol;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.window.ILuckyDogWindowConfig;

public class DependManager {
    public static ILuckyDogWindowConfig windowConfig;
    public static LegacyShakeProtocol adapter;

    public static synchronized LegacyShakeProtocol getAdapter() {
        // A cached instance is returned as is, including one assigned directly to the public
        // field.
        if (adapter != null) return adapter;

        try {
            // Any Throwable is caught, including a missing class, a failed constructor or a failed
            // cast, so callers get null rather than an exception.
            adapter = (LegacyShakeProtocol) Class
                    .forName("com.bytedance.ug.sdk.luckydog.adapter.keep.LuckyDogAdapterImpl")
                    .newInstance();
        } catch (Throwable throwable) {
            LuckyDogLogger.logThrowable("DependManager", throwable.getLocalizedMessage(), throwable);
        }

        return adapter;
    }

    public static synchronized ILuckyDogWindowConfig getWindowConfig() {
        if (windowConfig != null)
            return windowConfig;

        try {
            windowConfig = (ILuckyDogWindowConfig) Class
                    .forName("com.bytedance.ug.sdk.luckydog.window.keep.LuckyDogWindowConfig")
                    .newInstance();
            LuckyDogLogger.debug("DependManager", "getLuckyDogWindowImpl() 反射调用成功");
        } catch (Throwable throwable) {
            LuckyDogLogger.logThrowable("DependManager", throwable.getLocalizedMessage(), throwable);
            LuckyDogLogger.logThrowable("DependManager", throwable.getLocalizedMessage(), throwable);
            // After a failure, logs which class-loader types loaded the implementation and the
            // interface; if the lookup fails again here, the inner catch only logs.
            try {
                String implClassLoaderName =
                        Class.forName("com.bytedance.ug.sdk.luckydog.window.keep.LuckyDogWindowConfig")
                                .getClassLoader().getClass().getName();
                String apiClassLoaderName =
                        ILuckyDogWindowConfig.class.getClassLoader().getClass().getName();
                LuckyDogLogger.debug("DependManager", "implClassLoaderName: " + implClassLoaderName);
                LuckyDogLogger.debug("DependManager", "apiClassLoaderName: " + apiClassLoaderName);
            } catch (Throwable e) {
                LuckyDogLogger.logThrowable("DependManager", e.getLocalizedMessage(), e);
            }

            // Returns the field as it stands, which is null when creation or the cast failed.
            return windowConfig;
        }

        return windowConfig;
    }
}
