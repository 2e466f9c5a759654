/*
 * Declares the write side of a task's state: cancel, succeed, fail, emit a value that may be
 * final, and finish.
 */
package com.bytedance.wave.core;

import kotlin.Metadata;

@Metadata
public interface TaskSink {

    void cancel(TaskCause cause);

    void succeed(Object value);

    void fail(WaveException exception, HappenTime time);

    void emit(Object value, boolean isFinal, HappenTime time);

    void finish();
}
