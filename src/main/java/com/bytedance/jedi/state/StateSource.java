/*
 * Memberless marker type used as the key for caches and emitters.
 */
package com.bytedance.jedi.state;

import kotlin.Metadata;

@Metadata
public interface StateSource<T> {
}
