/*
 * Joins a readable current value from Provider with the write operations of TaskSink; TaskNode
 * reads its NodeState through get.
 */
package com.bytedance.wave.core;

import kotlin.Metadata;

@Metadata
public interface TaskStream<T> extends Provider<T>, TaskSink {
}
