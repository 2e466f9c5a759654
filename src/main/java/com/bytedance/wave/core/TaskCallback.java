/*
 * Combines value delivery from Consumer with the TaskListener lifecycle callbacks in one type and
 * adds no members of its own.
 */
package com.bytedance.wave.core;

import kotlin.Metadata;

@Metadata
public interface TaskCallback<T> extends Consumer<T>, TaskListener {
}
