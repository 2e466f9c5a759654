package com.bytedance.ies.xbridge.model.context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The objects a host gives the bridge methods of one container (its Context, the container, its
 * services), looked up by type.
 */
public class HostContextModel {
    public final Map<Class<?>, ContextProvider<?>> providers = new ConcurrentHashMap<>();

    public <T> void register(Class<T> cls, T value) {
        this.providers.put(cls, new ContextProvider<>(value));
    }

    /**
     * Null when nothing was put in for the type.
     */
    public <T> ContextProvider<T> getProvider(Class<T> cls) {
        return (ContextProvider<T>) this.providers.get(cls);
    }

    public <T> T getService(Class<T> cls) {
        ContextProvider<T> provider = getProvider(cls);
        Object value = provider != null ? provider.provide() : null;
        return cls.isInstance(value) ? cls.cast(value) : null;
    }
}
