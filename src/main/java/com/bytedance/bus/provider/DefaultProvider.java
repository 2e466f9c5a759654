/*
 * Keeps one module instance per class for an app id. create looks the class up in a concurrent map
 * and builds a new instance only when the lookup misses.
 */
package com.bytedance.bus.provider;

import com.bytedance.bus.Module;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Makes each module of its app once, through the module's no-argument constructor, and hands out
 * that instance afterwards.
 */
public class DefaultProvider implements Provider {
    public final String appId;
    private final ConcurrentHashMap<Class<?>, Module> modules = new ConcurrentHashMap<>();

    public DefaultProvider(String appId) {
        this.appId = appId;
    }

    @Override
    public <T extends Module> T create(Class<T> type) {
        Module module = modules.get(type);
        if (module == null) {
            try {
                module = type.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                // An abstract class, or one with no accessible no-argument constructor, fails
                // here. The error is wrapped as an IllegalStateException that names the class and
                // the app id.
                throw new IllegalStateException("cannot make module " + type.getName() + " of " + appId, e);
            }
            // Two threads can both miss the lookup and both build an instance. putIfAbsent keeps
            // the first one stored, and the other thread returns that one, so every caller asking
            // for one class gets the same object.
            Module previous = modules.putIfAbsent(type, module);
            if (previous != null) {
                module = previous;
            }
        }
        return type.cast(module);
    }
}
