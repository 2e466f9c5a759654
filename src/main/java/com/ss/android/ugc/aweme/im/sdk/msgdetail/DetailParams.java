package com.ss.android.ugc.aweme.im.sdk.msgdetail;

import com.bytedance.im.core.model.Message2;

import java.util.List;

/**
 * What the media browser opens with: the conversation, the message it starts at, the messages
 * already loaded around it, where each message's view sat on the chat screen (for the drag
 * animation), and whether the list already holds the latest message.
 */
public final class DetailParams {
    public String conversationId;
    public Message2 startMessage;
    public List<Message2> messages;
    public List<DragViewInfo> viewInfos;
    /**
     * TRUE when the messages already reach the conversation's newest one, so nothing newer is
     * loaded; null when unknown.
     */
    public Boolean isLatest;
}
