package com.bytedance.jedi.arch;

/**
 * An immutable state held by a JediViewModel. A new state replaces the old one only when it is
 * not equal to it, so implementations define equals and hashCode.
 */
public interface State {
}
