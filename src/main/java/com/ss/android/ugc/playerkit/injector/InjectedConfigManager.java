package com.ss.android.ugc.playerkit.injector;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the configs injected into the player kit, one per config interface.
 */
public class InjectedConfigManager {
    public static final Map<Class<?>, Object> configs = new ConcurrentHashMap<>();

    public static <T> void putConfig(Class<T> cls, T config) {
        configs.put(cls, config);
    }

    public static <T> T getConfig(Class<T> cls) {
        return cls.cast(configs.get(cls));
    }
}
