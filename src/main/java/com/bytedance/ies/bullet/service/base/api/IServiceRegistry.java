package com.bytedance.ies.bullet.service.base.api;

import java.util.Map;

/**
 * Keeps one object per type.
 */
public interface IServiceRegistry {
    <T> void put(Class<T> cls, T t);

    Map<Class<?>, Object> getAll();

    <T> T get(Class<T> cls);
}
