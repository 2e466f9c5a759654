/*
 * Resolves classes by name, first through the core service's plugin-aware loaders and then through
 * Class.forName, returning null when neither finds the class.
 */
package com.bytedance.bdp.bdpbase.helper;

import com.bytedance.bdp.bdpbase.core.BdpCoreService;
import com.bytedance.bdp.bdpbase.manager.BdpManager;

import kotlin.Metadata;

@Metadata
public final class BdpClassLoadHelper {
    public static final BdpClassLoadHelper INSTANCE = new BdpClassLoadHelper();

    /**
     * Any Throwable from Class.forName, including linkage errors, is swallowed, so callers must
     * handle a null result.
     */
    public final Class<?> loadClass(String pluginName, String className) {
        Class clazz = BdpManager.getInst().getService(BdpCoreService.class).loadClass(pluginName, className);
        if (clazz == null) {
            try {
                clazz = Class.forName(className);
            } catch (Throwable unused) {
            }
        }
        return clazz;
    }

    /**
     * Uses the same fallback as loadClass, but the first attempt goes through the core service's
     * loadPluginClass.
     */
    public final Class<?> loadPluginClass(String pluginName, String className) {
        Class clazz = BdpManager.getInst().getService(BdpCoreService.class).loadPluginClass(pluginName, className);
        if (clazz == null) {
            try {
                clazz = Class.forName(className);
            } catch (Throwable unused) {
            }
        }
        return clazz;
    }
}
