package com.bytedance.host;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the providers of one scope and creates the host that serves them. A later
 * registration of the same class and name replaces the earlier one.
 */
public class HostHolder {
    public final Host parent;
    public final boolean strict;
    public final Map<Class<?>, Map<String, HostProvider>> providers = new HashMap<>();

    public HostHolder(Host parent, boolean strict) {
        this.parent = parent;
        this.strict = strict;
    }

    public final void register(Class<?> clazz, String name, HostProvider provider) {
        Map<String, HostProvider> named = providers.get(clazz);
        if (named == null) {
            named = new HashMap<>();
            providers.put(clazz, named);
        }
        named.put(name, provider);
    }

    public final void register(Class<?> clazz, HostProvider provider) {
        register(clazz, null, provider);
    }

    public final Host createHost() {
        return new Host(parent, providers, strict);
    }
}
