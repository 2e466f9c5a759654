package com.ss.android.ugc.sicily.publish.draft.restore;

/**
 * The result one draft-save step delivered.
 */
public final class TaskResult<T> {
    public final T result;

    public TaskResult(T result) {
        this.result = result;
    }
}
