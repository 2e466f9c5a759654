package com.bytedance.ies.bullet.service.params;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the values put into a ParamContainer by their class and feeds them to each param source
 * that registers, and to the registered sources again when a value comes later.
 */
public final class DefaultParamStore implements ParamStore {
    public final Map<Class<?>, Object> values = new LinkedHashMap<>();
    public final List<ParamSource<?>> sources = new ArrayList<>();

    @Override
    public synchronized <T> void put(Class<T> cls, T t) {
        this.values.put(cls, t);
        for (ParamSource<?> source : this.sources) {
            source.feed(cls, t);
        }
    }

    @Override
    public synchronized <T> void register(ParamSource<T> paramSource) {
        if (!this.sources.contains(paramSource)) {
            this.sources.add(paramSource);
        }
        for (Map.Entry<Class<?>, Object> entry : this.values.entrySet()) {
            paramSource.feed((Class<Object>) entry.getKey(), entry.getValue());
        }
    }
}
