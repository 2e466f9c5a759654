/*
 * Loads the user's group chats as IMContact rows for a picker, one page at a time. refresh asks
 * PreloadGroupListManager for a first page; depending on its status it takes that page, waits for
 * onClear to ask again, or loads page zero through GroupManager.loadConversationsByTime. loadMore
 * reads on from nextCursor. deliver is the single exit: it clears the loading flag, stores the
 * cursor and hasMore, keeps only group chats, and reports the page to the refresh or load-more
 * callback. A first page replaces mMemberList and later pages are appended to it. The loading flag
 * allows one request in flight at a time.
 */
package com.ss.android.ugc.aweme.im.sdk.group.invite;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.ss.android.ugc.aweme.im.sdk.fresco.PageLoadCallback;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.PreloadGroupList;
import com.ss.android.ugc.aweme.im.sdk.group.PreloadGroupListManager;
import com.ss.android.ugc.aweme.im.sdk.group.PreloadListener;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The user's group chats, page by page, for the group picker sheet. The first page comes from
 * PreloadGroupListManager when it has one (waiting for it through onClear while it loads); later
 * pages are loaded by update time through GroupManager. Pages reach the refresh and load-more
 * callbacks given to listSubscribe.
 */
public final class GroupMemberViewModel extends MemberListPresenter<IMContact> implements PreloadListener {
    /**
     * The number of conversations asked for per page. After filtering to group chats, a page may
     * hold fewer rows.
     */
    private static final long PAGE_SIZE = 20L;

    /** How many groups may be picked. */
    public int numberLimit = 10;
    /** Rows the caller already has: the list shows them picked and locked. */
    public List<IMContact> existingMembers = new ArrayList<>();
    /** Where the picker was opened from ("half_screen"...). */
    public String enterMethod;
    /**
     * Cursor for the next loadMore, taken from the last successful page and left unchanged on
     * errors.
     */
    private long nextCursor;
    /**
     * False until a page reports more, so loadMore does nothing before the first page arrives.
     */
    private boolean hasMore;
    /**
     * Set when a request starts and cleared only in deliver. While set, a second refresh or
     * loadMore is dropped.
     */
    private boolean loading;
    /**
     * True while the preloaded first page was reported as still loading. Only then does onClear
     * act, and only once.
     */
    private boolean waitingForPreload;
    private PageLoadCallback<IMContact> refreshCallback;
    private PageLoadCallback<IMContact> loadMoreCallback;

    /** Pages go to refresh (first page) and loadMore (later pages) while the owner is alive. */
    public void listSubscribe(LifecycleOwner owner, PageLoadCallback<IMContact> refresh, PageLoadCallback<IMContact> loadMore) {
        // Subscribing with a destroyed owner registers nothing and leaves any earlier callbacks in
        // place.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        this.refreshCallback = refresh;
        this.loadMoreCallback = loadMore;
    }

    public void trackEnter(String enterMethod) {
        this.enterMethod = enterMethod;
    }

    /** Picks the given groups, as the caller had them before. */
    public void setSelectedMembers(List<IMContact> members) {
        // Copied into a new list so that later changes to the caller's list do not alter the
        // selection.
        mSelectedMember.setValue(new ArrayList<>(members));
    }

    @Override
    public void refresh() {
        // A refresh is dropped while any request is running, including a loadMore.
        if (loading) {
            return;
        }
        loading = true;
        if (refreshCallback != null) {
            refreshCallback.onFinish();
        }
        PreloadGroupListManager.INSTANCE.fetchFirstPageGroupList("GroupMemberViewModel", new Function1<PreloadGroupList, Unit>() {
            @Override
            public Unit invoke(PreloadGroupList page) {
                onFirstPage(page);
                return Unit.INSTANCE;
            }
        });
    }

    /** Status 0: still loading, onClear follows; 1: loaded; 2 or preload off: load it here. */
    private void onFirstPage(PreloadGroupList page) {
        if (page != null && page.getStatus() == 0) {
            waitingForPreload = true;
            return;
        }
        if (page != null && page.getStatus() == 1) {
            // A loaded preload page goes through deliver as a first page with no error.
            deliver(page.getResult(), page.getNextCursor(), page.getHasMore(), null, true);
            return;
        }
        // A null page, or any status not handled above, loads the first page from cursor 0.
        loadPage(0L, true);
    }

    @Override
    public void onClear() {
        // onClear does nothing unless a preload is pending. Clearing the flag first limits this to
        // one retry per wait.
        if (!waitingForPreload) {
            return;
        }
        waitingForPreload = false;
        PreloadGroupListManager.INSTANCE.fetchFirstPageGroupList("GroupMemberViewModel", new Function1<PreloadGroupList, Unit>() {
            @Override
            public Unit invoke(PreloadGroupList page) {
                // This second attempt does not wait again: any status other than 1 loads page 0
                // here.
                if (page != null && page.getStatus() == 1) {
                    deliver(page.getResult(), page.getNextCursor(), page.getHasMore(), null, true);
                } else {
                    loadPage(0L, true);
                }
                return Unit.INSTANCE;
            }
        });
    }

    public void loadMore() {
        // Nothing happens while a request is running, or after a page has reported no more.
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        if (loadMoreCallback != null) {
            loadMoreCallback.onFinish();
        }
        loadPage(nextCursor, false);
    }

    private void loadPage(long cursor, final boolean first) {
        GroupManager.Companion.getSharedInstance().loadConversationsByTime(cursor, PAGE_SIZE, new Function4<List<Conversation>, Long, Boolean, ImError, Unit>() {
            @Override
            public Unit invoke(List<Conversation> conversations, Long next, Boolean more, ImError error) {
                // A missing cursor becomes 0 and a missing hasMore becomes false, which stops
                // paging.
                deliver(conversations, next != null ? next : 0L, more != null && more, error, first);
                return Unit.INSTANCE;
            }
        });
    }

    private void deliver(List<Conversation> conversations, long cursor, boolean more, ImError error, boolean first) {
        loading = false;
        PageLoadCallback<IMContact> callback = first ? refreshCallback : loadMoreCallback;
        // Errors and null lists leave nextCursor, hasMore and mMemberList as they were. loading is
        // already cleared, so a retry can start.
        if (error != null || conversations == null) {
            if (callback != null) {
                // The message joins the ImError's code and message with a space, so code 5 with
                // message timeout gives "5 timeout".
                callback.onError(new IllegalStateException(error != null ? error.code + " " + error.message : "no conversations"));
            }
            return;
        }
        nextCursor = cursor;
        hasMore = more;
        List<IMContact> groups = new ArrayList<>();
        for (Conversation conversation : conversations) {
            // Null entries and non-group conversations are dropped. onPage may therefore get fewer
            // rows than PAGE_SIZE, or none while more is still true.
            if (conversation != null && conversation.isGroupChat()) {
                groups.add(toContact(conversation));
            }
        }
        List<IMContact> all = new ArrayList<>();
        // A first page replaces the list and later pages are appended. For example, 20 rows
        // already held plus a page of 7 groups gives 27 rows in mMemberList, while onPage receives
        // only the 7.
        if (!first && mMemberList.getValue() != null) {
            all.addAll(mMemberList.getValue());
        }
        all.addAll(groups);
        mMemberList.setValue(all);
        if (callback != null) {
            callback.onPage(groups, more);
        }
    }

    private static IMConversation toContact(Conversation conversation) {
        IMConversation contact = new IMConversation();
        contact.setConversationId(conversation.getConversationId());
        contact.setConversationShortId(conversation.getConversationShortId());
        contact.setConversationType(conversation.getConversationType());
        // A conversation without core info gets a null name.
        contact.setConversationName(conversation.getCoreInfo() != null ? conversation.getCoreInfo().getName() : null);
        // The avatar comes from GroupManager instead of being read off the conversation.
        contact.setConversationAvatar(GroupManager.Companion.getSharedInstance().getConversationAvatar(conversation));
        contact.setConversationMemberCount(conversation.getMemberCount());
        return contact;
    }
}
