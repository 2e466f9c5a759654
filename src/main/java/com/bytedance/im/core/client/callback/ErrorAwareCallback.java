package com.bytedance.im.core.client.callback;

import com.bytedance.im.core.model.ImError;

/**
 * A result callback that also hears the error state of a result that still arrived.
 */
public interface ErrorAwareCallback<T> extends ResultCallback2<T> {
    void deliverWithError(T result, ImError error);
}
