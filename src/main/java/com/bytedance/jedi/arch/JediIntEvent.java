package com.bytedance.jedi.arch;

/**
 * An event that carries a number, such as the index of a picked item.
 */
public class JediIntEvent extends Event<Integer> {
    public final int value;

    public JediIntEvent(int value) {
        super(Integer.valueOf(value));
        this.value = value;
    }
}
