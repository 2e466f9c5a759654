/*
 * Holds one conversation's state in plain fields, set and read through accessors, with a few
 * checks derived from them. The type code (1 single, 2 group) and a nonzero inbox type decide the
 * chat kind and box. The mute and stick-top flags come from the setting info's ext, and two more
 * flags from the local ext. The local ext is made lazily on first read, so the flag checks never
 * see a null map. Being Serializable, every non-transient field, including the nested infos, lists
 * and maps, belongs to its serialized form.
 */
package com.bytedance.im.core.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A conversation as the SDK keeps it: ids and type, members, the last message and the read and
 * unread state, with the ext map that stays on this device.
 */
public class Conversation implements Serializable {
    /**
     * Type codes matched by isSingleChat and isGroupChat; any other conversationType makes both
     * checks false.
     */
    private static final int SINGLE_CHAT = 1;
    private static final int GROUP_CHAT = 2;

    private String conversationId;
    private long conversationShortId;
    private int conversationType;
    private int inboxType;
    private ConversationCoreInfo coreInfo;
    private ConversationSetting settingInfo;
    private ConversationParticipant member;
    /**
     * The id list and memberCount are set separately, and nothing here keeps the count equal to
     * the list's size.
     */
    private List<Long> memberIds;
    private int memberCount;
    private List<ConversationParticipant> singleChatMembers;
    /**
     * The last message and its two index values are stored independently; setting one does not
     * update the others.
     */
    private Message2 lastMessage;
    private long lastMessageIndex;
    private long lastMessageOrderIndex;
    private long maxIndexV2;
    private long readIndex;
    private long readIndexV2;
    /**
     * The unread count is a long, while the badge counts are ints.
     */
    private long unreadCount;
    private int badgeCount;
    private int readBadgeCount;
    /**
     * Both message lists are kept as the reference given, with no copy and no null check.
     */
    private List<Message2> unreadGroupOwnerMessages;
    private List<Message2> unreadSelfMentionedMessages;
    private String draftContent;
    private long draftTime;
    private long sortOrder;
    private String ticket;
    private long updatedTime;
    /**
     * Null until set or first read; getLocalExt then puts an empty HashMap here.
     */
    private Map<String, String> localExt;
    private boolean hasMore;
    private long strangerVersion;
    private boolean isMember;
    private boolean stranger;
    private boolean dissolved;
    private boolean temp;
    private boolean local;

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

    public int getInboxType() {
        return inboxType;
    }

    public void setInboxType(int inboxType) {
        this.inboxType = inboxType;
    }

    public ConversationCoreInfo getCoreInfo() {
        return coreInfo;
    }

    public void setCoreInfo(ConversationCoreInfo coreInfo) {
        this.coreInfo = coreInfo;
    }

    public ConversationSetting getSettingInfo() {
        return settingInfo;
    }

    public void setSettingInfo(ConversationSetting settingInfo) {
        this.settingInfo = settingInfo;
    }

    public ConversationParticipant getMember() {
        return member;
    }

    public List<Long> getMemberIds() {
        return memberIds;
    }

    public void setMemberIds(List<Long> memberIds) {
        this.memberIds = memberIds;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public List<ConversationParticipant> getSingleChatMembers() {
        return singleChatMembers;
    }

    public void setSingleChatMembers(List<ConversationParticipant> singleChatMembers) {
        this.singleChatMembers = singleChatMembers;
    }

    public Message2 getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(Message2 lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastMessageIndex() {
        return lastMessageIndex;
    }

    public void setLastMessageIndex(long lastMessageIndex) {
        this.lastMessageIndex = lastMessageIndex;
    }

    public long getLastMessageOrderIndex() {
        return lastMessageOrderIndex;
    }

    public void setLastMessageOrderIndex(long lastMessageOrderIndex) {
        this.lastMessageOrderIndex = lastMessageOrderIndex;
    }

    public long getMaxIndexV2() {
        return maxIndexV2;
    }

    public void setMaxIndexV2(long maxIndexV2) {
        this.maxIndexV2 = maxIndexV2;
    }

    public long getReadIndex() {
        return readIndex;
    }

    public void setReadIndex(long readIndex) {
        this.readIndex = readIndex;
    }

    public long getReadIndexV2() {
        return readIndexV2;
    }

    public void setReadIndexV2(long readIndexV2) {
        this.readIndexV2 = readIndexV2;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(long unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public int getReadBadgeCount() {
        return readBadgeCount;
    }

    public void setReadBadgeCount(int readBadgeCount) {
        this.readBadgeCount = readBadgeCount;
    }

    public List<Message2> getUnreadGroupOwnerMessages() {
        return unreadGroupOwnerMessages;
    }

    public void setUnreadGroupOwnerMessages(List<Message2> unreadGroupOwnerMessages) {
        this.unreadGroupOwnerMessages = unreadGroupOwnerMessages;
    }

    public List<Message2> getUnreadSelfMentionedMessages() {
        return unreadSelfMentionedMessages;
    }

    public void setUnreadSelfMentionedMessages(List<Message2> unreadSelfMentionedMessages) {
        this.unreadSelfMentionedMessages = unreadSelfMentionedMessages;
    }

    public String getDraftContent() {
        return draftContent;
    }

    public long getDraftTime() {
        return draftTime;
    }

    public long getSortOrder() {
        return sortOrder;
    }

    public String getTicket() {
        return ticket;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * Keeps the caller's map itself, so later writes through getLocalExt land in that same map.
     * Passing null makes the next getLocalExt start a fresh empty map.
     */
    public void setLocalExt(Map<String, String> localExt) {
        this.localExt = localExt;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public long getStrangerVersion() {
        return strangerVersion;
    }

    public void setStrangerVersion(long strangerVersion) {
        this.strangerVersion = strangerVersion;
    }

    public void setStranger(boolean stranger) {
        this.stranger = stranger;
    }

    /**
     * Never returns null: a missing map is replaced by an empty one that stays on the object, so
     * even a read-only caller may turn the field from null into an empty map.
     */
    public Map<String, String> getLocalExt() {
        if (localExt == null) {
            localExt = new HashMap<>();
        }
        return localExt;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public boolean isMember() {
        return isMember;
    }

    public boolean isStranger() {
        return stranger;
    }

    /**
     * Returns the same flag as isStranger, so setStranger changes both answers.
     */
    public boolean isInStrangerBox() {
        return stranger;
    }

    /**
     * Any nonzero inbox type counts as in a box, e.g. 0 gives false and 3 gives true.
     */
    public boolean isInBox() {
        return inboxType != 0;
    }

    public boolean isDissolved() {
        return dissolved;
    }

    /**
     * True only when the setting info and its ext both exist and "mute" maps to exactly "1"; a
     * missing key, "0" or "true" all give false.
     */
    public boolean isMute() {
        return settingInfo != null && settingInfo.getExt() != null && "1".equals(settingInfo.getExt().get("mute"));
    }

    /**
     * Same rule as isMute, reading the "stick_top" key of the setting info's ext.
     */
    public boolean isStickTop() {
        return settingInfo != null && settingInfo.getExt() != null && "1".equals(settingInfo.getExt().get("stick_top"));
    }

    public boolean isTemp() {
        return temp;
    }

    public boolean isLocal() {
        return local;
    }

    /**
     * Compares the raw type code, so a type of 1 is single and 2 is group, with no other code
     * mapped.
     */
    public boolean isSingleChat() {
        return conversationType == SINGLE_CHAT;
    }

    public boolean isGroupChat() {
        return conversationType == GROUP_CHAT;
    }

    /**
     * A conversation made on this device waits for its info from the server until that arrives.
     */
    public boolean isWaitingInfo() {
        // True only for the string "1" under this key of the local ext. Because it goes through
        // getLocalExt, calling it can create the empty local ext map as a side effect.
        return "1".equals(getLocalExt().get("s:conv_wait_info"));
    }

    public boolean isReadBadgeCountUpdated() {
        // Same pattern as isWaitingInfo: "1" under this local-ext key means the read badge count
        // was updated, anything else or a missing key means not.
        return "1".equals(getLocalExt().get("s:read_badge_count_update"));
    }
}
