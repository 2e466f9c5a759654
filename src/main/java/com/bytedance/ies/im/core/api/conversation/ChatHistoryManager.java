/*
 * Abstract history and search API whose concrete instance comes from the internal ImCore. Callers
 * reach it through Companion.getManager() or getInstance(), which are equivalent and query the
 * internal service again on each call.
 */
package com.bytedance.ies.im.core.api.conversation;

import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.search.model.SearchResult;
import com.bytedance.ies.im.core.api.ImInternals;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class ChatHistoryManager {

    public abstract List<ConversationCoreInfo> getMessages(String uuid);

    public abstract List<Message2> getMessagesFromCursor(String conversationId, int limit, String cursor);

    /**
     * 获取指定联系人会话
     */
    public abstract List<SearchResult> getUnreadList(String keyword, int limit);

    /**
     * 清除所有数据
     */
    public abstract void clearCache();

    public static final class Companion {
        public Companion() {
        }

        public final ChatHistoryManager getManager() {
            // Backed by getAccountInfo() on the internal service.
            return ImInternals.getInternalService().getAccountInfo();
        }

        /**
         * Same result as getManager().
         */
        public final ChatHistoryManager getInstance() {
            return getManager();
        }

        /**
         * The DefaultConstructorMarker argument is ignored; it only lets the static Companion
         * field be built by passing a null marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
