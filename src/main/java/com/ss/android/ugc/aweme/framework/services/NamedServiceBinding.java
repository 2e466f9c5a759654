package com.ss.android.ugc.aweme.framework.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Binds a factory to a service class under a name when it is built. A name holds one factory, so
 * binding the same name again replaces the earlier one.
 */
public final class NamedServiceBinding<T> {
    public NamedServiceBinding(Map<Class<?>, Map<String, ServiceFactory<?>>> namedFactories, Class<T> serviceClass, String name, ServiceFactory<T> factory) {
        Map<String, ServiceFactory<?>> byName;
        // The map is a synchronized wrapper, so its lock makes the look-up and the put one step.
        synchronized (namedFactories) {
            byName = namedFactories.get(serviceClass);
            if (byName == null) {
                byName = new ConcurrentHashMap<>();
                namedFactories.put(serviceClass, byName);
            }
        }
        byName.put(name, factory);
    }
}
