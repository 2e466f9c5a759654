/*
 * Receives adapter events: first message shown, an item changed, the message list changed, and
 * status text.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import com.bytedance.im.core.model.Message2;

import java.util.List;

public interface MessageAdapterListener {
    void onFirstMessageVisible();

    void onItemChanged(Object adapter, int itemPosition);

    void onMessagesChanged(List<Message2> list);

    void onStatusChanged(String str);
}
