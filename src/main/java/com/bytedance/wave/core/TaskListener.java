/*
 * Declares the lifecycle callbacks of a node's state stream; TaskNode routes each failure or
 * success by its isCancel and isPause flags.
 */
package com.bytedance.wave.core;

import kotlin.Metadata;

@Metadata
public interface TaskListener {

    void onStart();

    void onFailed(WaveException exception, boolean isCancel, boolean isPause, HappenTime time);

    void onSucceeded(Object value, boolean isFinal, boolean isCancel, boolean isPause, HappenTime time);

    void onCancel(TaskCause cause);

    void onMsg(Object msg);
}
