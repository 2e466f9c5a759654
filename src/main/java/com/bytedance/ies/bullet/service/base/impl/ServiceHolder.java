/*
 * IProvider that returns, on every get, the same value it was given at construction.
 */
package com.bytedance.ies.bullet.service.base.impl;

import com.bytedance.ies.bullet.service.base.api.IProvider;

import kotlin.Metadata;

@Metadata
public final class ServiceHolder<T> implements IProvider<T> {
    public final T value;

    @Override
    public T get() {
        return this.value;
    }

    public ServiceHolder(T t) {
        this.value = t;
    }
}
