package com.bytedance.bus.store;

/**
 * Holds the current value of one component.
 */
public class Store {
    private volatile Object value;

    public Object get() {
        return value;
    }

    public void set(Object value) {
        this.value = value;
    }
}
