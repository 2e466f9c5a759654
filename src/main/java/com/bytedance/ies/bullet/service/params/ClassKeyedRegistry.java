package com.bytedance.ies.bullet.service.params;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The accessor of one value type: per source class (Uri, Bundle, Map...) the reader that takes a
 * value out of it by key, and per target class the writer that puts one in. A class with nothing
 * registered for it is served by the entry of a class it extends or implements.
 */
public final class ClassKeyedRegistry<T> implements ParamAccessor<T> {
    public final Class<?> type;
    public final Map<Class<?>, Function2<?, String, ? extends T>> readers = new ConcurrentHashMap<>();
    public final Map<Class<?>, Function3<?, String, ? super T, ?>> writers = new ConcurrentHashMap<>();

    public ClassKeyedRegistry(Class<?> type) {
        this.type = type;
    }

    private static <V> V find(Map<Class<?>, V> map, Class<?> cls) {
        V found = map.get(cls);
        if (found == null) {
            for (Map.Entry<Class<?>, V> entry : map.entrySet()) {
                if (entry.getKey().isAssignableFrom(cls)) {
                    return entry.getValue();
                }
            }
        }
        return found;
    }

    @Override
    public <R> Function2<R, String, T> getter(Class<R> cls) {
        return (Function2<R, String, T>) find(this.readers, cls);
    }

    @Override
    public <R> void setter(Class<R> cls, Function2<? super R, ? super String, ? extends T> getter) {
        this.readers.put(cls, (Function2<?, String, ? extends T>) getter);
    }

    @Override
    public <R> void mapper(Class<R> cls, Function3<? super R, ? super String, ? super T, ? extends R> reducer) {
        this.writers.put(cls, (Function3<?, String, ? super T, ?>) reducer);
    }

    @Override
    public <R> Function3<R, String, T, R> reducer(Class<R> cls) {
        return (Function3<R, String, T, R>) find(this.writers, cls);
    }

    @Override
    public String toString() {
        return "ClassKeyedRegistry(" + this.type.getName() + ")";
    }
}
