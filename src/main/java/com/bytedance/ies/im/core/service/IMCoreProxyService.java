/*
 * Gives access to the two lazily built IM services through the proxy interface and hands out a
 * proxy instance. The proxy comes from the plugin service provider when one is registered there,
 * and otherwise from one shared local instance. The class also records when it was loaded, so
 * callers can measure how long the module has been alive.
 */
package com.bytedance.ies.im.core.service;

import android.os.SystemClock;

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService;
import com.bytedance.ies.im.core.api.manager.ImCore;
import com.bytedance.ies.im.core.api.manager.ImManager;
import com.ss.android.ugc.PluginServiceProvider;

public class IMCoreProxyService implements IIMCoreProxyService {
    /**
     * Set once at class initialization from the elapsed-realtime clock, which is monotonic and
     * keeps counting through deep sleep.
     */
    public static long MODULE_START_TIME = SystemClock.elapsedRealtime();

    @Override
    public ImCore getInternalService() {
        return ServiceLocator.getInternalService2();
    }

    @Override
    public ImManager getPlatformService() {
        return ServiceLocator.getPlatformService2();
    }

    public static long getModuleLiveDuration() {
        // For example, loaded at 10,000 ms and called at 25,000 ms, this returns 15,000.
        return SystemClock.elapsedRealtime() - MODULE_START_TIME;
    }

    /**
     * checkPlugin is passed straight to the provider lookup, and a non-null registered service
     * always wins over the local fallback.
     */
    public static IIMCoreProxyService createIIMCoreProxyServicebyMonsterPlugin(boolean checkPlugin) {
        Object service = PluginServiceProvider.getService(IIMCoreProxyService.class, checkPlugin);
        if (service != null) {
            return (IIMCoreProxyService) service;
        }
        // Lazily create the shared fallback instance.
        if (PluginServiceProvider.imCoreProxyService == null) {
            // Double-checked locking: the inner null check stops two threads that both passed the
            // outer check from each creating an instance.
            synchronized (IIMCoreProxyService.class) {
                if (PluginServiceProvider.imCoreProxyService == null) {
                    PluginServiceProvider.imCoreProxyService = new IMCoreProxyService();
                }
            }
        }
        return (IMCoreProxyService) PluginServiceProvider.imCoreProxyService;
    }
}
