/*
 * Memberless marker type, stored per state source by the cache registry.
 */
package com.bytedance.jedi.cache;

import kotlin.Metadata;

@Metadata
public interface StateCache<K, V> {
}
