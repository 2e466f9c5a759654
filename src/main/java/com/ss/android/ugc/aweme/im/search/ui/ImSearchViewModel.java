/*
 * Holds the state of an IM search screen and runs the local search picked by searchType: 0
 * combined, 1 sessions, 2 groups, 3 messages, 4 inside one conversation. setKeyword disposes the
 * previous searchDisposable and starts the search. Each search builds PagedList pages on the io
 * scheduler; on the main thread, page numbers 1, 2, 3 and 5 choose the field each page replaces, a
 * page must be newer by timestamp to be accepted, and resultSignal then fires. The position
 * methods map flat adapter rows onto the sections. When combined mode finds nothing, they read the
 * remoteResult recommendations from searchRemote instead.
 */
package com.ss.android.ugc.aweme.im.search.ui;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ChatHistoryManager;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.im.core.client.constants.ConversationType;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.search.model.SearchResult;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.search.api.ConversationInfo;
import com.ss.android.ugc.aweme.im.search.api.ConversationListResponse;
import com.ss.android.ugc.aweme.im.search.api.ImSearchApi;
import com.ss.android.ugc.aweme.im.search.model.RecentChatItem;
import com.ss.android.ugc.aweme.im.search.fts.ContactResult;
import com.ss.android.ugc.aweme.im.search.fts.FtsContactDao;
import com.ss.android.ugc.aweme.im.search.result.GroupResult;
import com.ss.android.ugc.aweme.im.search.highlight.ImSearchHelper;
import com.ss.android.ugc.aweme.im.search.model2.HighlightHolder;
import com.ss.android.ugc.aweme.im.search.model2.PagedList;
import com.ss.android.ugc.aweme.im.search.model2.PagedListUtils;
import com.ss.android.ugc.aweme.im.search.filter.ContactSearcher;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.network.ApiServiceLocator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

@Metadata
public final class ImSearchViewModel extends ViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Session section (page 1): ContactResult items from FTS and ContactSearcher. It is null until
     * a search emits and is cleared when the keyword becomes empty.
     */
    public PagedList<ContactResult> sessionResult;

    /**
     * Group section (page 2), newest first. It holds three items in combined mode and every match
     * in groups-only mode.
     */
    public PagedList<GroupResult> contactResult;

    /**
     * Message section: page 3 from the message searches, or page 5 from searchInConversation. In
     * mode 4 it backs every row after the first.
     */
    public PagedList<RecentChatItem> messageResult;

    /**
     * Set to true on the main thread each time a page arrives or a search ends without local rows,
     * telling observers to re-read counts and items. Every shown call sets true.
     */
    public final MutableLiveData<Boolean> resultSignal;

    /**
     * Subscription of the current local search. setKeyword disposes it before starting another
     * one, and searchRemote starts a request only when it is null or disposed.
     */
    public Disposable searchDisposable;

    /**
     * Last value given to setKeyword, compared case-insensitively to skip repeats. The combined
     * search's completion passes it to searchRemote.
     */
    public String keyword;

    /**
     * Header row describing the conversation searched in mode 4. It is created on the first
     * searchInConversation run, filled on the io thread and reused by later runs.
     */
    public RecentChatItem currentItem;

    /**
     * Conversation searched in mode 4. When it is null, searchInConversation queries nothing and
     * emits an empty page.
     */
    public String conversationId;

    /**
     * Subscription of the latest recommendation request started by searchRemote.
     */
    public Disposable remoteDisposable;

    /**
     * Epoch milliseconds until which a non-empty remoteResult is reused. Starting at 0, it lets
     * the first searchRemote call always send a request.
     */
    public long cacheExpireTime;

    /**
     * Recommendation page (page 4), shown in place of the local sections while hasNoResults is
     * true.
     */
    public PagedList<RecentChatItem> remoteResult;

    /**
     * Search mode, fixed at construction. Values 0 to 4 select the search in setKeyword and the
     * row layout in the position methods; any other value yields zero rows and null items.
     */
    public final int searchType;
    public static final Companion Companion = new Companion(null);

    /**
     * True only in combined mode, when the sizes PagedListUtils.sizeOf reports for the three
     * sections add up to zero. Other modes never switch to remote results. Every position method
     * checks this first.
     */
    public final boolean hasNoResults() {
        // Like every method here, it first offers its arguments to PatchProxy; when the returned
        // result has isSupported set, its value is used and the code below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30937);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return searchType == 0 && (((PagedListUtils.sizeOf(sessionResult) + PagedListUtils.sizeOf(contactResult))
                + PagedListUtils.sizeOf(messageResult)) == 0);
    }

    /**
     * Row count for the current layout: recommendations when hasNoResults, otherwise the section
     * sizes for the mode. E.g. combined sections of 3, 2 and 0 give 5.
     */
    public final int getItemCount() {
        int count;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30936);
        if (proxyResult.isSupported) {
            count = (Integer) proxyResult.result;
        } else if (hasNoResults()) {
            count = PagedListUtils.sizeOf(remoteResult);
        } else if (searchType == 0) {
            count = (PagedListUtils.sizeOf(sessionResult) + PagedListUtils.sizeOf(contactResult))
                    + PagedListUtils.sizeOf(messageResult);
        } else if (searchType == 1) {
            count = PagedListUtils.sizeOf(sessionResult);
        } else if (searchType == 2) {
            count = PagedListUtils.sizeOf(contactResult);
        } else if (searchType == 3) {
            count = PagedListUtils.sizeOf(messageResult);
        } else if (searchType == 4) {
            // One extra row in front of the messages when there are any.
            count = (PagedListUtils.sizeOf(messageResult) == 0 ? 0 : 1) + PagedListUtils.sizeOf(messageResult);
        } else {
            count = 0;
        }
        return count;
    }

    /**
     * innerType becomes searchType. resultSignal starts with no value, so its observers receive
     * nothing until the first setValue.
     */
    public ImSearchViewModel(int innerType) {
        this.searchType = innerType;
        this.resultSignal = new MutableLiveData<>();
    }

    /**
     * Combined search. It emits up to three pages in order: sessions, groups, then messages when
     * FTS is enabled. Each page is cut to three items. On completion it falls back to searchRemote
     * when all sections came back empty.
     */
    private final void searchAll(final String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 30927).isSupported) {
            return;
        }
        this.searchDisposable = Observable.create(new ObservableOnSubscribe<PagedList<? extends HighlightHolder>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(ObservableEmitter<PagedList<? extends HighlightHolder>> emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this,
                        changeQuickRedirect, false, 30903).isSupported) {
                    return;
                }
                // Every page from one run shares this timestamp; the consumer replaces a section
                // only with a page strictly newer than the one it holds.
                long currentTimeMillis = System.currentTimeMillis();
                List<ContactResult> list = FtsContactDao.INSTANCE.queryContacts(keyword);
                PagedList pagedList = new PagedList(1);
                pagedList.timestamp = currentTimeMillis;
                pagedList.items = list;
                // ContactSearcher matches are appended in place to the list returned by
                // queryContacts, each wrapped in a new ContactResult. A null list throws
                // TypeCastException, which ends the stream through AllSearchErrorLogger.
                Iterator iterator = ContactSearcher.INSTANCE.searchContacts(keyword).iterator();
                while (iterator.hasNext()) {
                    ContactResult contactResult = new ContactResult();
                    contactResult.imConversation = (SessionRequest) iterator.next();
                    List items = pagedList.items;
                    if (items == null) {
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }
                    ((ArrayList) items).add(contactResult);
                }
                List items = pagedList.items;
                if (items != null) {
                    // The sort runs after the merge, so FTS and ContactSearcher matches interleave
                    // by sortKey and initial character.
                    CollectionsKt.sortWith(items, AllOrderComparator.INSTANCE);
                }
                // At most three entries per section; a fourth one means there is more.
                pagedList.hasMore = list.size() >= 4;
                // list is the same object as items, so it already holds the merged, sorted
                // results. E.g. 5 results give hasMore true and keep the first 3 as a subList
                // view.
                if (list.size() > 3) {
                    List subList = list.subList(0, 3);
                    pagedList.items = subList;
                }
                // Each section is emitted as soon as it is built, so observers can update before
                // the next query runs.
                emitter.onNext(pagedList);
                // Groups arrive newest first from queryContactItems and get the same three-item
                // cut.
                List list1 = ImSearchViewModel.queryContactsFor(ImSearchViewModel.this, keyword);
                PagedList pagedList2 = new PagedList(2);
                pagedList2.timestamp = currentTimeMillis;
                pagedList2.hasMore = list1.size() >= 4;
                if (list1.size() > 3) {
                    List subList = list1.subList(0, 3);
                    pagedList2.items = subList;
                } else {
                    pagedList2.items = list1;
                }
                emitter.onNext(pagedList2);
                // With FTS disabled no page 3 is emitted, and messageResult keeps whatever page it
                // held before.
                if (ImSearchHelper.INSTANCE.isFtsEnabled()) {
                    // At most 10 unread-list matches are requested for the combined view.
                    List<SearchResult> receiverResult = ChatHistoryManager.Companion.getInstance().getUnreadList(keyword, 10);
                    PagedList pagedList3 = new PagedList(3);
                    pagedList3.timestamp = currentTimeMillis;
                    ArrayList arrayList = new ArrayList();
                    // i counts only matches that were kept, so skipped stranger conversations do
                    // not use up the three slots.
                    int i = 0;
                    for (SearchResult searchResult : receiverResult) {
                        RecentChatItem subData = new RecentChatItem();
                        subData.content = searchResult.convId;
                        Conversation conv = ConversationManager.Companion.getInstance().getConversationOrNull(searchResult.convId);
                        if (conv == null || !conv.isStranger()) {
                            subData.typeFlags = searchResult.convType;
                            subData.unreadCount = searchResult.unreadCount;
                            subData.hint = searchResult.hint;
                            subData.title = searchResult.title;
                            subData.conversation = searchResult.coreInfo;
                            if (searchResult.message != null) {
                                BaseContent baseContent = MessageContentUtils.content(searchResult.message);
                                subData.atText = baseContent == null ? null : baseContent.wrapMsgHint(!searchResult.message.isSelf(), false, null, searchResult.message.getConversationType());
                                subData.createdTime = searchResult.message.getOrderIndex();
                            }
                            subData.shortId = searchResult.shortId;
                            // Only the first three kept matches are stored, and the loop stops at
                            // the fourth, which only sets hasMore. E.g. five non-stranger matches
                            // A to E keep A, B and C, stop with i = 4, and hasMore is true.
                            if (i < 3) {
                                arrayList.add(subData);
                            }
                            if (++i >= 4) {
                                break;
                            }
                        }
                    }
                    pagedList3.items = arrayList;
                    pagedList3.hasMore = i >= 4;
                    emitter.onNext(pagedList3);
                }
                // Completion reaches the Action below only after every emitted page has passed
                // through the main-thread consumer.
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<PagedList<? extends HighlightHolder>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(PagedList<? extends HighlightHolder> pagedList) {
                if (PatchProxy.proxy(new Object[]{pagedList}, this, changeQuickRedirect, false, 30904).isSupported) {
                    return;
                }
                // The page number picks the field. A page whose timestamp is not greater than the
                // stored one is dropped, e.g. a 1000 ms page never replaces another 1000 ms page.
                if (pagedList.page == 1) {
                    if (pagedList.timestamp > (sessionResult != null ? sessionResult.timestamp : 0)) {
                        sessionResult = (PagedList<ContactResult>) pagedList;
                    }
                } else if (pagedList.page == 2) {
                    if (pagedList.timestamp > (contactResult != null ? contactResult.timestamp : 0)) {
                        contactResult = (PagedList<GroupResult>) pagedList;
                    }
                } else if (pagedList.page == 3) {
                    if (pagedList.timestamp > (messageResult != null ? messageResult.timestamp : 0)) {
                        messageResult = (PagedList<RecentChatItem>) pagedList;
                    }
                }
                // Observers are signalled even when the page was dropped.
                resultSignal.setValue(true);
            }
        }, AllSearchErrorLogger.INSTANCE, new io.reactivex.functions.Action() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30906).isSupported) {
                    return;
                }
                // this.keyword still holds this search's value, because setKeyword stores it
                // before starting the search, and a newer keyword disposes this subscription.
                if (ImSearchViewModel.this.hasNoResults()) {
                    ImSearchViewModel.this.searchRemote(ImSearchViewModel.this.keyword);
                }
            }
        });
    }

    /**
     * Sessions-only mode. SessionSearchSource emits one full page 1 with hasMore false, which
     * replaces sessionResult.
     */
    private final void searchSessions(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 30934).isSupported) {
            return;
        }
        Observable observable = Observable.create(new SessionSearchSource(keyword)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        Observable result = observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Consumer consumer = new Consumer<PagedList<? extends HighlightHolder>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(PagedList<? extends HighlightHolder> pagedList) {
                if (PatchProxy.proxy(new Object[]{pagedList}, this, changeQuickRedirect, false, 30909).isSupported) {
                    return;
                }
                if (pagedList.page == 1) {
                    if (pagedList.timestamp > (sessionResult != null ? sessionResult.timestamp : 0)) {
                        sessionResult = (PagedList<ContactResult>) pagedList;
                    }
                }
                resultSignal.setValue(true);
            }
        };
        searchDisposable = result.subscribe(consumer, SessionErrorLogger.INSTANCE, SessionCompleteAction.INSTANCE);
    }

    /**
     * Groups-only mode. Every group from queryContactItems goes into one page 2 with no three-item
     * cut and hasMore false.
     */
    private final void searchContacts(final String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 30929).isSupported) {
            return;
        }
        this.searchDisposable = Observable.create(new ObservableOnSubscribe<PagedList<? extends HighlightHolder>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(ObservableEmitter<PagedList<? extends HighlightHolder>> emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 30921).isSupported) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // Goes through the static queryContactsFor to reach the private queryContactItems
                // from the anonymous class.
                List list = queryContactsFor(ImSearchViewModel.this, keyword);
                PagedList pagedList = new PagedList(2);
                pagedList.timestamp = currentTimeMillis;
                pagedList.hasMore = false;
                pagedList.items = list;
                emitter.onNext(pagedList);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<PagedList<? extends HighlightHolder>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(PagedList<? extends HighlightHolder> pagedList) {
                if (PatchProxy.proxy(new Object[]{pagedList}, this, changeQuickRedirect, false, 30922).isSupported) {
                    return;
                }
                if (pagedList.page == 2) {
                    if (pagedList.timestamp > (contactResult != null ? contactResult.timestamp : 0)) {
                        contactResult = (PagedList<GroupResult>) pagedList;
                    }
                }
                resultSignal.setValue(true);
            }
        }, ContactErrorLogger.INSTANCE, ContactCompleteAction.INSTANCE);
    }

    /**
     * Messages-only mode. MessageSearchSource emits every unread-list match as page 3 into
     * messageResult.
     */
    private final void searchMessages(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 30935).isSupported) {
            return;
        }
        Observable observable = Observable.create(new MessageSearchSource(keyword)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        Observable result = observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Consumer consumer = new Consumer<PagedList<? extends HighlightHolder>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(PagedList<? extends HighlightHolder> pagedList) {
                if (PatchProxy.proxy(new Object[]{pagedList}, this, changeQuickRedirect, false, 30912).isSupported) {
                    return;
                }
                if (pagedList.page == 3) {
                    if (pagedList.timestamp > (messageResult != null ? messageResult.timestamp : 0)) {
                        messageResult = (PagedList<RecentChatItem>) pagedList;
                    }
                }
                resultSignal.setValue(true);
            }
        };
        searchDisposable = result.subscribe(consumer, MessageErrorLogger.INSTANCE, MessageCompleteAction.INSTANCE);
    }

    /**
     * Mode 4. It searches the messages of conversationId, fills currentItem as the header row on
     * the first run, and emits the matches as page 5, which is stored in messageResult.
     */
    private final void searchInConversation(final String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 30930).isSupported) {
            return;
        }
        this.searchDisposable = Observable.create(new ObservableOnSubscribe<PagedList<? extends HighlightHolder>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(ObservableEmitter<PagedList<? extends HighlightHolder>> emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 30914).isSupported) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                String convId = ImSearchViewModel.this.conversationId;
                // A null conversationId gives an empty list, so the page and the header count come
                // out empty.
                List<Message2> list = convId != null ? (List) ChatHistoryManager.Companion.getInstance().getMessagesFromCursor(keyword, -1, convId) : new ArrayList();
                PagedList pagedList = new PagedList(5);
                pagedList.timestamp = currentTimeMillis;
                pagedList.hasMore = false;
                boolean created = false;
                // created is true only on the run that makes currentItem, so the header is
                // described once and kept for later keywords.
                if (currentItem == null) {
                    created = true;
                    currentItem = new RecentChatItem();
                }
                // Describe the conversation itself the first time it is searched.
                if (created) {
                    RecentChatItem subData = currentItem;
                    subData.content = conversationId;
                    // A positive member index marks a single chat and is kept as hint for the
                    // participant lookup below. Otherwise the item is a group chat carrying the
                    // conversation's core info, or null when the conversation is not loaded.
                    long index = ConversationMemberManager.Companion.getConversationIndex(conversationId);
                    if (index > 0) {
                        subData.hint = String.valueOf(index);
                        subData.typeFlags = ConversationType.SINGLE_CHAT;
                    } else {
                        subData.typeFlags = ConversationType.GROUP_CHAT;
                        Conversation conversation = ConversationManager.Companion.getInstance().getConversationOrNull(conversationId);
                        subData.conversation = conversation != null ? conversation.getCoreInfo() : null;
                    }
                }

                ArrayList arrayList = new ArrayList<>();
                for (Message2 message : list) {
                    RecentChatItem subData = new RecentChatItem();
                    subData.content = message.getConversationId();
                    subData.typeFlags = message.getConversationType();
                    // A message whose conversation type is 0 takes the header's type, or 0 when
                    // there is no header.
                    if (subData.typeFlags == 0) {
                        subData.typeFlags = currentItem != null ? currentItem.typeFlags : 0;
                    }

                    // Each matched message counts as one row; hint holds the sender as text and
                    // title the sec sender.
                    subData.unreadCount = 1;
                    subData.hint = String.valueOf(message.getSender());
                    subData.title = message.getSecSender();
                    BaseContent baseContent = MessageContentUtils.content(message);
                    if (baseContent != null) {
                        subData.atText = baseContent.wrapMsgHint(!message.isSelf(), false, null, message.getConversationType());
                    } else {
                        subData.atText = null;
                    }

                    subData.shortId = message.getCreatedAt();
                    subData.createdTime = message.getOrderIndex();
                    // On the run that created a single-chat header, while its title is still
                    // empty, the header takes the sec sender of the first message not sent by the
                    // user. E.g. messages from self, then from the peer, give the peer's value.
                    if (created
                            && currentItem != null
                            && currentItem.typeFlags == ConversationType.SINGLE_CHAT) {
                        CharSequence title = currentItem == null
                                ? null
                                : currentItem.title;
                        if (title != null && title.length() != 0 || message.isSelf()) {
                        } else {
                            currentItem.title = message.getSecSender();
                        }
                    }
                    arrayList.add(subData);
                }

                pagedList.items = arrayList;
                // If no message supplied a title, it is looked up from the conversation
                // participant found by the stored hint value, and it can remain null.
                if (created
                        && currentItem != null
                        && currentItem.typeFlags == ConversationType.SINGLE_CHAT) {
                    CharSequence title = currentItem == null
                            ? null
                            : currentItem.title;
                    if (title == null || title.length() == 0) {
                        String conversationId = currentItem == null
                                ? null : currentItem.content;
                        String hint = currentItem == null
                                ? null : currentItem.hint;
                        if (conversationId != null && hint != null
                                && currentItem != null) {
                            ConversationParticipant participant = ConversationMemberManager.Companion.getConversation(conversationId).getParticipant(hint);
                            currentItem.title = participant == null
                                    ? null
                                    : participant.getSecUid();
                        }

                    }
                }

                // The header's unreadCount is set to this keyword's match count on every run, not
                // only the first.
                if (currentItem != null) {
                    currentItem.unreadCount = arrayList.size();
                }

                emitter.onNext(pagedList);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<PagedList<? extends HighlightHolder>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(PagedList<? extends HighlightHolder> pagedList) {
                if (PatchProxy.proxy(new Object[]{pagedList}, this, changeQuickRedirect, false, 30915).isSupported) {
                    return;
                }
                // Only page 5 is accepted here; it shares messageResult with the page-3 searches.
                if (pagedList.page == 5) {
                    if (pagedList.timestamp > (messageResult != null ? messageResult.timestamp : 0)) {
                        messageResult = (PagedList<RecentChatItem>) pagedList;
                    }
                }
                resultSignal.setValue(true);
            }
        }, ConversationErrorLogger.INSTANCE, ConversationCompleteAction.INSTANCE);
    }

    /**
     * Groups matching the keyword, each with its conversation from ConversationManager and
     * lastUpdated from its last message time, or 0 when that conversation is not found. After
     * sorting with ContactTimeComparator, a group with 0 sorts after any group with a positive
     * time.
     */
    private final List<GroupResult> queryContactItems(String keyword) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 30928);
        if (proxyResult.isSupported) {
            return (List<GroupResult>) proxyResult.result;
        }
        List<ConversationCoreInfo> conversations = ChatHistoryManager.Companion.getInstance().getMessages(keyword);
        ArrayList groups = new ArrayList();
        for (ConversationCoreInfo conversation : conversations) {
            GroupResult contactResult = new GroupResult();
            contactResult.conversationShortId = conversation.getConversationId();
            contactResult.group = conversation;
            contactResult.conversation = ConversationManager.Companion.getInstance().getConversationByConvId(contactResult.conversationShortId);
            contactResult.lastUpdated = contactResult.conversation == null ? 0 : ImCoreUtils.getLastMessageTime(contactResult.conversation);
            groups.add(contactResult);
        }
        CollectionsKt.sortWith(groups, ContactTimeComparator.INSTANCE);
        return groups;
    }

    /**
     * Converts a flat combined-mode position into an index inside its section. E.g. with sections
     * of 3, 2 and 3, position 6 is past 3 + 2 = 5 and returns 6 - 3 - 2 = 1. Positions beyond the
     * last section give -1; other modes and remote results return the position unchanged.
     */
    public final int toSectionPosition(int itemPosition) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(itemPosition)}, this, changeQuickRedirect, false, 30926);
        int position;
        if (proxyResult.isSupported) {
            position = (Integer) proxyResult.result;
        } else if (hasNoResults()) {
            position = itemPosition;
        } else if (searchType == 0) {
            if (itemPosition < PagedListUtils.sizeOf(sessionResult)) {
                position = itemPosition;
            } else if (itemPosition < PagedListUtils.sizeOf(sessionResult) + PagedListUtils.sizeOf(contactResult)) {
                position = itemPosition - PagedListUtils.sizeOf(sessionResult);
            } else if (itemPosition < PagedListUtils.sizeOf(sessionResult) + PagedListUtils.sizeOf(contactResult) + PagedListUtils.sizeOf(messageResult)) {
                position = itemPosition - PagedListUtils.sizeOf(sessionResult) - PagedListUtils.sizeOf(contactResult);
            } else {
                position = -1;
            }
        } else {
            position = itemPosition;
        }
        return position;
    }

    /**
     * Resolves a flat position to its item using the same boundaries as toSectionPosition. It
     * returns null past the combined sections or when a section list is absent; an index outside a
     * present list throws from List.get.
     */
    public final HighlightHolder getItem(int itemPosition) {
        HighlightHolder item;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(itemPosition)}, this, changeQuickRedirect, false, 30933);
        if (proxyResult.isSupported) {
            item = (HighlightHolder) proxyResult.result;
        } else if (hasNoResults()) {
            item = remoteResult != null && remoteResult.items != null ? (HighlightHolder) remoteResult.items.get(itemPosition) : null;
        } else if (searchType == 0) {
            if (itemPosition < PagedListUtils.sizeOf(sessionResult)) {
                item = sessionResult != null && sessionResult.items != null ? (HighlightHolder) sessionResult.items.get(itemPosition) : null;
            } else if (itemPosition < PagedListUtils.sizeOf(sessionResult) + PagedListUtils.sizeOf(contactResult)) {
                item = contactResult != null && contactResult.items != null ? (HighlightHolder) contactResult.items.get(itemPosition - PagedListUtils.sizeOf(sessionResult)) : null;
            } else if (itemPosition < PagedListUtils.sizeOf(sessionResult) + PagedListUtils.sizeOf(contactResult) + PagedListUtils.sizeOf(messageResult)) {
                item = messageResult != null && messageResult.items != null ? (HighlightHolder) messageResult.items.get(itemPosition - PagedListUtils.sizeOf(sessionResult) - PagedListUtils.sizeOf(contactResult)) : null;
            } else {
                item = null;
            }
        } else if (searchType == 1) {
            item = sessionResult != null && sessionResult.items != null ? (HighlightHolder) sessionResult.items.get(itemPosition) : null;
        } else {
            if (searchType == 2) {
                item = contactResult != null && contactResult.items != null ? (HighlightHolder) contactResult.items.get(itemPosition) : null;
            } else if (searchType == 3) {
                item = messageResult != null && messageResult.items != null ? (HighlightHolder) messageResult.items.get(itemPosition) : null;
            } else if (searchType == 4) {
                // Position 1 maps to message index 0 because getItemCount counts one leading row.
                item = messageResult != null && messageResult.items != null ? (HighlightHolder) messageResult.items.get(itemPosition - 1) : null;
            } else {
                item = null;
            }
        }
        return item;
    }

    /**
     * When StringsKt.equals(value, keyword, true) holds, the running search is kept. Otherwise the old
     * subscription is disposed and keyword is stored before the new search starts, so completion
     * handlers read the new value.
     */
    public final void setKeyword(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30931).isSupported) {
            return;
        }
        ImSearchHelper.INSTANCE.logDebug(value);
        // A null stored keyword matches only a null value, so the first empty string still takes
        // the empty-keyword path below.
        if (StringsKt.equals(value, keyword, true)) {
            ImSearchHelper.INSTANCE.logDebug("same key cancel");
            return;
        }
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        keyword = value;
        // An empty keyword clears all three sections. Combined mode then shows recommendations
        // through searchRemote; other modes only signal, so their lists become empty.
        if (TextUtils.isEmpty(value)) {
            sessionResult = null;
            contactResult = null;
            messageResult = null;
            if (searchType == 0) {
                searchRemote(keyword);
            } else {
                resultSignal.setValue(true);
            }
            return;
        } else if (searchType == 0) {
            searchAll(value);
        } else if (searchType == 1) {
            searchSessions(value);
        } else if (searchType == 2) {
            searchContacts(value);
        } else if (searchType == 3) {
            searchMessages(value);
        } else if (searchType == 4) {
            searchInConversation(value);
        }
    }

    /**
     * True when the position is the final row of its section, e.g. positions 2 and 4 for sections
     * of 3 and 2. For remote results it marks the last recommendation; modes 1 to 4 always return
     * false.
     */
    public final boolean isLastInSection(int itemPosition) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(itemPosition)}, this, changeQuickRedirect, false, 30924);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (hasNoResults()) {
            return itemPosition == PagedListUtils.sizeOf(remoteResult) - 1;
        } else if (searchType == 0) {
            if (itemPosition < PagedListUtils.sizeOf(sessionResult)) {
                return itemPosition == PagedListUtils.sizeOf(sessionResult) - 1;
            } else if (itemPosition < PagedListUtils.sizeOf(sessionResult) + PagedListUtils.sizeOf(contactResult)) {
                return itemPosition - PagedListUtils.sizeOf(sessionResult) == PagedListUtils.sizeOf(contactResult) - 1;
            } else if (itemPosition < PagedListUtils.sizeOf(sessionResult) + PagedListUtils.sizeOf(contactResult) + PagedListUtils.sizeOf(messageResult)) {
                return itemPosition - PagedListUtils.sizeOf(sessionResult) - PagedListUtils.sizeOf(contactResult) == PagedListUtils.sizeOf(messageResult) - 1;
            }
        }
        return false;
    }

    /**
     * Loads recommended conversations from ImSearchApi into remoteResult as page 4. Every path
     * ends in a resultSignal update, either directly or from the request's error or completion
     * callback, except when a request is skipped because searchDisposable was disposed by other
     * means.
     */
    public final void searchRemote(final String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 30925).isSupported) {
            return;
        }
        // Cached recommendations stay valid until cacheExpireTime.
        if (System.currentTimeMillis() > cacheExpireTime || PagedListUtils.sizeOf(remoteResult) == 0) {
            // No request is sent while a local search subscription is live; in that case only a
            // signal is sent.
            if (searchDisposable == null || searchDisposable == null || searchDisposable.isDisposed()) {
                // The page object is created before the request and filled in by the map step, so
                // its timestamp is the request start time.
                final PagedList<RecentChatItem> pagedList = new PagedList<>(4);
                pagedList.timestamp = System.currentTimeMillis();
                // The response is turned into rows on the io scheduler before the result is handed
                // to the main thread.
                this.remoteDisposable = ApiServiceLocator.get(ImSearchApi.class).getSearchRsp(keyword).map(new Function<ConversationListResponse, PagedList<RecentChatItem>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public PagedList<RecentChatItem> apply(ConversationListResponse conversationListResponse) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{conversationListResponse}, this, changeQuickRedirect, false, 30917);
                        if (proxyResult.isSupported) {
                            return (PagedList<RecentChatItem>) proxyResult.result;
                        }
                        ArrayList arrayList = new ArrayList();
                        if (conversationListResponse.sortedConv != null) {
                            for (ConversationInfo conversationInfo : conversationListResponse.sortedConv) {
                                // Anything not marked as a group chat, including a missing
                                // convType, becomes a single-chat row with the member index as
                                // hint and secUid as title. The last message text and time are
                                // added only when the conversation is known locally.
                                if (conversationInfo.convType == null || conversationInfo.convType != ConversationType.GROUP_CHAT) {
                                    RecentChatItem recentChatItem = new RecentChatItem();
                                    recentChatItem.content = conversationInfo.convId;
                                    recentChatItem.typeFlags = ConversationType.SINGLE_CHAT;
                                    recentChatItem.hint = String.valueOf(ConversationMemberManager.Companion.getConversationIndex(recentChatItem.content));
                                    recentChatItem.title = conversationInfo.secUid;
                                    recentChatItem.unreadCount = 1;
                                    recentChatItem.lastMessageTime = conversationInfo.activeTime;
                                    Conversation conv = ConversationManager.Companion.getInstance().getConversationOrNull(recentChatItem.content);
                                    if (conv != null) {
                                        BaseContent baseContent = MessageContentUtils.content(conv.getLastMessage());
                                        recentChatItem.atText = baseContent == null ? null : baseContent.getMsgHint();
                                        recentChatItem.shortId = MessageUtils.getMessageTime(conv.getLastMessage());
                                    }
                                    arrayList.add(recentChatItem);
                                } else {
                                    // A group recommendation needs local data: without a local
                                    // conversation the row is dropped and only a debug line is
                                    // logged.
                                    RecentChatItem recentChatItem = new RecentChatItem();
                                    recentChatItem.content = conversationInfo.convId;
                                    recentChatItem.typeFlags = ConversationType.GROUP_CHAT;
                                    recentChatItem.unreadCount = 1;
                                    Conversation conv = ConversationManager.Companion.getInstance().getConversationOrNull(recentChatItem.content);
                                    if (conv != null) {
                                        recentChatItem.conversation = conv.getCoreInfo();
                                        BaseContent baseContent = MessageContentUtils.content(conv.getLastMessage());
                                        recentChatItem.atText = baseContent == null ? null : baseContent.getMsgHint();
                                        recentChatItem.shortId = MessageUtils.getMessageTime(conv.getLastMessage());
                                        arrayList.add(recentChatItem);
                                    } else {
                                        ImSearchHelper.INSTANCE.logDebug("recommend " + recentChatItem.content + " but no local data");
                                    }

                                }

                            }

                        }

                        pagedList.hasMore = false;
                        pagedList.items = arrayList;
                        // timespan is in seconds; e.g. 300 keeps the cache for 300000 ms from now,
                        // and a null timespan sets the expiry to the current time.
                        cacheExpireTime = System.currentTimeMillis() + ((conversationListResponse.timespan == null ? 0 : conversationListResponse.timespan) * 1000);
                        return pagedList;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<PagedList<RecentChatItem>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(PagedList<RecentChatItem> pagedList) {
                        if (PatchProxy.proxy(new Object[]{pagedList}, this, changeQuickRedirect, false, 30918).isSupported) {
                            return;
                        }
                        // The page is stored only when newer. No signal is sent here; the
                        // completion Action below sends it.
                        if (pagedList.page == 4 && pagedList.timestamp > (remoteResult != null ? remoteResult.timestamp : 0)) {
                            remoteResult = pagedList;
                        }
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable th) {
                        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 30919).isSupported) {
                            return;
                        }
                        ImLog.logErrorWithTrace("imsearch", th);
                        // On failure the previous remoteResult stays and observers are still
                        // signalled.
                        resultSignal.setValue(true);
                    }
                }, new io.reactivex.functions.Action() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30920).isSupported) {
                            return;
                        }
                        resultSignal.setValue(true);
                    }
                });
            } else if (searchDisposable != null && searchDisposable != null) {
                // A live local search subscription only triggers a signal, so observers redraw
                // with the sections they already have.
                if (!searchDisposable.isDisposed()) {
                    resultSignal.setValue(true);
                }
            }
        } else {
            // The cache is still valid and non-empty, so only a signal is sent and the cached rows
            // are shown.
            resultSignal.setValue(true);
        }
    }

    /**
     * Static route from the anonymous sources in searchAll and searchContacts to the private
     * queryContactItems, with its own PatchProxy check made without an instance.
     */
    public static final List queryContactsFor(ImSearchViewModel viewModel, String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewModel, str}, null, changeQuickRedirect, true, 30932);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else {
            return viewModel.queryContactItems(str);
        }
    }

    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
