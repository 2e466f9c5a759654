package com.bytedance.ies.bullet.service.base.api;

/**
 * Hands out the object kept for a type.
 */
public interface IProvider<T> {
    T get();
}
