package com.bytedance.bdp.bdpbase.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry of the mini-app base services: one implementation per service interface. A service
 * not registered is null.
 */
public final class BdpManager {
    private static final BdpManager INST = new BdpManager();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private BdpManager() {
    }

    public static BdpManager getInst() {
        return INST;
    }

    public <T> void registerService(Class<T> clazz, T service) {
        if (clazz != null && service != null) {
            services.put(clazz, service);
        }
    }

    public <T> T getService(Class<T> clazz) {
        return clazz == null ? null : clazz.cast(services.get(clazz));
    }
}
