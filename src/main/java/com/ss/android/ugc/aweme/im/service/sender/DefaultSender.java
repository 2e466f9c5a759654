/*
 * Sender implementation whose send does nothing, so every message passed to it is discarded.
 */
package com.ss.android.ugc.aweme.im.service.sender;

import com.ss.android.ugc.aweme.im.service.model.TimingTextInfo;

public class DefaultSender implements Sender {
    @Override
    public void send(String text, String conversationId, int msgType, String uuid, SenderTag tag, TimingTextInfo timingTextInfo) {
    }
}
