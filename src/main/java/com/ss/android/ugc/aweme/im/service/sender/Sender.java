/*
 * Contract for sending a text with its conversation id, message type, uuid, tag and timing info.
 */
package com.ss.android.ugc.aweme.im.service.sender;

import com.ss.android.ugc.aweme.im.service.model.TimingTextInfo;

public interface Sender {
    void send(String text, String conversationId, int msgType, String uuid, SenderTag tag, TimingTextInfo timingTextInfo);
}
