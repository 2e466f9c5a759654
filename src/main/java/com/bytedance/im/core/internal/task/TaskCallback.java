package com.bytedance.im.core.internal.task;

/**
 * Receives on the main thread the result of an AsyncTask2.
 */
public interface TaskCallback<T> {
    void onCallback(T data);
}
