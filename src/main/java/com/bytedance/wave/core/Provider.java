/*
 * Generic supplier contract whose get returns a T and takes no arguments.
 */
package com.bytedance.wave.core;

import kotlin.Metadata;

@Metadata
public interface Provider<T> {
    T get();
}
