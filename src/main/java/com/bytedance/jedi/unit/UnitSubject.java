/*
 * Unit-keyed subject whose response type is also the cached value type.
 */
package com.bytedance.jedi.unit;

import kotlin.Metadata;

@Metadata
public interface UnitSubject<V> extends UnitResponseSubject<V, V> {
}
