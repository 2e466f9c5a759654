package com.bytedance.host;

import java.util.Map;

/**
 * Hands out the objects registered in its holder, by class and optional name. A class that is
 * not registered here is looked up in the parent host, and is null when no host has it.
 */
public class Host {
    public final Host parent;
    /**
     * The holder's own table, so that registrations made after the host was created are seen too.
     */
    public final Map<Class<?>, Map<String, HostProvider>> providers;
    public final boolean strict;

    public Host(Host parent, Map<Class<?>, Map<String, HostProvider>> providers, boolean strict) {
        this.parent = parent;
        this.providers = providers;
        this.strict = strict;
    }

    public <T> T get(Class<T> clazz) {
        return get(clazz, null);
    }

    /**
     * The provider is asked on every call; it decides whether it hands out one object or a new one.
     * A strict host throws for a class that neither it nor a parent has.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> clazz, String name) {
        Map<String, HostProvider> named = providers.get(clazz);
        HostProvider provider = named != null ? named.get(name) : null;
        if (provider != null) {
            return (T) provider.provide(this);
        }
        if (parent != null && (!strict || parent.has(clazz, name))) {
            return parent.get(clazz, name);
        }
        if (strict) {
            throw new IllegalStateException("No provider for " + clazz.getName() + (name != null ? " named " + name : ""));
        }
        return null;
    }

    private boolean has(Class<?> clazz, String name) {
        Map<String, HostProvider> named = providers.get(clazz);
        if (named != null && named.get(name) != null) {
            return true;
        }
        return parent != null && parent.has(clazz, name);
    }
}
