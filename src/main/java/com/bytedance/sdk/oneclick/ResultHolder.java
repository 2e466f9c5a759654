/*
 * Pairs an AuthCallback with a result value; the value is fixed, but the callback can be replaced.
 */
package com.bytedance.sdk.oneclick;

import com.bytedance.sdk.auth.core.AuthCallback;

public class ResultHolder<T> {
    public AuthCallback callback;

    public final T value;

    public ResultHolder(AuthCallback callback, T value) {
        this.callback = callback;
        this.value = value;
    }
}
