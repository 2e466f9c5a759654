/*
 * Single-method callback that receives a conversation id and a text.
 */
package com.bytedance.ies.im.core.observer;

import kotlin.Metadata;

@Metadata
public interface EventCallback {

    void onEvent(String conversationId, String text);
}
