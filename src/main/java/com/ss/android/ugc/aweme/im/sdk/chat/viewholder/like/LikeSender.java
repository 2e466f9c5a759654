/*
 * Sends analytics events through EventReporter from a single shared INSTANCE with no state of its
 * own. Each report method first offers its arguments to PatchProxy and returns early if the proxy
 * reports isSupported. Conversation events start from buildConversationParams, which hashes the
 * conversation id. Message events start from buildMessageParams, which adds the sender, a
 * message-type label from getMessageType and the raw conversation id. Methods that take an id or a
 * message skip the event when the required value is null, except reportBubbleShow.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.constants.ConversationType2;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.utils.Md5Utils;

import kotlin.Metadata;

@Metadata
public final class LikeSender {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LikeSender INSTANCE = new LikeSender();

    public final void reportEmojiFeedbackShow(Message2 message2) {
        // A supported proxy call replaces the whole body, so no event is sent.
        if (PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 15989).isSupported) {
            return;
        }
        String conversationId = message2.getConversationId();
        // Without a conversation id there is nothing to hash, so no event is sent.
        if (conversationId != null) {
            int conversationType = message2.getConversationType();
            // Only ConversationType2.GROUP_CHAT maps to "group"; every other type, including
            // unknown ones, is reported as "private".
            String str = conversationType == ConversationType2.GROUP_CHAT ? "group" : "private";
            EventReporter.onEvent("chat_emoji_feedback_show", buildConversationParams(conversationId).appendParam("chat_type", str).params);
        }
    }

    public final void reportEmojiFeedbackCancel(String str, int i) {
        if (PatchProxy.proxy(new Object[]{str, Integer.valueOf(i)}, this, changeQuickRedirect, false, 15991).isSupported) {
            return;
        }
        // The conversation type i uses the same group/private mapping as reportEmojiFeedbackShow,
        // but the caller passes it directly instead of reading it from a message.
        if (str != null) {
            EventReporter.onEvent("chat_emoji_feedback_cancel", buildConversationParams(str).appendParam("chat_type", i == ConversationType2.GROUP_CHAT ? "group" : "private").params);
        }
    }

    public final void reportBubbleShow(Message2 message2) {
        if (PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 15990).isSupported) {
            return;
        }
        // message2 must not be null: unlike reportBubbleExit, this method does not check it, and
        // buildMessageParams calls methods on it.
        EventReporter.onEvent("bubble_message_show", buildMessageParams(message2).params);
    }

    public final void reportEmojiFeedbackSend(String str, int i, String str2) {
        if (PatchProxy.proxy(new Object[]{str, Integer.valueOf(i), str2}, this, changeQuickRedirect, false, 15988).isSupported) {
            return;
        }
        // The event is sent only when both the conversation id and the emoji name are non-null.
        if (!(str2 == null || str == null)) {
            EventReporter.onEvent("chat_emoji_feedback_send", buildConversationParams(str).appendParam("chat_type", i == ConversationType2.GROUP_CHAT ? "group" : "private").appendParam("emoji_name", str2).params);
        }
    }

    public final void reportBubbleExit(Message2 message2, String str) {
        if (PatchProxy.proxy(new Object[]{message2, str}, this, changeQuickRedirect, false, 15995).isSupported) {
            return;
        }
        if (message2 != null) {
            // exit_method is appended exactly as given, including null.
            EventReporter.onEvent("bubble_message_exit", buildMessageParams(message2).appendParam("exit_method", str).params);
        }
    }

    public final void reportEmojiFeedbackDetail(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 15997).isSupported) {
            return;
        }
        if (str != null) {
            // Carries only the hashed conversation_id, with no chat_type.
            EventReporter.onEvent("chat_emoji_feedback_group_detail", buildConversationParams(str).params);
        }
    }

    private final EventParamsBuilder buildConversationParams(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 15987);
        if (proxy.isSupported) {
            return (EventParamsBuilder) proxy.result;
        }
        // The conversation id is passed through Md5Utils.md5String, so events report the hash and
        // never the raw id.
        return EventParamsBuilder.newBuilder().appendParam("conversation_id", Md5Utils.md5String(str));
    }

    private final EventParamsBuilder buildMessageParams(Message2 message2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 15996);
        if (proxy.isSupported) {
            return (EventParamsBuilder) proxy.result;
        }
        // The sender is converted with String.valueOf, and the conversation id is appended as is,
        // without the hashing that buildConversationParams applies.
        return EventParamsBuilder.newBuilder().appendParam("to_user_id", String.valueOf(message2.getSender())).appendParam("message_type", getMessageType(message2)).appendParam("conversation_id", message2.getConversationId());
    }

    private final String getMessageType(Message2 message2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 15992);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Maps msgType 5 to "GIF", 7 to "text", 8 and 77 to "video", and 83 to "ref"; any other
        // value, such as 12, falls through to "card".
        int msgType = message2.getMsgType();
        if (msgType != 5) {
            if (msgType != 77) {
                if (msgType != 83) {
                    if (msgType != 7) {
                        if (msgType != 8) {
                            return "card";
                        }
                        return "video";
                    }
                    return "text";
                }
                return "ref";
            }
            return "video";
        }
        return "GIF";
    }
}
