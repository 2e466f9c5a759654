/*
 * Declares a one-method callback that receives a single value of type T and returns nothing.
 */
package com.bytedance.wave.core;

import kotlin.Metadata;

@Metadata
public interface Consumer<T> {

    void accept(T value);
}
