/*
 * Base for the work a TaskNode runs; by default messages are ignored, and tryCancel hands null to
 * the callback at once and returns false.
 */
package com.bytedance.wave.core;

import kotlin.Metadata;

@Metadata
public abstract class TaskExecutor {

    public abstract void execute(ValueList list, Sink sink);

    public void onMessage(Object msg) {
    }

    public boolean tryCancel(TaskCause cause, ValueCallback callback) {
        callback.onValue(null);
        return false;
    }
}
