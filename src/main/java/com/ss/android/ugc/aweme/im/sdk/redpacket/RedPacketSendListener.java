/*
 * Callback for red-packet flows: onRedPacketEvent reports a named event with extra data, success
 * and a silent flag, and onRedPacketSent reports a sent message, its content and its outcome.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ChatMessageContent;

import kotlin.Metadata;

@Metadata
public interface RedPacketSendListener {
    void onRedPacketEvent(String event, String extra, boolean success, boolean silent);

    void onRedPacketSent(Message2 message, ChatMessageContent content, boolean success);
}
