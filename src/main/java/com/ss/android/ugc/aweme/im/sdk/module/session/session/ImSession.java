package com.ss.android.ugc.aweme.im.sdk.module.session.session;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.ReadIndexInfo;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiContent;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import imsaas.com.ss.android.ugc.aweme.im.service.model.SessionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for sessions backed by an IM conversation. The identity is conversationId, and read-receipt
 * state is kept in readers, readCount, memberCount and status.
 */
public abstract class ImSession extends SessionRequest {
    public String conversationId;
    public List<Long> readers = new ArrayList();
    public int readCount;
    public int memberCount;
    public SendStatus status = SendStatus.SUCCESS;
    public boolean pinned = false;

    @Override
    public String getIdentity() {
        return conversationId;
    }

    @Override
    public void initFields() {
    }

    /**
     * Called by the converter once every field is set; runs initFields again on the filled
     * session.
     */
    public void finishInit() {
        initFields();
    }

    public enum SendStatus {
        SENDING,
        FAILED,
        SUCCESS,
        HAS_READ
    }

    public boolean isAllRead() {
        // Needs HAS_READ and a positive memberCount, so a session with zero known members is never
        // all read, even when readCount is also 0.
        return status == SendStatus.HAS_READ && memberCount > 0 && readCount == memberCount;
    }

    /**
     * 获取会话的最后一条消息
     */
    public Message2 wrapAction() {
        // Returns null both when no conversation has this id and when the conversation has no last
        // message.
        Conversation conversation = ConversationManager.getInstance().getConversationByConvId(conversationId);
        return conversation != null ? conversation.getLastMessage() : null;
    }

    public boolean isLastMessageFromSelf() {
        Conversation session = ConversationManager.getInstance().getConversationByConvId(conversationId);
        if (session != null && session.getLastMessage() != null) {
            Message2 m = session.getLastMessage();
            int type = m.getMsgType();
            // A recalled last message never counts as sent by self, whatever its sender.
            if (m.isRecalled()) {
                return false;
            }

            // For any of the listed message types the result is false. Only other types report the
            // sender through isSelf.
            if ((type != 1)
                    && (type != 9995)
                    && (type != 1007)
                    && (type != 1002)
                    && (type != 1001)
                    && (type != 1010)
                    && (type != 1011)
                    && (type != 2000)
                    && (type != 1006)
                    && (type != 1008)
                    && (type != 1017)
                    && (type != 1012)
                    && (type != 9996)
                    && (type != 1009)
                    && (type != 13)) {
                return m.isSelf();
            }

        }
        return false;
    }

    /**
     * Returns a (hint, light icon) pair only when the last message is EmojiContent of type 506
     * with a non-empty light icon. Otherwise it returns null.
     */
    public Pair<String, String> getEmojiHint() {
        Message2 message = wrapAction();
        if (MessageUtils.isEmojiMessage(message)) {
            BaseContent content = MessageContentUtils.content(message);
            if (content instanceof EmojiContent && ((EmojiContent)content).getType() == 506
                    && !TextUtils.isEmpty(((EmojiContent)content).getLightIcon())) {
                return new Pair<String, String>(((EmojiContent)content).getMsgHint(), ((EmojiContent)content).getLightIcon());
            }
        }
        return null;
    }

    /**
     * 0 and 1 map to SENDING and 3 maps to FAILED. 2, 5 and every unlisted code fall back to
     * SUCCESS.
     */
    public static SendStatus statusFromCode(int code) {
        SendStatus status = SendStatus.SUCCESS;
        switch (code) {
            case 0:
            case 1:
                status = SendStatus.SENDING;
                break;
            case 2:
            case 5:
                status = SendStatus.SUCCESS;
                break;
            case 3:
                status = SendStatus.FAILED;
                break;
            default:
                break;
        }
        return status;
    }

    /**
     * A non-ImSession input yields an empty model. Readers are passed only when the last message
     * is from self. lastMsgId stays unset when there is no last message.
     */
    public static SessionModel toSessionModel(SessionRequest session) {
        SessionModel model = new SessionModel();
        if (session instanceof ImSession) {
            ImSession conversation = (ImSession) session;
            if (conversation.isLastMessageFromSelf()) {
                model.setReaders(conversation.readers);
            }
            Message2 m = conversation.wrapAction();
            if(m != null) {
                model.setLastMsgId(m.getMsgId());
            }
        }
        return model;
    }

    public void setReaders(List<Long> readers) {
        // Clears and refills the existing list instead of swapping the reference, so anything
        // already holding this.readers sees the new contents.
        this.readers.clear();
        this.readers.addAll(readers);
    }

    /**
     * 根据最后一条消息和已读信息判断状态：发送中、失败、成功或已读
     */
    public static SendStatus resolveStatus(ImSession session, Message2 lastMessage, ReadIndexInfo readIndexInfo) {
        // A missing message or session is treated as a failed send.
        if (lastMessage == null || session == null) {
            AppLogger.log("lastMsg or session is null");
            return SendStatus.FAILED;
        }
        if (readIndexInfo == null) {
            return statusFromCode(lastMessage.getMsgStatus());
        } else {
            // Read info is used only when it refers to this exact last message and that message is
            // our own. Otherwise the plain send status applies.
            if (lastMessage.getMsgId() != readIndexInfo.msgId || !lastMessage.isSelf()) {
                AppLogger.log("not belong to self");
                return statusFromCode(lastMessage.getMsgStatus());
            }
            // Runs before the status checks, so memberCount is refreshed even when the result is
            // FAILED or SENDING.
            updateMemberCount(session, readIndexInfo);

            if (lastMessage.getMsgStatus() == 3) {
                return SendStatus.FAILED;
            }
            if (lastMessage.getMsgStatus() == 1 || lastMessage.getMsgStatus() == 0) {
                return SendStatus.SENDING;
            } else if (lastMessage.getMsgStatus() == 2 || lastMessage.getMsgStatus() == 5) {
                // Only a delivered message (status 2 or 5) can become HAS_READ.
                return applyReadReceipt(session, readIndexInfo);
            }
            return SendStatus.SUCCESS;
        }
    }

    public static SendStatus applyReadReceipt(ImSession session, ReadIndexInfo readIndexInfo) {
        // A null or empty reader list leaves readCount and readers unchanged and reports SUCCESS.
        if (readIndexInfo.readUidList != null && readIndexInfo.readUidList.size() > 0) {
            int hasReadCount = readIndexInfo.readUidList.size();

            session.readCount = hasReadCount;
            session.setReaders(readIndexInfo.readUidList);
            AppLogger.log("session id " + session.getIdentity() + " hasReadCount " + hasReadCount);

            return SendStatus.HAS_READ;
        }
        return SendStatus.SUCCESS;
    }
    public static void updateMemberCount(ImSession session, ReadIndexInfo readIndexInfo) {
        Conversation sessionImpl = ConversationManager.getInstance().getConversationByConvId(session.getIdentity());
        if (sessionImpl != null && sessionImpl.getMemberIds() != null) {
            // One id is excluded from the count. For example, 3 member ids give memberCount 2.
            session.memberCount = sessionImpl.getMemberIds().size() - 1;
        } else if (readIndexInfo.allUidList != null) {
            int allChatCount = readIndexInfo.allUidList.size();
            AppLogger.log("session id" + session.getIdentity() + " all chat count " + allChatCount);
            // This fallback uses the full list size without subtracting one.
            session.memberCount = allChatCount;
        } else {
            // With neither source available, memberCount keeps its previous value.
            AppLogger.log("model.getAllUidList() is null");
        }
    }
}
