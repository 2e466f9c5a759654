package com.bytedance.location.sdk.data.locate;

/**
 * The outcome of one SDK task: its result, or an error code and message.
 */
public interface ResultCallback2<T> {
    void onSuccess(T result);

    void onFailure(int errCode, String errMsg);
}
