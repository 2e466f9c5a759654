/*
 * State wrapper that can produce an updater holding a different value.
 */
package com.bytedance.jedi.state;

import kotlin.Metadata;

@Metadata
public interface StateUpdater<T> {
    <V> StateUpdater<V> withValue(V v);
}
