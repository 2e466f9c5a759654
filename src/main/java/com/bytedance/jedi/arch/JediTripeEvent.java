package com.bytedance.jedi.arch;

import kotlin.Triple;

/**
 * An event that carries three values at once, readable together as the triple value.
 */
public class JediTripeEvent<A, B, C> extends ValueEvent<Triple<A, B, C>> {
    public JediTripeEvent(Triple<A, B, C> value) {
        super(value);
    }
}
