package com.bytedance.im.core.search.model;

import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.Message2;

/**
 * One conversation found by a local search: its ids and type, title, hint and unread count, and the
 * matching message when there is just one.
 */
public class SearchResult {
    public String convId;
    public long shortId;
    public int convType;
    public int unreadCount;
    public String title;
    public String hint;
    public ConversationCoreInfo coreInfo;
    public Message2 message;
    public String memberId;
    public String secUid;
    public int msgCount;
    public long maxTime;
}
