/*
 * Keeps one Provider per app id, created lazily as a DefaultProvider and cached, and obtains
 * modules by asking that app's provider to create the requested type. Lookups read the volatile
 * map without locking, and only a miss takes the class lock.
 */
package com.bytedance.bus;

import com.bytedance.bus.provider.DefaultProvider;
import com.bytedance.bus.provider.Provider;

import java.util.HashMap;

public class ProviderRegistry {
    public static volatile HashMap<String, Provider> providers = new HashMap<>();

    public static Provider getProvider(String appId) {
        Provider provider = providers.get(appId);
        if (provider != null) {
            return provider;
        }

        // Rechecks under the lock so that two threads missing the same id create only one provider
        // between them.
        synchronized (ProviderRegistry.class) {
            provider = providers.get(appId);
            if (provider != null) {
                return provider;
            }

            // copy-on-write so unsynchronized readers never see a map being modified
            provider = new DefaultProvider(appId);
            HashMap<String, Provider> old = providers;
            HashMap<String, Provider> next = new HashMap<>(old);
            next.put(appId, provider);
            providers = next;
            return provider;
        }
    }

    public static <T extends Module> T getModule(String app, Class<T> type) {
        return getProvider(app).create(type);
    }
}
