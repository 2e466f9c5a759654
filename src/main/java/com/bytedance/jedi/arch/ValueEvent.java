package com.bytedance.jedi.arch;

/**
 * An event that carries one value, readable as the field value as well.
 */
public class ValueEvent<T> extends Event<T> {
    public final T value;

    public ValueEvent(T value) {
        super(value);
        this.value = value;
    }
}
