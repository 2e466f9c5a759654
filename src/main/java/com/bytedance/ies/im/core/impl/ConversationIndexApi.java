/*
 * A singleton facade that serves the chat-history API from the SDK's full-text search helpers,
 * forwarding arguments unchanged and returning their results directly. The queries go through the
 * FtsSearchMsgHelper or FtsSearchQuery singletons, and clearCache goes to the static index build.
 */
package com.bytedance.ies.im.core.impl;

import com.bytedance.ies.im.core.api.conversation.ChatHistoryManager;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.search.FtsSearchMsgHelper;
import com.bytedance.im.core.search.FtsSearchQuery;
import com.bytedance.im.core.search.model.SearchResult;

import java.util.List;

public final class ConversationIndexApi extends ChatHistoryManager {
    public static final ConversationIndexApi INSTANCE = new ConversationIndexApi();

    @Override
    public void clearCache() {
        // Only starts an index build through the helper; nothing is removed within this class.
        FtsSearchMsgHelper.buildIndexAsync();
    }

    @Override
    public List<SearchResult> getUnreadList(String str, int i) {
        return FtsSearchMsgHelper.getInstance().queryConversationByMsg(str, i);
    }

    @Override
    public List<ConversationCoreInfo> getMessages(String str) {
        // Uses FtsSearchQuery rather than FtsSearchMsgHelper, unlike the other queries here.
        return FtsSearchQuery.getInstance().queryConversations(str);
    }

    @Override
    public List<Message2> getMessagesFromCursor(String str, int i, String str2) {
        return FtsSearchMsgHelper.getInstance().queryConversationMsgByGroupId(str, i, str2);
    }
}
