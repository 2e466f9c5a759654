package com.bytedance.im.core.internal.task;

/**
 * Work run off the main thread by TaskExecutor; its result goes to the task's callback.
 */
public interface AsyncTask2<T> {
    T onRun();
}
