package com.bytedance.ies.im.core.sender;

import com.bytedance.ies.im.core.api.reboot.DefaultConfig;
import com.bytedance.ies.im.core.api.reboot.SessionInfo;
import com.bytedance.ies.im.core.impl.MessageOperator;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MessageAttachment;
import com.bytedance.im.core.proto.ReferenceInfo;

import java.util.List;
import java.util.Map;

/**
 * One send request: the contents to send into a conversation, what goes along with them, and the
 * messages built from them.
 */
public class MessageInfo {
    public String conversationId;
    public List<? extends DefaultConfig> contents;
    public List<? extends MessageAttachment> attachments;
    public SessionInfo sessionInfo;
    public Map<String, String> ext;
    public Map<String, String> localExt;
    public ReferenceInfo referenceInfo;
    /**
     * Passed on to the listeners with the built messages; a silent send tells them not to alert.
     */
    public boolean silent;
    /**
     * Told the outcome of each message; may be null.
     */
    public ResultCallback2<Message2> callback;
    /**
     * Null until prepare has built them.
     */
    public List<Message2> messages;

    /**
     * A request needs a conversation and something to send.
     */
    public boolean isValid() {
        return conversationId != null && contents != null && !contents.isEmpty();
    }

    /**
     * Builds the messages once, in the conversation as it is known now.
     */
    public void prepare() {
        if (messages == null) {
            messages = MessageOperator.instance.buildMessageList(this);
        }
    }

    /**
     * Sends the built messages into conversation; retry marks a send that waited in a queue.
     */
    public void sendTo(Conversation conversation, boolean retry) {
        if (messages == null || messages.isEmpty()) {
            messages = MessageOperator.instance.buildMessages(conversation.getConversationId(), contents, attachments, sessionInfo, ext, localExt, referenceInfo);
        }
        for (Message2 message : messages) {
            MessageOperator.instance.sendInternal(message, callback, 0, null);
        }
    }

    @Override
    public String toString() {
        return "MessageInfo{conversationId=" + conversationId + ", contents=" + (contents != null ? contents.size() : 0)
                + ", silent=" + silent + "}";
    }
}
