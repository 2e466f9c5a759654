/*
 * Two-way result callback: onSuccess gets the result, onFailure the ImError.
 */
package com.bytedance.im.core.client.callback;

import com.bytedance.im.core.model.ImError;

public interface ResultCallback2<T> {
    void onSuccess(T result);

    void onFailure(ImError error);
}
