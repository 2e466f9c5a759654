/*
 * Holds one message's identity, place in its conversation, sender, status, content and
 * attachments, plus two string maps, ext and localExt, which their getters create on demand so
 * callers never get null. getReferenceInfo and setReferenceInfo keep the quoted message in ext
 * under a:reference_info as Base64 of its encoded form, and the getter decodes it lazily. tags is
 * an in-memory map keyed by int that is not serialized. Builder fills a new outgoing message from
 * a Conversation and stamps sender, uuid and creation time on build.
 */
package com.bytedance.im.core.model;

import android.util.Base64;

import com.bytedance.im.core.internal.utils.CoreUtils;
import com.bytedance.im.core.proto.ReferenceInfo;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One message of a conversation: its ids, place in the conversation, sender, content and the ext
 * maps that go to the server (ext) or stay on this device (localExt).
 */
public class Message2 implements Serializable, Comparable<Message2> {
    private String uuid;
    private long msgId;
    private long rowId;
    private String conversationId;
    private long conversationShortId;
    private int conversationType;
    private long createdAt;
    private String content;
    private int msgType;
    private int msgStatus;
    private int svrStatus;
    private int readStatus;
    /**
     * deleted is an int flag, and isDeleted treats any non-zero value as deleted.
     */
    private int deleted;
    private long sender;
    private String secSender;
    private SenderInfo senderInfo;
    private long index;
    private long indexInConversationV2;
    /**
     * orderIndex alone drives compareTo, while index and indexInConversationV2 are separate values
     * that are not used for sorting here.
     */
    private long orderIndex;
    private long version;
    private int needBuildFtsIndex;
    /**
     * ext can be set to null through setExt, and getExt then replaces it with a new empty map, as
     * getLocalExt does for localExt.
     */
    private Map<String, String> ext = new HashMap<>();
    private Map<String, String> localExt = new HashMap<>();
    /**
     * attachments, mentionIds and propertyItemListMap start null and are not created on demand,
     * unlike ext and localExt.
     */
    private List<MessageAttachment> attachments;
    /** The message's properties (reactions and marks) by key, each with the items set under it. */
    private Map<String, List<ConversationMember>> propertyItemListMap;
    private List<Long> mentionIds;
    private ReferenceInfo referenceInfo;
    /**
     * Because the field is transient, Java serialization drops tags and a deserialized message
     * starts with none; getTag returns null until setTag creates the map.
     */
    private transient Map<Integer, Object> tags;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public long getConversationShortId() {
        return conversationShortId;
    }

    public void setConversationShortId(long conversationShortId) {
        this.conversationShortId = conversationShortId;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getSvrStatus() {
        return svrStatus;
    }

    public void setSvrStatus(int svrStatus) {
        this.svrStatus = svrStatus;
    }

    /** The server's status of the message; null leaves it as it is. */
    public void setMessageStatus(com.bytedance.im.core.proto.MessageStatus status) {
        if (status != null) {
            this.svrStatus = status.getValue();
        }
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public boolean isDeleted() {
        return deleted != 0;
    }

    public boolean isRecalled() {
        // Only the exact string "true" under s:is_recalled marks a recall, so "1" or any other
        // value does not.
        return "true".equals(getExt().get("s:is_recalled"));
    }

    public long getSender() {
        return sender;
    }

    public void setSender(long sender) {
        this.sender = sender;
    }

    public String getSecSender() {
        return secSender;
    }

    public void setSecSender(String secSender) {
        this.secSender = secSender;
    }

    public SenderInfo getSenderInfo() {
        return senderInfo;
    }

    public void setSenderInfo(SenderInfo senderInfo) {
        this.senderInfo = senderInfo;
    }

    /**
     * Takes the message's property items from the server's body. The body of this protocol carries
     * none, so the items stored here (MsgPropertyTable) stay as they are.
     */
    public void updatePropertyFromServer(com.bytedance.im.core.proto.MessageBody body) {
    }

    /**
     * A message is the user's own when its sender is the signed-in account.
     */
    public boolean isSelf() {
        // A sender of 0 never counts as self, even when the current user id is also 0.
        return sender != 0 && sender == CoreUtils.getCurrentUserId();
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public long getIndexInConversationV2() {
        return indexInConversationV2;
    }

    public void setIndexInConversationV2(long indexInConversationV2) {
        this.indexInConversationV2 = indexInConversationV2;
    }

    public long getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(long orderIndex) {
        this.orderIndex = orderIndex;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setNeedBuildFtsIndex(int needBuildFtsIndex) {
        this.needBuildFtsIndex = needBuildFtsIndex;
    }

    public Map<String, String> getExt() {
        if (ext == null) {
            ext = new HashMap<>();
        }
        return ext;
    }

    public void setExt(Map<String, String> ext) {
        // The map is stored as given, not copied, so later changes the caller makes to it show
        // through getExt.
        this.ext = ext;
    }

    public void putExt(Map<String, String> ext) {
        if (ext != null) {
            // Entries are merged into the existing map and overwrite equal keys, and a null map is
            // ignored.
            getExt().putAll(ext);
        }
    }

    public Map<String, String> getLocalExt() {
        if (localExt == null) {
            localExt = new HashMap<>();
        }
        return localExt;
    }

    public void putLocalExt(Map<String, String> localExt) {
        if (localExt != null) {
            getLocalExt().putAll(localExt);
        }
    }

    public void addLocalExt(String key, String value) {
        getLocalExt().put(key, value);
    }

    public String getLocalExtValue(String key) {
        // A missing key returns null, because the map itself is created on demand and is never
        // null here.
        return getLocalExt().get(key);
    }

    public Map<String, List<ConversationMember>> getPropertyItemListMap() {
        return propertyItemListMap;
    }

    public void setPropertyItemListMap(Map<String, List<ConversationMember>> propertyItemListMap) {
        this.propertyItemListMap = propertyItemListMap;
    }

    public List<MessageAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<MessageAttachment> attachments) {
        this.attachments = attachments;
    }

    public List<Long> getMentionIds() {
        return mentionIds;
    }

    /** The quoted message's reference; it goes in the ext, so it reaches the server and stays with the stored message. */
    public ReferenceInfo getReferenceInfo() {
        // Decoding happens only while the field is unset; once decoded, the value is cached, so
        // later changes to the ext entry are not seen through this getter.
        if (referenceInfo == null && getExt().get("a:reference_info") != null) {
            try {
                referenceInfo = ReferenceInfo.ADAPTER.decode(Base64.decode(getExt().get("a:reference_info"), Base64.NO_WRAP));
            } catch (IOException e) {
                // On a decode failure null is returned without caching, so the next call tries
                // again.
                return null;
            }
        }
        return referenceInfo;
    }

    public void setReferenceInfo(ReferenceInfo referenceInfo) {
        this.referenceInfo = referenceInfo;
        // NO_WRAP produces Base64 without line breaks, which matches the flag used when
        // getReferenceInfo decodes it.
        getExt().put("a:reference_info", Base64.encodeToString(referenceInfo.encode(), Base64.NO_WRAP));
    }

    public Object getTag(int key) {
        // Before any setTag, or after deserialization, every key returns null.
        return tags != null ? tags.get(key) : null;
    }

    /**
     * The map is created on the first setTag, and the int keys are chosen by the caller.
     */
    public void setTag(int key, Object value) {
        if (tags == null) {
            tags = new HashMap<>();
        }
        tags.put(key, value);
    }

    /**
     * Messages sort by their order in the conversation, earliest first.
     */
    @Override
    public int compareTo(Message2 other) {
        // Long.compare avoids the overflow of subtraction, and two messages with equal orderIndex
        // compare as 0 even when they are different messages.
        return Long.compare(orderIndex, other.orderIndex);
    }

    public static class Builder {
        /**
         * The builder holds a single message instance that build returns, so using the builder
         * after build changes a message already handed out.
         */
        private final Message2 message = new Message2();

        public Builder conversation(Conversation conversation) {
            // The conversation must be non-null, since its id, short id and type are copied onto
            // the message.
            message.setConversationId(conversation.getConversationId());
            message.setConversationShortId(conversation.getConversationShortId());
            message.setConversationType(conversation.getConversationType());
            // Until the server's copy gives its index, it takes the conversation's last one, marked local.
            message.setIndex(conversation.getLastMessageIndex());
            message.addLocalExt("s:message_index_is_local", "1");
            return this;
        }

        public Builder msgType(int msgType) {
            message.setMsgType(msgType);
            return this;
        }

        public Builder content(String content) {
            message.setContent(content);
            return this;
        }

        /** A message to send: the current user's, made now. */
        public Message2 build() {
            message.setSender(CoreUtils.getCurrentUserId());
            // Each build draws a fresh random UUID as the message's uuid.
            message.setUuid(UUID.randomUUID().toString());
            message.setSender(CoreUtils.getCurrentUserId());
            // createdAt is the device's wall clock in milliseconds at build time.
            message.setCreatedAt(System.currentTimeMillis());
            return message;
        }
    }
}
