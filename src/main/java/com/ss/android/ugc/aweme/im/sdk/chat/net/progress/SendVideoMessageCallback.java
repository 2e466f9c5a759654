/*
 * Kotlin two-argument callback that sendVideoModel attaches to a send. After the send it passes a
 * non-null message of type 30 to VideoMessageSender.retryVideoMessage, with the time captured
 * before sending and no message source.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.progress;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SendVideoMessageCallback extends Lambda implements Function2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from System.currentTimeMillis in sendVideoModel just before the message is built.
     */
    public final long timestamp;

    public final void invoke(Conversation conversation, Message2 message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{conversation, message}, this, changeQuickRedirect, false, 14358);
        if (proxy.isSupported) {
            return;
        }
        // Null messages and other types are ignored; the conversation argument is never read.
        if (message != null && message.getMsgType() == 30) {
            VideoMessageSender.retryVideoMessage(VideoMessageSender.INSTANCE, message, timestamp, null);
        }
    }

    public SendVideoMessageCallback(long j) {
        super(2);
        timestamp = j;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Casts both arguments, so a wrong type throws ClassCastException; the result is always
        // Unit.
        invoke((Conversation) p1, (Message2) p2);
        return Unit.INSTANCE;
    }
}
