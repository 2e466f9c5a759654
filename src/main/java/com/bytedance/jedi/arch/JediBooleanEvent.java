package com.bytedance.jedi.arch;

/**
 * An event that carries a flag.
 */
public class JediBooleanEvent extends Event<Boolean> {
    public final boolean value;

    public JediBooleanEvent(boolean value) {
        super(Boolean.valueOf(value));
        this.value = value;
    }
}
