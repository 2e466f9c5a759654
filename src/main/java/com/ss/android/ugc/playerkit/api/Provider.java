/*
 * Generic supplier: get() returns a value of type T.
 */
package com.ss.android.ugc.playerkit.api;

public interface Provider<T> {

    T get();
}
