/*
 * Produces the full message section for the messages-only search. On subscribe it asks
 * ChatHistoryManager for unread-list matches of keyword, maps each kept match to a RecentChatItem,
 * emits them as one PagedList tagged page 3, then completes. ImSearchViewModel.searchMessages
 * subscribes on the io scheduler and stores the page as messageResult. A match whose conversation
 * is not loaded locally is still kept.
 */
package com.ss.android.ugc.aweme.im.search.ui;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.search.model.SearchResult;
import com.bytedance.ies.im.core.api.conversation.ChatHistoryManager;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.search.model.RecentChatItem;
import com.ss.android.ugc.aweme.im.search.model2.HighlightHolder;
import com.ss.android.ugc.aweme.im.search.model2.PagedList;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class MessageSearchSource<T> implements ObservableOnSubscribe<PagedList<? extends HighlightHolder>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction; each subscription repeats the same query.
     */
    public final String keyword;

    public MessageSearchSource(String str) {
        this.keyword = str;
    }

    @Override
    public final void subscribe(ObservableEmitter<PagedList<? extends HighlightHolder>> emitter) {
        if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 30911).isSupported) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Passes -1 where the combined search passes 10, and no cap is applied afterwards, so
        // every returned match is considered.
        List<SearchResult> results = ChatHistoryManager.Companion.getInstance().getUnreadList(keyword, -1);
        PagedList pagedList = new PagedList(3);
        pagedList.timestamp = currentTimeMillis;
        // The whole result goes out in one page, so hasMore is false and getItemCount counts every
        // item.
        pagedList.hasMore = false;
        ArrayList arrayList = new ArrayList();
        for (SearchResult searchResult : results) {
            RecentChatItem item = new RecentChatItem();
            item.content = searchResult.convId;
            Conversation conv = ConversationManager.Companion.getInstance().getConversationOrNull(searchResult.convId);
            // Conversations with strangers are left out.
            if (conv == null || !conv.isStranger()) {
                item.typeFlags = searchResult.convType;
                item.unreadCount = searchResult.unreadCount;
                item.hint = searchResult.hint;
                item.title = searchResult.title;
                item.conversation = searchResult.coreInfo;
                // With a message, atText comes from the content's wrapMsgHint, flagged as incoming
                // when the message is not the user's own, and createdTime from its order index.
                // Without one, both keep their initial values.
                if (searchResult.message != null) {
                    BaseContent baseContent = MessageContentUtils.content(searchResult.message);
                    item.atText = baseContent == null ? null
                            : baseContent.wrapMsgHint(!searchResult.message.isSelf(),
                                    false,
                                    null,
                                    searchResult.message.getConversationType());
                    item.createdTime = searchResult.message.getOrderIndex();
                }

                // shortId is copied from the search result as is, unlike searchInConversation,
                // which uses the message creation time.
                item.shortId = searchResult.shortId;
                arrayList.add(item);
            }
        }

        pagedList.items = arrayList;
        emitter.onNext(pagedList);
        emitter.onComplete();
    }
}
