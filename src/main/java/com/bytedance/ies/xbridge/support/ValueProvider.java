/*
 * Generic supplier interface whose single get method returns a value of type V.
 */
package com.bytedance.ies.xbridge.support;

import kotlin.Metadata;

@Metadata
public interface ValueProvider<V> {
    V get();
}
