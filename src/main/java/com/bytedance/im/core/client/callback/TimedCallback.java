package com.bytedance.im.core.client.callback;

/**
 * A result callback that also hears how long the server took and whether the call succeeded.
 */
public interface TimedCallback<T> extends ResultCallback2<T> {
    void deliver(T result, long backTime, boolean isSuccess);
}
