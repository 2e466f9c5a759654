package com.bytedance.im.core.client.callback;

/**
 * Gets a page of conversations, or the error that stopped the load.
 */
public interface ConversationListCallback<T> extends ResultCallback2<T> {
}
