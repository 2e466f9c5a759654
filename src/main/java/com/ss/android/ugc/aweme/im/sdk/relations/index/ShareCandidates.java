/*
 * Reorders a caller's share contact list in place by mixing in conversations from the IM
 * conversation store. buildContacts picks one of two paths: when settings produce recency filters,
 * insertFilteredCandidates keeps the list head, inserts conversations that pass the filters, then
 * appends the rest; otherwise, when ImModeChecker reports mode at least two, mergeRecentChats
 * combines pinned and recently active chats from getRecentChats with the list as the mode
 * dictates. Both paths deduplicate through addIfAbsent, keyed by secUid for users and by
 * conversation id for conversations. Settings are cached in static lazy delegates on first use,
 * and the nested classes wrap the recency checks as Kotlin function references.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.index;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbSettingsHolder;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImModeChecker;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ConversationUtils;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.ListSizeConfig;
import com.ss.android.ugc.aweme.im.sdk.relations.core.filter.ConversationFilters;
import com.ss.android.ugc.aweme.im.sdk.relations.core.fetch.RelationFetchConfig;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

@Metadata
public final class ShareCandidates {

    /**
     * Redirect table consulted by every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method returns the redirect's result, or returns early for void methods,
     * without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ShareCandidates INSTANCE = new ShareCandidates();
    /**
     * Each NONE-mode lazy computes its provider once on first access with no synchronization, so
     * the settings read at that moment stay fixed in these statics; Kotlin leaves NONE behaviour
     * undefined under concurrent access.
     */
    private static final Lazy filters$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                    FilterListProvider.INSTANCE);
    private static final Lazy messageLimit$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                    RecentDaysProvider.INSTANCE);
    private static final Lazy insertCount$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                    CandidateCountProvider.INSTANCE);
    private static final Lazy messageTypes$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                    MessageTypesProvider.INSTANCE);
    /**
     * Uses Kotlin's default synchronized lazy, unlike the four delegates above.
     */
    private static final Lazy comparator$delegate = LazyKt.lazy(ComparatorProvider.INSTANCE);

    /**
     * Rewrites list in place. Reading getFilters here forces the filter list to be built on the
     * first call. An empty filter list or an empty list skips the insertion path; the recent-chat
     * merge then runs only for mode at least two and a non-empty list, so an empty list is never
     * changed.
     */
    public final void buildContacts(List<Object> list, String uid) {
        if (PatchProxy.proxy(new Object[]{list, uid}, this, changeQuickRedirect, false, 27519).isSupported) {
            return;
        }
        if (ImUtils.isNotEmpty((Collection<?>) getFilters())
                && ImUtils.isNotEmpty((Collection<?>) list)) {
            insertFilteredCandidates(list, uid);
        } else if (ImModeChecker.INSTANCE.isModeAtLeastTwo() &&
                ImUtils.isNotEmpty((Collection<?>) list)) {
            // getRecentChats is evaluated before mergeRecentChats runs, so the conversation store
            // is scanned even when a non-positive window makes the merge return without changes.
            mergeRecentChats(list, getRecentChats(uid));
        }
    }

    /**
     * Picks one filter set from the first enabled flag, tested in the order flag1, flag2, fifth.
     * Order inside a set matters, because getInsertCandidates exhausts each filter before trying
     * the next: flag1 tries share, send, then new-message checks, while flag2 tries send, share,
     * then new. With no flag on, the list is empty and buildContacts falls back to the recent-chat
     * merge.
     */
    private final List<Function1<Conversation, Boolean>> createFilters() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27516);
        if (result.isSupported) {
            return (List) result.result;
        }
        ArrayList filters;
        filters = new ArrayList();
        if (ImAbSettingsHolder.INSTANCE.isFlag1Enabled()) {
            filters.add(new ShareAwemeInDaysFilter(this));
            filters.add(new SendMessageInDaysFilter(this));
            filters.add(new NewMessageInDaysFilter(this));
        } else if (ImAbSettingsHolder.INSTANCE.isFlag2Enabled()) {
            filters.add(new SendMessageInDaysVariantFilter(this));
            filters.add(new ShareAwemeInDaysVariantFilter(this));
            filters.add(new NewMessageInDaysVariantFilter(this));
        } else if (ImAbSettingsHolder.INSTANCE.getFifthEnabled()) {
            filters.add(new NewMessageInDaysOnlyFilter(this));
        }
        return filters;
    }

    /**
     * Static accessor that takes the instance explicitly, called by FilterListProvider because the
     * instance method is private; it makes its own PatchProxy check before delegating.
     */
    public static final List createFilters(ShareCandidates shareCandidates) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shareCandidates}, null, changeQuickRedirect, true,
                27511);
        if (result.isSupported) {
            return (List) result.result;
        }
        return shareCandidates.createFilters();
    }

    /**
     * Returns the cached filter list; the first call runs FilterListProvider, which reads the
     * flags.
     */
    private final List<Function1<Conversation, Boolean>> getFilters() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27527);
        return (List) (result.isSupported ? result.result : filters$delegate.getValue());
    }

    /**
     * Candidate cap for getInsertCandidates, unboxed from the cached Number that
     * RecentDaysProvider produced.
     */
    private final int getMessageLimit() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27517);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ((Number) messageLimit$delegate.getValue()).intValue();
    }

    /**
     * Number of leading list entries that insertFilteredCandidates keeps ahead of the inserted
     * candidates, from CandidateCountProvider.
     */
    private final int getInsertCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27524);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ((Number) insertCount$delegate.getValue()).intValue();
    }

    /**
     * Type list from MessageTypesProvider, passed to the send and group recency queries.
     */
    private final int[] getMessageTypes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27530);
        return (int[]) (result.isSupported ? result.result : messageTypes$delegate.getValue());
    }

    /**
     * Ordering applied to conversations before filtering; unless a redirect replaces it, this is
     * the LastMessageComparator instance.
     */
    private final Comparator<Conversation> getComparator() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27510);
        return (Comparator) (result.isSupported ? result.result : comparator$delegate.getValue());
    }

    /**
     * Dedup key: an IMUser yields its secUid, a Conversation its conversation id, and anything
     * else null. A null key makes addIfAbsent drop the item, so entries of other types, or users
     * with a null secUid, are lost whenever the list is rebuilt.
     */
    private final String getKey(Object item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 27525);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (item instanceof IMUser) {
            return ((IMContact) item).getSecUid();
        }
        if (item instanceof Conversation) {
            return ((Conversation) item).getConversationId();
        }
        return null;
    }

    /**
     * Asks the conversation store whether the current user's conversation had a message of type 8
     * within getFirstDaysMillis; it uses the same window as the send check but a fixed type list
     * instead of getMessageTypes.
     */
    private final boolean hadShareAwemeInNDays(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false,
                27512);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return ConversationManager.Companion.getInstance()
                .hadRecentMessage(AccountServices.getUserService().getCurUserId(),
                        conversation.getConversationId(),
                        ImAbSettingsHolder.INSTANCE.getFirstDaysMillis(),
                        new int[]{8});
    }

    /**
     * Static bridge called by the filter wrappers, which hold the instance as their bound
     * receiver.
     */
    public static final boolean hadShareAwemeInNDays(ShareCandidates shareCandidates, Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shareCandidates, conversation}, null,
                changeQuickRedirect, true, 27522);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return shareCandidates.hadShareAwemeInNDays(conversation);
    }

    /**
     * Group chats defer to a store query over the configured types; single chats compare their
     * last message time locally against a cutoff.
     */
    private final boolean hadNewMessageInMDays(Conversation conversation) {
        // Starts true and is cleared only when a single chat's last message is at or before the
        // cutoff.
        boolean result = true;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false,
                27528);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (conversation.isGroupChat()) {
            return hadGroupMessageInMDays(conversation);
        } else {
            // The window is in seconds and message times in milliseconds. A last message whose
            // time equals the threshold does not count as new.
            long messageThreshold = System.currentTimeMillis()
                            - ImAbSettingsHolder.INSTANCE.getSecondDaysMillis() * 1000;
            // With getSecondDaysMillis at 86400, the cutoff is now minus 86,400,000 ms; a last
            // message 86,399,000 ms old passes, and one exactly 86,400,000 ms old fails.
            if (MessageUtils.getMessageTime(conversation.getLastMessage()) <= messageThreshold) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Static bridge for the new-message filter wrappers, with its own PatchProxy check.
     */
    public static final boolean hadNewMessageInMDays(ShareCandidates shareCandidates, Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shareCandidates, conversation}, null,
                changeQuickRedirect, true, 27523);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return shareCandidates.hadNewMessageInMDays(conversation);
    }

    /**
     * Passes getSecondDaysMillis directly to hadRecentMessage together with getMessageTypes,
     * leaving the reading of the window to the store.
     */
    private final boolean hadGroupMessageInMDays(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false,
                27513);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return ConversationManager.Companion.getInstance().hadRecentMessage(
                AccountServices.getUserService().getCurUserId(),
                conversation.getConversationId(),
                ImAbSettingsHolder.INSTANCE.getSecondDaysMillis(),
                getMessageTypes());
    }

    /**
     * && binds tighter than ||, so this is true for a group that GroupMemberManager marks
     * unavailable, or for any conversation that ConversationUtils marks unavailable. Such
     * conversations are removed before getRecentChats and getInsertCandidates look at them.
     */
    private final boolean isInvalidConversation(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false,
                27521);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return conversation.isGroupChat() && GroupMemberManager.isUnavailableGroup(conversation)
                || ConversationUtils.isUnavailableChat(conversation);
    }

    /**
     * Same store query and getFirstDaysMillis window as the share check, but over getMessageTypes,
     * so any configured type counts as a recent message.
     */
    private final boolean hadSendMessageInNDays(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false,
                27518);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return ConversationManager.Companion.getInstance()
                .hadRecentMessage(AccountServices.getUserService().getCurUserId(),
                        conversation.getConversationId(),
                        ImAbSettingsHolder.INSTANCE.getFirstDaysMillis(),
                        getMessageTypes());
    }

    /**
     * Static bridge for the send-message filter wrappers.
     */
    public static final boolean hadSendMessageInNDays(ShareCandidates shareCandidates, Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shareCandidates, conversation}, null,
                changeQuickRedirect, true, 27531);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return shareCandidates.hadSendMessageInNDays(conversation);
    }

    /**
     * Returns the pinned chats first and the recently active chats second.
     */
    private final Pair<List<Object>, List<Object>> getRecentChats(String uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27515);
        if (result.isSupported) {
            return (Pair) result.result;
        }
        Iterable<Conversation> conversationIterator;
        int maxRefreshSize;
        List list;
        conversationIterator = ConversationManager.Companion.getInstance().getConversations();
        // A null store result stays null and is passed on to the ConversationFilters filter.
        List conversations = conversationIterator != null
                        ? (List) CollectionsKt.filterTo(conversationIterator,
                        new ArrayList(), new Function1<Conversation, Boolean>() {
                            @Override
                            public Boolean invoke(Conversation it) {
                                // Invalid conversations are removed before the relation filter
                                // sees them.
                                return !INSTANCE.isInvalidConversation(it);
                            }
                        })
                        : null;
        // Runs the remaining conversations through the relation filter built here for a new
        // RelationViewState; its output order is the order in which chats are kept below.
        Iterable filterList = ConversationFilters.factory.create(new RelationViewState(0,
                false, 3, null)).filter(conversations);
        List<Object> topChatList = new ArrayList<>();
        List chatList = new ArrayList<>();
        // A window of zero or less returns a pair of nulls, which makes mergeRecentChats return
        // without touching the list; this check comes only after the store has been read and
        // filtered.
        long window = RelationFetchConfig.INSTANCE.getWindowMillis();
        if (window <= 0) {
            return new Pair(null, null);
        }
        if (filterList != null) {
            Iterator it = filterList.iterator();
            while (it.hasNext()) {
                Conversation conversation = (Conversation) it.next();
                Object chat;
                // Single chats become IMUser entries for uid, and a null conversion is skipped.
                // Group chats stay as Conversation objects unless unavailable, and any other kind
                // of conversation is skipped.
                if (conversation.isSingleChat()) {
                    chat = ConversationUtilsKt.toIMUser(conversation, uid);
                } else if (!conversation.isGroupChat() || GroupMemberManager.isUnavailableGroup(conversation)) {
                    continue;
                } else {
                    chat = conversation;
                }
                if (chat == null) {
                    continue;
                }
                // Pinned chats go to the top list only in modes two or five; in other modes a
                // pinned chat is judged by the time rule like any other chat.
                if (ImModeChecker.INSTANCE.isModeTwoOrFive() && conversation.isStickTop()) {
                    topChatList.add(chat);
                } else if (MessageUtils.getMessageTime(conversation.getLastMessage()) > window) {
                    chatList.add(chat);
                }
            }
        }
        // Only the recent list is capped, and the pinned list may be any length. subList returns a
        // view backed by chatList, so with a maximum of 20 and 35 recent chats, the first 20 in
        // filter order are kept.
        maxRefreshSize = ListSizeConfig.INSTANCE.getMaxListSize();
        if (chatList.size() > maxRefreshSize) {
            maxRefreshSize = ListSizeConfig.INSTANCE.getMaxListSize();
            list = chatList.subList(0, maxRefreshSize);
        } else {
            list = chatList;
        }
        return new Pair(topChatList, list);
    }

    /**
     * Collects conversations whose keys are not already in map and that pass the filters, up to
     * getMessageLimit of them. Because the limit is tested after each conversation, a limit of
     * zero or less still lets at most one through. Invalid conversations are removed, the rest are
     * sorted by the comparator, and each filter in turn walks the whole sorted list.
     */
    private final List<Object> getInsertCandidates(Map<String, ?> map, String uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map, uid}, this, changeQuickRedirect, false, 27526);
        if (result.isSupported) {
            return (List) result.result;
        }
        Iterable<Conversation> conversationIterator;
        Comparator comparator;
        List conversations;
        Object chat;
        conversationIterator = ConversationManager.Companion.getInstance().getConversations();
        conversations = (List) CollectionsKt
                        .filterTo((Iterable) conversationIterator, new ArrayList(), new Function1<Conversation, Boolean>() {
                            @Override
                            public Boolean invoke(Conversation it) {
                                return !INSTANCE.isInvalidConversation(it);
                            }
                        });
        comparator = getComparator();
        // sortedWith returns a new list and leaves the store's order untouched; Kotlin's sort is
        // stable, so ties keep store order.
        List resultList = CollectionsKt
                        .sortedWith((Iterable) conversations, comparator);
        List<Object> candidates = new ArrayList<>();

        // Filter passes run in createFilters order, so conversations matching an earlier filter
        // take the first slots.
        outer:
        for (Function1<Conversation, Boolean> filter : getFilters()) {
            Iterator iterator = resultList.iterator();
            // The limit is checked after every conversation; running out moves on to the next filter.
            do {
                if (!iterator.hasNext()) {
                    continue outer;
                }
                Conversation it = (Conversation) iterator.next();
                chat = it;
                // Single chats that pass become IMUser entries for uid, and group chats pass as
                // the Conversation itself; other kinds and unavailable groups are skipped.
                if (filter.invoke(it)) {
                    if (it.isSingleChat()) {
                        chat = ConversationUtilsKt.toIMUser(it, uid);
                    } else if (!it.isGroupChat() || GroupMemberManager.isUnavailableGroup(it)) {
                        // Inside a do-while, this continue jumps to the limit test at the bottom
                        // rather than to the next filter.
                        continue;
                    }
                    if (chat != null) {
                        String key = INSTANCE.getKey(chat);
                        // map is checked only after a chat has passed a filter, so a null map with
                        // no matches returns an empty list instead of throwing.
                        if (map == null) {
                            throw new TypeCastException("null cannot be cast to non-null type");
                        }
                        // An entry is skipped if its key is already in map, or if an equal entry
                        // was collected in an earlier filter pass; a chat with a null key passes
                        // here but is later dropped by addIfAbsent.
                        if (!map.containsKey(key) && !candidates.contains(chat)) {
                            candidates.add(chat);
                        }
                    }
                }
            } while (candidates.size() < INSTANCE.getMessageLimit());
            // Reached only when the limit is hit, which ends all remaining filter passes.
            break;
        }
        return candidates;
    }

    /**
     * Rebuilds list as its first min(size, insertCount) entries, then the new filter candidates,
     * then the rest of the original entries, dropping later duplicates by key. Example: list [A,
     * B, C, D] with insertCount 2 and candidates [X, C] gives [A, B, X, C, D].
     */
    private final void insertFilteredCandidates(List<Object> list, String uid) {
        if (PatchProxy.proxy(new Object[]{list, uid}, this, changeQuickRedirect, false, 27514).isSupported) {
            return;
        }
        if (list != null) {
            HashMap resultMap = new HashMap();
            int count = (list.size() > getInsertCount() ? getInsertCount() : list.size());
            List uniqueList = new ArrayList();
            Iterator it = list.subList(0, count).iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                INSTANCE.addIfAbsent(obj, resultMap, uniqueList);
            }
            // resultMap holds only the head's keys at this point, so only head entries, not the
            // whole list, are excluded from the candidates.
            List insertList = getInsertCandidates(resultMap, uid);
            // Logs the ids of the candidates found, before they are merged.
            ImLog.logInfo("ShareUtils", "insert candidate list = " + ConversationUtilsKt.buildIdString(insertList));
            Iterator it2 = insertList.iterator();
            while (it2.hasNext()) {
                Object insertUser = it2.next();
                INSTANCE.addIfAbsent(insertUser, resultMap, uniqueList);
            }
            // The full list is walked again, head included; head and inserted entries are already
            // keyed and fall out as duplicates.
            Iterator it3 = list.iterator();
            while (it3.hasNext()) {
                Object oldUser = it3.next();
                INSTANCE.addIfAbsent(oldUser, resultMap, uniqueList);
            }
            // If every entry had a null key, uniqueList is empty and the caller's list is left as
            // it was rather than cleared.
            if (!uniqueList.isEmpty()) {
                list.clear();
                list.addAll(uniqueList);
            }
        }
    }

    /**
     * Rebuilds list from the pinned chats, the recent chats and its own entries, in an order set
     * by the mode; addIfAbsent keeps the first copy of each key. Modes are tested in the order
     * at-least-four, three-or-six, two-or-five, so a mode that matches several checks takes the
     * first matching branch.
     */
    private final void mergeRecentChats(List<Object> list,
            Pair<? extends List<Object>, ? extends List<Object>> candidatePair) {
        if (PatchProxy.proxy(new Object[]{list, candidatePair}, this, changeQuickRedirect, false, 27520)
                .isSupported) {
            return;
        }
        if (list != null) {
            List recentChatList = candidatePair.getSecond();
            List topChatList = candidatePair.getFirst();
            // A null recent list, which comes from a non-positive window, leaves list unchanged
            // even when pinned chats exist.
            if (recentChatList == null) {
                return;
            }
            List resultList = new ArrayList();
            Map resultMap = new HashMap();
            // Pinned chats, when present, come first in every mode.
            if (ImUtils.isNotEmpty((Collection<?>) topChatList)) {
                if (topChatList == null) {
                    Intrinsics.throwNpe();
                }
                for (Object item : topChatList) {
                    INSTANCE.addIfAbsent(item, (Map<String, Object>) resultMap, (List<Object>) resultList);
                }
            }
            if (ImModeChecker.INSTANCE.isModeAtLeastFour()) {
                // Example: list [A, B] and recent [C, A] give [C, A, B], after any pinned chats.
                for (Object item : recentChatList) {
                    INSTANCE.addIfAbsent(item, (Map<String, Object>) resultMap, (List<Object>) resultList);
                }
                for (Object item : list) {
                    INSTANCE.addIfAbsent(item, (Map<String, Object>) resultMap, (List<Object>) resultList);
                }
            } else if (ImModeChecker.INSTANCE.isModeThreeOrSix()) {
                // Keep the first three existing entries ahead of the recent chats.
                if (list.size() > 3) {
                    // The head block is skipped unless list has more than three entries: list [A,
                    // B, C, D] with recent [E, B] gives [A, B, C, E, D], but list [A, B, C] with
                    // recent [E] gives [E, A, B, C].
                    for (Object item : list.subList(0, 3)) {
                        INSTANCE.addIfAbsent(item, (Map<String, Object>) resultMap, (List<Object>) resultList);
                    }
                }
                for (Object item : recentChatList) {
                    INSTANCE.addIfAbsent(item, (Map<String, Object>) resultMap, (List<Object>) resultList);
                }
                for (Object item : list) {
                    INSTANCE.addIfAbsent(item, (Map<String, Object>) resultMap, (List<Object>) resultList);
                }
            } else if (ImModeChecker.INSTANCE.isModeTwoOrFive()) {
                // In modes two or five the recent chats are dropped; only the pinned chats move
                // ahead of the existing list.
                for (Object item : list) {
                    INSTANCE.addIfAbsent(item, (Map<String, Object>) resultMap, (List<Object>) resultList);
                }
            }
            // An empty result leaves the caller's list unchanged.
            if (!resultList.isEmpty()) {
                list.clear();
                list.addAll(resultList);
            }
        }
    }

    /**
     * Appends item and records its key only the first time that key is seen, and drops items with
     * a null key. Sharing one map across several passes is what lets an earlier pass fix an
     * entry's position.
     */
    private final void addIfAbsent(Object item, Map<String, Object> map, List<Object> resultList) {
        if (PatchProxy.proxy(new Object[]{item, map, resultList}, this, changeQuickRedirect, false, 27529)
                .isSupported) {
            return;
        }
        String id = getKey(item);
        if (id != null && !map.containsKey(id)) {
            resultList.add(item);
            map.put(id, item);
        }
    }

    /**
     * Kotlin function reference to hadShareAwemeInNDays, bound to a ShareCandidates receiver;
     * FunctionReference stores the receiver given to the constructor, and invoke casts it back.
     * First filter of the flag1 set.
     */
    @Metadata
    private static final class ShareAwemeInDaysFilter extends FunctionReference implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object invoke(Object conversation) {
            // Bridge from the erased Function1 signature; an argument that is not a Conversation
            // fails the cast with ClassCastException.
            return invoke((Conversation) conversation);
        }

        public final boolean invoke(Conversation conversation) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false,
                    27496);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Delegates through the static bridge, which makes its own PatchProxy check as well.
            return ShareCandidates.hadShareAwemeInNDays((ShareCandidates) receiver, conversation);
        }

        public ShareAwemeInDaysFilter(ShareCandidates shareCandidates) {
            // Passes arity 1 and the bound receiver to FunctionReference.
            super(1, shareCandidates);
        }

        @Override
        public final String getName() {
            // Name and JVM signature reported to Kotlin reflection for the referenced method;
            // ShareAwemeInDaysVariantFilter reports the same pair.
            return "hadShareAwemeInNDays";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27497);
            if (result.isSupported) {
                return (KDeclarationContainer) result.result;
            }
            // The owner is the ShareCandidates class, resolved through Reflection on each call.
            return Reflection.getOrCreateKotlinClass(ShareCandidates.class);
        }

        @Override
        public final String getSignature() {
            // JVM descriptor for one Conversation parameter and a boolean (Z) result.
            return "hadShareAwemeInNDays(Lcom/bytedance/im/core/model/Conversation;)Z";
        }
    }

    /**
     * Second filter of the flag1 set, wrapping hadSendMessageInNDays the same way
     * ShareAwemeInDaysFilter wraps its check.
     */
    @Metadata
    private static final class SendMessageInDaysFilter extends FunctionReference implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object invoke(Object conversation) {
            return invoke((Conversation) conversation);
        }

        public final boolean invoke(Conversation conversation) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false,
                    27498);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Goes through the static bridge, so the configured type list applies.
            return ShareCandidates.hadSendMessageInNDays((ShareCandidates) receiver, conversation);
        }

        public SendMessageInDaysFilter(ShareCandidates shareCandidates) {
            super(1, shareCandidates);
        }

        @Override
        public final String getName() {
            return "hadSendMessageInNDays";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27499);
            if (result.isSupported) {
                return (KDeclarationContainer) result.result;
            }
            return Reflection.getOrCreateKotlinClass(ShareCandidates.class);
        }

        @Override
        public final String getSignature() {
            return "hadSendMessageInNDays(Lcom/bytedance/im/core/model/Conversation;)Z";
        }
    }

    /**
     * Third filter of the flag1 set, wrapping hadNewMessageInMDays, so group and single chats are
     * judged differently.
     */
    @Metadata
    private static final class NewMessageInDaysFilter extends FunctionReference implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object invoke(Object conversation) {
            return invoke((Conversation) conversation);
        }

        public final boolean invoke(Conversation conversation) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false,
                    27500);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return ShareCandidates.hadNewMessageInMDays((ShareCandidates) receiver, conversation);
        }

        public NewMessageInDaysFilter(ShareCandidates shareCandidates) {
            super(1, shareCandidates);
        }

        @Override
        public final String getName() {
            return "hadNewMessageInMDays";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27501);
            if (result.isSupported) {
                return (KDeclarationContainer) result.result;
            }
            return Reflection.getOrCreateKotlinClass(ShareCandidates.class);
        }

        @Override
        public final String getSignature() {
            return "hadNewMessageInMDays(Lcom/bytedance/im/core/model/Conversation;)Z";
        }
    }

    /**
     * First filter of the flag2 set; it runs the same check as SendMessageInDaysFilter and differs
     * only in its PatchProxy redirect ids.
     */
    @Metadata
    private static final class SendMessageInDaysVariantFilter extends FunctionReference implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object invoke(Object conversation) {
            return invoke((Conversation) conversation);
        }

        public final boolean invoke(Conversation conversation) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false,
                    27502);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return ShareCandidates.hadSendMessageInNDays((ShareCandidates) receiver, conversation);
        }

        public SendMessageInDaysVariantFilter(ShareCandidates shareCandidates) {
            super(1, shareCandidates);
        }

        @Override
        public final String getName() {
            return "hadSendMessageInNDays";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27503);
            if (result.isSupported) {
                return (KDeclarationContainer) result.result;
            }
            return Reflection.getOrCreateKotlinClass(ShareCandidates.class);
        }

        @Override
        public final String getSignature() {
            return "hadSendMessageInNDays(Lcom/bytedance/im/core/model/Conversation;)Z";
        }
    }

    /**
     * Second filter of the flag2 set; it runs the same check as ShareAwemeInDaysFilter, with its
     * own redirect ids.
     */
    @Metadata
    private static final class ShareAwemeInDaysVariantFilter extends FunctionReference implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object invoke(Object conversation) {
            return invoke((Conversation) conversation);
        }

        public final boolean invoke(Conversation conversation) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false,
                    27504);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return ShareCandidates.hadShareAwemeInNDays((ShareCandidates) receiver, conversation);
        }

        public ShareAwemeInDaysVariantFilter(ShareCandidates shareCandidates) {
            super(1, shareCandidates);
        }

        @Override
        public final String getName() {
            return "hadShareAwemeInNDays";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27505);
            if (result.isSupported) {
                return (KDeclarationContainer) result.result;
            }
            return Reflection.getOrCreateKotlinClass(ShareCandidates.class);
        }

        @Override
        public final String getSignature() {
            return "hadShareAwemeInNDays(Lcom/bytedance/im/core/model/Conversation;)Z";
        }
    }

    /**
     * Third filter of the flag2 set, running the new-message check with its own redirect ids.
     */
    @Metadata
    private static final class NewMessageInDaysVariantFilter extends FunctionReference implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object invoke(Object conversation) {
            return invoke((Conversation) conversation);
        }

        public final boolean invoke(Conversation conversation) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false,
                    27506);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return ShareCandidates.hadNewMessageInMDays((ShareCandidates) receiver, conversation);
        }

        public NewMessageInDaysVariantFilter(ShareCandidates shareCandidates) {
            super(1, shareCandidates);
        }

        @Override
        public final String getName() {
            return "hadNewMessageInMDays";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27507);
            if (result.isSupported) {
                return (KDeclarationContainer) result.result;
            }
            return Reflection.getOrCreateKotlinClass(ShareCandidates.class);
        }

        @Override
        public final String getSignature() {
            return "hadNewMessageInMDays(Lcom/bytedance/im/core/model/Conversation;)Z";
        }
    }

    /**
     * Sole filter when only the fifth flag is on, so only hadNewMessageInMDays decides which
     * conversations are inserted.
     */
    @Metadata
    private static final class NewMessageInDaysOnlyFilter extends FunctionReference implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object invoke(Object conversation) {
            return invoke((Conversation) conversation);
        }

        public final boolean invoke(Conversation conversation) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false,
                    27508);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Uses the same static bridge as the other new-message wrappers; only the redirect ids
            // differ.
            return ShareCandidates.hadNewMessageInMDays((ShareCandidates) receiver, conversation);
        }

        public NewMessageInDaysOnlyFilter(ShareCandidates shareCandidates) {
            super(1, shareCandidates);
        }

        @Override
        public final String getName() {
            return "hadNewMessageInMDays";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27509);
            if (result.isSupported) {
                return (KDeclarationContainer) result.result;
            }
            return Reflection.getOrCreateKotlinClass(ShareCandidates.class);
        }

        @Override
        public final String getSignature() {
            return "hadNewMessageInMDays(Lcom/bytedance/im/core/model/Conversation;)Z";
        }
    }

}
