package com.bytedance.ies.xbridge.model.context;

/**
 * Hands out one object a host put into a bridge's context.
 */
public final class ContextProvider<T> {
    public final T value;

    public ContextProvider(T value) {
        this.value = value;
    }

    public T provide() {
        return this.value;
    }
}
