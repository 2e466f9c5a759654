package com.ss.android.ugc.aweme.im.sdk.chat;

import com.bytedance.im.core.model.Message2;

import java.util.List;

/**
 * Gives the messages a chat screen shows, for the parts of it (the reply box) that look a
 * message up by its index.
 */
public interface MessageListProvider {
    List<Message2> getMessageList();
}
