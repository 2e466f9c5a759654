/*
 * Registry that maps each class to a ServiceHolder wrapping one value. get returns that value only
 * when it is an instance of the requested class, and getAll returns a new map with the unwrapped
 * values.
 */
package com.bytedance.ies.bullet.service.base.impl;

import com.bytedance.ies.bullet.service.base.api.IProvider;
import com.bytedance.ies.bullet.service.base.api.IServiceRegistry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;

@Metadata
public final class ServiceRegistry implements IServiceRegistry {
    public final ConcurrentHashMap<Class<?>, IProvider<?>> services = new ConcurrentHashMap<>();

    @Override
    public <T> void put(Class<T> cls, T t) {
        // Null values are skipped, so a holder never wraps null and getAll can store every value
        // in a ConcurrentHashMap. A later put for the same class replaces the earlier one.
        if (t != null) {
            this.services.put(cls, new ServiceHolder(t));
        }
    }

    @Override
    public Map<Class<?>, Object> getAll() {
        // A fresh map is built on each call, so changing it does not change the registry.
        ConcurrentHashMap result = new ConcurrentHashMap();
        for (Map.Entry<Class<?>, IProvider<?>> entry : this.services.entrySet()) {
            result.put(entry.getKey(), entry.getValue().get());
        }
        return result;
    }

    @Override
    public <T> T get(Class<T> cls) {
        IProvider<?> provider = this.services.get(cls);
        Object value = provider != null ? provider.get() : null;
        // A missing entry or a value that is not an instance of cls gives null instead of a
        // ClassCastException.
        if (value == null || !cls.isAssignableFrom(value.getClass())) {
            return null;
        }
        return (T) value;
    }
}
