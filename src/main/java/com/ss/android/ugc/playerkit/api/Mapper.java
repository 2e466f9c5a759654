package com.ss.android.ugc.playerkit.api;

/**
 * Maps one value to another.
 */
public interface Mapper<T, R> {
    R apply(T value);
}
