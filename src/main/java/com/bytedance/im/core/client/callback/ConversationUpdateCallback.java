package com.bytedance.im.core.client.callback;

/**
 * Gets each conversation once its update is stored, or the error that stopped the update.
 */
public interface ConversationUpdateCallback<T> extends ResultCallback2<T> {
}
