/*
 * Wraps a list as List<Object> by unchecked cast; the same list is kept, not copied.
 */
package com.bytedance.wave.core;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ValueList {
    public final List<Object> values;

    public ValueList(List<? extends Object> list) {
        this.values = (List<Object>) list;
    }
}
