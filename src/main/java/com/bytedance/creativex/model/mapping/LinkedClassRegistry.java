/*
 * Keeps key-to-class registrations in a LinkedHashMap and runs the check predicate on each class
 * before storing it, so get returns only classes that passed.
 */
package com.bytedance.creativex.model.mapping;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LinkedClassRegistry implements ClassRegistry {
    public final Function1<Class<?>, Boolean> check;
    public final Map<String, Class<?>> classes;

    public LinkedClassRegistry(Function1<? super Class<?>, Boolean> check) {
        this.check = (Function1<Class<?>, Boolean>) (Function1) check;
        classes = new LinkedHashMap<>();
    }

    @Override
    public Class<?> get(String key) {
        Class<?> type = classes.get(key);
        if (type == null) {
            // An unknown key throws instead of returning null, so the JSON adapters fail on any
            // unregistered key.
            throw new IllegalArgumentException("unregistered key:" + key);
        }
        return type;
    }

    @Override
    public void register(String key, Class<?> type) {
        if (!check.invoke(type).booleanValue()) {
            throw new IllegalStateException("Check failed.");
        }
        // Registering a repeated key replaces the earlier class.
        classes.put(key, type);
    }

    public LinkedClassRegistry(Function1 check, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask selects the accept-all LinkedClassRegistry$1 in place of the given check;
        // the no-argument constructor passes mask 1.
        this((mask & 1) != 0 ? LinkedClassRegistry$1.instance : check);
    }

    public LinkedClassRegistry() {
        this(null, 1, null);
    }
}
