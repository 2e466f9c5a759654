package com.bytedance.im.core.client.callback;

import com.bytedance.im.core.model.ImError;

/**
 * Receives one page of a list: the items, the cursor of the next page, and whether there is one.
 */
public interface ListCallback<T> {
    void onSuccess(T items, long nextCursor, boolean hasMore);

    void onFailure(ImError error);
}
