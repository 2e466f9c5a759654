/*
 * Supplies a ResultCallback2 whose handlers do nothing. Interface calls land in the Object
 * overload, so the Conversation overload runs only when called directly on this type.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.client.callback.ResultCallback2;

/** Callback that ignores both the result and the error. */
@kotlin.Metadata
public final class AdminCallback implements ResultCallback2<Object> {
    @Override
    public void onSuccess(Object t) {
    }

    public void onSuccess(Conversation conversation) {
    }

    @Override
    public void onFailure(ImError error) {
    }
}
