/*
 * Callback run on the main thread after a waited-for conversation's message list loads.
 */
package com.bytedance.im.core.internal.utils;

public interface ConMsgListObserver {
    void onMessageListChanged();
}
