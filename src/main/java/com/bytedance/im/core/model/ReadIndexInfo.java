package com.bytedance.im.core.model;

import java.util.List;

/**
 * Read state of one message: the members who have read it, the members who could, and which
 * message of which conversation it is.
 */
public class ReadIndexInfo {
    public final List<Long> readUidList;
    public final List<Long> allUidList;
    public final String conversationId;
    public final long msgId;
    public final long sender;

    public ReadIndexInfo(List<Long> readUidList, List<Long> allUidList, String conversationId, long msgId, long sender) {
        this.readUidList = readUidList;
        this.allUidList = allUidList;
        this.conversationId = conversationId;
        this.msgId = msgId;
        this.sender = sender;
    }
}
