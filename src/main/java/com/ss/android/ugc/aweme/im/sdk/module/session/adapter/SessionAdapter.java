/*
 * Feeds the message session list to a RecyclerView: sessions are followed by recommendUsers in one
 * items list, and an optional footer sits at adapter position 0, so every item position is shifted
 * by getFooterCount. rebuildList or updateSessionList regenerate items, and the latter applies a
 * DiffUtil result when partial refresh is allowed. Numeric view types from getBasicItemViewType
 * drive both view holder creation and binding. Row clicks return through send, which runs the
 * session action, reports the click and may reset the priority. A follow-status observer
 * registered in bindRecyclerView can swap a followed recommended user for the next candidate.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.base.utils.MainThreadUtils;
import com.ss.android.ugc.aweme.common.loadmore.EmojiSectionAdapter;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.friends.model.RecommendContactUser;
import com.ss.android.ugc.aweme.friends.model.RecommendTitleUser;
import com.ss.android.ugc.aweme.im.saas.IDouyinImProxy;
import com.ss.android.ugc.aweme.im.saas.ImSaas;
import com.ss.android.ugc.aweme.im.saas.log.Log;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.group.review.EnterGroupReviewCell;
import com.ss.android.ugc.aweme.im.sdk.group.xr.XrChatRoomSession;
import com.ss.android.ugc.aweme.im.sdk.group.xr.XrChatRoomViewHolder;
import com.ss.android.ugc.aweme.im.sdk.module.session.IntSessionViewHolder;
import com.ss.android.ugc.aweme.im.sdk.module.session.ItemAnimationManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionCallback;
import com.ss.android.ugc.aweme.im.sdk.module.session.adapter.SessionViewHolder;
import com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.AvatarSession;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.BaseSession;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.ConversationBoxSession;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.FoldGroupSession;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.FoldSessionEntry;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.SessionCellMenu;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.SubscriptionSession;
import com.ss.android.ugc.aweme.im.sdk.module.session.viewholder.AvatarViewHolder;
import com.ss.android.ugc.aweme.im.sdk.module.session.viewholder.BaseSessionViewHolder;
import com.ss.android.ugc.aweme.im.sdk.module.session.viewholder.GroupSessionViewHolder;
import com.ss.android.ugc.aweme.im.sdk.module.session.viewholder.EnterGroupReviewViewHolder;
import com.ss.android.ugc.aweme.im.sdk.module.session.viewholder.FoldSessionViewHolder;
import com.ss.android.ugc.aweme.im.sdk.module.session.viewholder.NoticeSessionViewHolder;
import com.ss.android.ugc.aweme.im.sdk.module.session.viewholder.SubscriptionViewHolder2;
import com.ss.android.ugc.aweme.im.sdk.perf.PerfMonitor;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.LongClickLogger;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.IntSessionRequest;
import com.ss.android.ugc.aweme.im.service.session.IntegerSessionRequest;
import com.ss.android.ugc.aweme.im.service.session.SessionAction;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.userservice.UserServiceClient;
import com.ss.android.ugc.aweme.userservice.model.FollowObserveConfig;
import com.ss.android.ugc.aweme.R;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public class SessionAdapter extends EmojiSectionAdapter<Object> implements SessionSender {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Set by onAttachedToRecyclerView. It is separate from recyclerView, which only
     * bindRecyclerView sets and which the chat-room holder and the perf runnable read.
     */
    public RecyclerView attachedRecyclerView;
    /**
     * Holds the forcePartialRefresh flag of the previous updateSessionList call. It starts null,
     * so the first call never takes the diff path, and a change of flag between two calls forces a
     * full rebuild.
     */
    public Boolean lastFlag;
    /**
     * When non-null it counts as one extra adapter row at position 0; see isFooterPosition.
     */
    public View footerView;
    public ItemAnimationManager animationManager;
    public RecyclerView recyclerView;
    /**
     * Passed to each SubscriptionViewHolder2. The chat-room holder and the follow config instead
     * take their lifecycle from the RecyclerView's context.
     */
    public final LifecycleOwner lifecycleOwner;
    /**
     * Recommended users appended after the sessions in items. The list may include a
     * RecommendTitleUser, and removeUserAt clears the list once only that title is left.
     */
    public List<User> recommendUsers;
    /**
     * Sessions last given to setSessions. An empty list makes rebuildList show a single
     * SessionListConstants placeholder in their place.
     */
    public List<SessionRequest> sessions;
    public final Set<String> pendingIds;
    public final HashMap<String, Boolean> followFlags;
    /**
     * Maps each uid to its offset below the recommend title, refreshed by updateUserPositions. In
     * this class entries are only added or overwritten, never removed.
     */
    public final Map<String, Integer> userPositions;
    /**
     * Uids that findNextUser skips when it picks a replacement recommended user.
     */
    public final Set<String> excludedUids;
    /**
     * Identities of session rows that have been attached to the window; resetShownState empties
     * it.
     */
    public final Set<String> boundSessionIds;
    /**
     * Lazy set of identities whose row already ran ensureIconInflated on attach.
     * clearShownSessionIds empties it, but resetShownState does not.
     */
    public final Lazy shownSessionIds;
    /**
     * Lazy set of fold-group identities already reported through reportSessionClosed, so each
     * identity is reported once until clearReportedFoldIds runs.
     */
    public final Lazy reportedFoldIds;
    /**
     * Bound to the main looper; used to post the list-trace check after a bind.
     */
    public final Handler mainHandler;
    /**
     * Receives DiffUtil updates. The function built in the constructor shifts each reported
     * position by the footer count.
     */
    public final SessionListUpdateCallback updateCallback;
    public final Observer<FollowStatus> followObserver;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Counts entries of sessions, not items, so the placeholder and recommended users are ignored.
     * An entry counts if it is a BaseSession but not an AvatarSession, or if it is a
     * SessionCellMenu. For example, a BaseSession, an AvatarSession and a SessionCellMenu give 2.
     */
    public final int countSessions() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22610);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        Iterable sessionList = sessions;
        Collection matchedSessions = new ArrayList();
        for (Object element : sessionList) {
            if (element instanceof BaseSession && !(element instanceof AvatarSession)
                    || element instanceof SessionCellMenu) {
                matchedSessions.add(element);
            }
        }
        return ((List) matchedSessions).size();
    }

    public final boolean isRecommendEmpty() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22614);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return this.recommendUsers.isEmpty();
    }

    /**
     * True when items is empty, or holds only the SessionListConstants placeholder that
     * rebuildList inserts when there are no sessions. Once recommended users follow the
     * placeholder, this returns false.
     */
    public final boolean isEmptyOrPlaceholder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22612);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return CollectionUtils.isEmpty(this.items)
                || (this.items.size() == 1 && this.items.get(0) instanceof SessionListConstants);
    }

    /**
     * Reads the swap-after-follow switch from the IM proxy's mock service on each call; the result
     * is not cached.
     */
    private final boolean isSwapEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22632);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        IDouyinImProxy douyinImProxy = ImSaas.INSTANCE.getProxy();
        return douyinImProxy.getMockService().isSwapNextRecUserAfterFollowOrDislikeEnable();
    }

    /**
     * Static bridge used by the follow observer's delayed runnable to read the private swap
     * switch.
     */
    public static final boolean canSwapRecUser(SessionAdapter adapter) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {adapter}, null, changeQuickRedirect, true, 22611);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return adapter.isSwapEnabled();
    }

    /**
     * Scans items after userPos for the first User that is neither a RecommendTitleUser nor in
     * excludedUids. Returns null when no such user follows or when items is null. Positions are
     * items indices, without the footer offset.
     */
    private final User findNextUser(int userPos) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {Integer.valueOf(userPos)}, this, changeQuickRedirect, false, 22633);
        if (proxyResult.isSupported) {
            return (User) proxyResult.result;
        }
        if (this.items != null) {
            int count = this.items.size();
            for (int i = userPos + 1; i < count; ++i) {
                Object item = this.items.get(i);
                if (item != null && (item instanceof User)
                        && !(item instanceof RecommendTitleUser) && !this.excludedUids.contains(((User) item).getUid())) {
                    return (User) item;
                }
            }
        }
        return null;
    }

    /**
     * Static bridge that lets the delayed swap runnable call the private findNextUser.
     */
    public static final User findNextUserFrom(SessionAdapter adapter, int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {adapter, Integer.valueOf(position)}, null, changeQuickRedirect, true, 22615);
        if (proxyResult.isSupported) {
            return (User) proxyResult.result;
        }
        return adapter.findNextUser(position);
    }

    /**
     * Returns the items index of the first User with the same uid as item, which may be a
     * different object than item. Returns -1 when there is no match.
     */
    private final int getUserIndex(User item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {item}, this, changeQuickRedirect, false, 22624);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        List<Object> list = this.items;
        if (list != null) {
            int index = 0;
            for (Object itemTmp : list) {
                if (itemTmp instanceof User && Intrinsics.areEqual((Object) ((User) itemTmp).getUid(), (Object) item.getUid())) {
                    return index;
                }
                ++index;
            }
        }
        return -1;
    }

    /**
     * Static bridge that lets the delayed swap runnable call the private getUserIndex.
     */
    public static final int getUserIndex(SessionAdapter adapter, User item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {adapter, item}, null, changeQuickRedirect, true, 22608);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return adapter.getUserIndex(item);
    }

    /**
     * Unlike getUserIndex, this indexes recommendUsers rather than items and compares uids with
     * TextUtils.equals. The two results differ by the number of rows placed before the
     * recommendations. A null id returns -1 at once.
     */
    private final int getUserIndexById(String userId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {userId}, this, changeQuickRedirect, false, 22616);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        if (userId != null) {
            int index = 0;
            for (User user : this.recommendUsers) {
                if (TextUtils.equals(userId, user.getUid())) {
                    return index;
                }
                ++index;
            }
        }
        return -1;
    }

    /**
     * Static bridge that lets the delayed swap runnable call the private getUserIndexById.
     */
    public static final int getUserIndexById(SessionAdapter adapter, String userId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {adapter, userId}, null, changeQuickRedirect, true, 22598);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return adapter.getUserIndexById(userId);
    }

    /**
     * Replaces only the list reference. items is not rebuilt until rebuildList or
     * updateSessionList runs.
     */
    public final void setRecommendUsers(List<User> list) {
        if (PatchProxy.proxy(new Object[] {list}, this, changeQuickRedirect, false, 22618).isSupported) {
            return;
        }
        this.recommendUsers = list;
    }

    /**
     * Returns the index in items of the first RecommendTitleUser, or -1 when there is none.
     */
    private final int findRecommendTitlePosition() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22629);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        List<Object> list = this.items;
        if (list != null) {
            int index = 0;
            for (Object fetch : list) {
                if (fetch instanceof RecommendTitleUser) {
                    return index;
                }
                ++index;
            }
        }
        return -1;
    }

    /**
     * Both the chat-room holder creation and the posted perf check read recyclerView without a
     * null check, so this should run before either. It also sets the header color and the
     * empty-list text, then observes follow status with a config whose lifecycle owner comes from
     * rv's context through SessionAdapter$LifecycleBinder.
     */
    public void bindRecyclerView(RecyclerView rv) {
        if (PatchProxy.proxy(new Object[] {rv}, this, changeQuickRedirect, false, 22623).isSupported) {
            return;
        }
        this.recyclerView = rv;
        this.headerColor = ContextCompat.getColor(rv.getContext(), R.color.text_primary);
        this.setTextResId(R.string.session_list_empty);
        UserServiceClient.observeFollowStatus(
                FollowObserveConfig.Companion.create(new SessionAdapter$LifecycleBinder(rv)), this.followObserver);
    }

    /**
     * Returns 1 when a footer view is set, else 0. This value is added to every items index to get
     * the adapter position.
     */
    public final int getFooterCount() {
        int number = this.footerView == null ? 0 : 1;
        return number;
    }

    public final RecyclerView getRecyclerView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22591);
        if (proxyResult.isSupported) {
            return (RecyclerView) proxyResult.result;
        }
        return this.recyclerView;
    }

    /**
     * Creates the set on first access unless PatchProxy returns one instead.
     */
    public final Set<String> getShownSessionIds() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22596);
        return (Set) (proxyResult.isSupported ? proxyResult.result : this.shownSessionIds.getValue());
    }

    /**
     * Emptying the set lets rows inflate their icon again the next time they attach.
     */
    public final void clearShownSessionIds() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22621).isSupported) {
            return;
        }
        this.getShownSessionIds().clear();
    }

    /**
     * Backs the once-only fold report in onViewAttachedToWindow.
     */
    private final Set<String> getReportedFoldIds() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22601);
        return (Set) (proxyResult.isSupported ? proxyResult.result : this.reportedFoldIds.getValue());
    }

    /**
     * After this, a fold-group session with unread content is reported again on its next attach.
     */
    public final void clearReportedFoldIds() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22620).isSupported) {
            return;
        }
        this.getReportedFoldIds().clear();
    }

    /**
     * Clears boundSessionIds, marks every SessionRequest in items as not shown, and redraws all
     * rows. When items is empty it returns early and leaves boundSessionIds as it was.
     */
    public final void resetShownState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22597).isSupported) {
            return;
        }
        if (CollectionUtils.isEmpty(this.items)) {
            return;
        }
        this.boundSessionIds.clear();
        for (Object item : this.items) {
            if (item instanceof SessionRequest) {
                ((SessionRequest) item).isShown = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Calls notifyDataSetChanged even when the same view is passed again. Passing null removes the
     * footer row and moves every item one position lower.
     */
    public final void setFooterView(View footerView) {
        if (PatchProxy.proxy(new Object[] {footerView}, this, changeQuickRedirect, false, 22634).isSupported) {
            return;
        }
        if (!Intrinsics.areEqual(footerView, this.footerView)) {
            this.footerView = footerView;
        }
        notifyDataSetChanged();
    }

    /**
     * super counts the rows of items, and the footer adds one more.
     */
    @Override
    public int getBasicItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22594);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return super.getBasicItemCount() + this.getFooterCount();
    }

    /**
     * Marks the partial-refresh helper's data as changed on every assignment of sessions.
     */
    public final void setSessions(List<SessionRequest> list) {
        if (PatchProxy.proxy(new Object[] {list}, this, changeQuickRedirect, false, 22613).isSupported) {
            return;
        }
        this.sessions = list;
        SessionListPartialRefreshHelper.INSTANCE.markDataChanged();
    }

    /**
     * Picks the holder type for a SessionRequest by its class, checking in this order so the first
     * match wins. Anything unmatched gets the generic session row type 10002.
     */
    private final int resolveViewType(SessionRequest data) {
        return (data instanceof EnterGroupReviewCell) ? 10011
                : (data instanceof ConversationBoxSession) ? 10010
                : (data instanceof AvatarSession) ? 10009
                : (data instanceof IntegerSessionRequest) ? 10008
                : (data instanceof SubscriptionSession) ? 10013
                : (data instanceof FoldSessionEntry) ? 10014 : 10002;
    }

    /**
     * When a footer is set, position 0 is the footer; every other position maps to items at
     * position minus the footer count. The checks run in order and the first match wins. Objects
     * that match none of them get 10004.
     */
    @Override
    public int getBasicItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {Integer.valueOf(position)}, this, changeQuickRedirect, false, 22604);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int viewType;
        if (isFooterPosition(position)) {
            viewType = 10001;
        } else {
            Object data = this.items.get(position - this.getFooterCount());
            viewType = data instanceof SessionListConstants ? 10005
                    : data instanceof IntSessionRequest ? 10007
                    : data instanceof XrChatRoomSession ? 10012
                    : data instanceof SessionRequest ? resolveViewType((SessionRequest) data)
                    : data instanceof RecommendTitleUser ? 10003
                    : data instanceof RecommendContactUser ? 10006 : 10004;
        }
        return viewType;
    }

    /**
     * Decides whether a clicked session's priority is reset to 0 afterwards. The answer is no for
     * a ConversationBoxSession, for null data, and for type 20 sessions that GroupMemberManager
     * reports as banned; it is yes otherwise.
     */
    private final boolean shouldResetPriority(SessionRequest data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {data}, this, changeQuickRedirect, false, 22627);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (data instanceof ConversationBoxSession) {
            return false;
        }
        if (data == null || (data.getType() == 20
                && GroupMemberManager.isBannedSession(data.getIdentity()))) {
            return false;
        }
        return true;
    }

    // Remembers each recommended user's position relative to the recommend title item
    private final void updateUserPositions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22631).isSupported) {
            return;
        }
        // The offset is the index minus the title index minus one, so with the title at 5, a user
        // at 7 maps to 1. With no title, -1 is subtracted and 1 added back, so the offset equals
        // the index. The title itself and RecommendContactUser entries are skipped.
        int count = this.items.size();
        for (int index = 0; index < count; index++) {
            Object data = this.items.get(index);
            if ((data instanceof User)
                    && !(data instanceof RecommendTitleUser)
                    && !(data instanceof RecommendContactUser)) {
                this.userPositions.put(((User) data).getUid(), index
                        - this.findRecommendTitlePosition() - 1);
            }
        }
    }

    /**
     * Rebuilds items from scratch: the sessions, or one SessionListConstants placeholder when
     * there are none, followed by recommendUsers. userPositions is refreshed afterwards because
     * its offsets depend on the new indices.
     */
    public final void rebuildList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22635).isSupported) {
            return;
        }
        List<Object> precList = new ArrayList<>();
        if (this.sessions.isEmpty()) {
            precList.add(new SessionListConstants());
        } else {
            precList.addAll(this.sessions);
        }
        precList.addAll(this.recommendUsers);
        this.setItems(precList);
        this.updateUserPositions();
    }

    /**
     * Static bridge that lets the diff callback call the private updateUserPositions.
     */
    public static final void refreshUserPositions(SessionAdapter adapter) {
        if (PatchProxy.proxy(new Object[] {adapter}, null, changeQuickRedirect, true, 22625).isSupported) {
            return;
        }
        adapter.updateUserPositions();
    }

    /**
     * Chooses between a DiffUtil update and a full rebuild. The diff path needs both the old and
     * new lists non-empty, the same forcePartialRefresh flag as the previous call, and the
     * helper's switch on. For example, calls with true then true can diff, while true then false
     * rebuilds. onComplete may be null; otherwise it runs after whichever path is taken.
     */
    public final void updateSessionList(final List<SessionRequest> needNotifyDataChanged, final boolean forcePartialRefresh, final Function0<Unit> onComplete) {
        if (PatchProxy.proxy(new Object[] {needNotifyDataChanged, Byte.valueOf(forcePartialRefresh ? (byte) 1 : (byte) 0), onComplete},
                this, changeQuickRedirect, false, 22617).isSupported) {
            return;
        }
        final List<SessionRequest> original = this.sessions;
        boolean isDynamicChange = !original.isEmpty() && !needNotifyDataChanged.isEmpty()
                && Intrinsics.areEqual(this.lastFlag, Boolean.valueOf(forcePartialRefresh))
                && SessionListPartialRefreshHelper.INSTANCE.isPartialRefreshEnabled();
        // Stored before branching, so the next call compares against this call's flag whatever
        // path runs.
        this.lastFlag = Boolean.valueOf(forcePartialRefresh);
        if (isDynamicChange) {
            // The first callback receives the computed diff. The second logs a forced full notify
            // and rebuilds the whole list.
            SessionListPartialRefreshHelper.INSTANCE.calculateSessionListDiff(original, needNotifyDataChanged, new Function1<DiffUtil.DiffResult, Unit>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Unit invoke(DiffUtil.DiffResult diffResult) {
                    if (PatchProxy.proxy(new Object[] {diffResult}, this, changeQuickRedirect, false, 22589).isSupported) {
                        return Unit.INSTANCE;
                    }
                    // items is assigned directly rather than through setItems, so the only view
                    // notifications are the ones the diff dispatches below. No placeholder is
                    // needed because the new list is non-empty on this path.
                    List allData = new ArrayList<>();
                    SessionAdapter.this.setSessions(needNotifyDataChanged);
                    allData.addAll(needNotifyDataChanged);
                    allData.addAll(SessionAdapter.this.recommendUsers);
                    SessionAdapter.this.items = allData;
                    // userPositions is brought up to the new indices before the diff is
                    // dispatched.
                    refreshUserPositions(SessionAdapter.this);
                    // updateCallback adds the footer offset to each position the diff reports.
                    diffResult.dispatchUpdatesTo(SessionAdapter.this.updateCallback);
                    if (onComplete != null) {
                        onComplete.invoke();
                    }
                    return Unit.INSTANCE;
                }
            }, new Function0<Unit>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Unit invoke() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22590).isSupported) {
                        return Unit.INSTANCE;
                    }
                    ImLog.logError("NewSessionListAdapter", "updateSessionListShow force full notify");
                    SessionAdapter.this.setSessions(needNotifyDataChanged);
                    SessionAdapter.this.rebuildList();
                    if (onComplete != null) {
                        onComplete.invoke();
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            this.setSessions(needNotifyDataChanged);
            this.rebuildList();
            if (onComplete != null) {
                onComplete.invoke();
            }
        }
    }

    /**
     * Linear search of items for the first SessionRequest whose identity equals the argument.
     * TextUtils.equals treats two nulls as equal. Returns null when nothing matches.
     */
    public final SessionRequest findSessionById(String identity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {identity}, this, changeQuickRedirect, false, 22593);
        if (proxyResult.isSupported) {
            return (SessionRequest) proxyResult.result;
        }
        Iterator<Object> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            Object target = iterator.next();
            if (target instanceof SessionRequest
                    && TextUtils.equals(((SessionRequest) target).getIdentity(), identity)) {
                return (SessionRequest) target;
            }
        }
        return null;
    }

    /**
     * Entry point for row actions sent by view holders. Type 0 logs a long-click detail and runs
     * the action. Types 1 to 5, 8 and 11 also record the position in extras, report the click and
     * may reset the priority. All other types do nothing.
     */
    @Override
    public void send(Context context, int position, SessionRequest data, int type) {
        if (PatchProxy.proxy(new Object[] {context, Integer.valueOf(position), data, Integer.valueOf(type)}, this, changeQuickRedirect, false, 22595).isSupported) {
            return;
        }
        switch (type) {
            case 0: {
                LongClickLogger.logLongClickDetail(context, data.getIdentity(), position, "doAction");
                SessionAction sessionAction = data.action;
                if (sessionAction != null) {
                    sessionAction.doAction(context, data, type, position);
                }
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 8:
            case 11: {
                // extras is created on first need, and the position is stored as a string.
                if (data.extras == null) {
                    data.extras = new HashMap<>();
                }
                data.extras.put("position", String.valueOf(position));
                // Only types 1, 2 and 11 mark enter_from as message.
                if (type == 11 || type == 2 || type == 1) {
                    data.extras.put("enter_from", "message");
                }
                // This is evaluated before the action runs and applied only after reporting, so
                // the click report still carries the old priority. Type 2 on a BaseSession never
                // resets.
                boolean shouldReset = shouldResetPriority(data);
                if (type == 2 && (data instanceof BaseSession)) {
                    shouldReset = false;
                }
                SessionAction sessionAction = data.action;
                if (sessionAction != null) {
                    sessionAction.doAction(context, data, type, position);
                }
                this.reportSessionClick(position, data, type);
                if (shouldReset) {
                    data.setPriority(0);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reports only type 1 clicks. Base sessions and SessionCellMenu go to the chat event with
     * conversation details. IntSessionRequest reports as notice, and anything else as other, with
     * an extra inspire event when an IntegerSessionRequest holds the value 438.
     */
    private final void reportSessionClick(int position, SessionRequest data, int type) {
        if (PatchProxy.proxy(new Object[] {Integer.valueOf(position), data, Integer.valueOf(type)}, this, changeQuickRedirect, false, 22626).isSupported) {
            return;
        }
        if (type != 1) {
            return;
        }
        // The sticky state is looked up once and sent with every event below.
        boolean isTop = SessionListManager.getInstance().isSessionSticky(data.getIdentity());
        boolean isBaseSession = data instanceof BaseSession;
        if (isBaseSession || (data instanceof SessionCellMenu)) {
            Conversation conversation = ConversationManager.Companion.getInstance()
                    .getConversationByConvId(data.getIdentity());
            // A muted conversation with a positive priority reports 1 instead. For example,
            // priority 3 when muted reports 1, priority 0 when muted reports 0, and an unmuted
            // conversation reports its own value.
            int priority = (conversation != null && conversation.isMute() && data.priority > 0)
                    ? 1 : data.priority;
            String conversationIndex = null;
            // Defaults kept for a SessionCellMenu: no conversation index and follow status -1.
            // Only the BaseSession branch fills them in.
            int followStatus = -1;
            String conversationType;
            if (data instanceof SessionCellMenu) {
                conversationType = "group";
            } else if (isBaseSession) {
                BaseSession baseSession = (BaseSession) data;
                conversationIndex = String.valueOf(ConversationMemberManager.getConversationIndex(baseSession.getIdentity()));
                IMUser imUser = baseSession.getImUser();
                if (imUser != null) {
                    followStatus = imUser.getFollowStatus();
                }
                conversationType = "private";
            } else {
                conversationType = null;
            }
            ImEventTracker.getInstance().logChatSessionClick(conversationIndex, followStatus, position,
                    conversationType, data.getIdentity(), priority, "chat",
                    Boolean.valueOf(ImCoreUtils.hasRelationReason(conversation)), isTop);
        } else if (data instanceof IntSessionRequest) {
            ImEventTracker.getInstance().logSessionClick(null, -1, position, null, null,
                    data.priority, "notice", isTop);
        } else {
            ImEventTracker.getInstance().logSessionClick(null, -1, position, null, null,
                    data.priority, "other", isTop);
            if (data instanceof IntegerSessionRequest) {
                IntegerSessionRequest integerSession = (IntegerSessionRequest) data;
                Integer wrapAction = integerSession.getIntegerValue();
                if (wrapAction != null && wrapAction.intValue() == 438) {
                    ImEventTracker.getInstance().logSessionClick(null, -1, position, null,
                            null, integerSession.priority, "inspire", isTop);
                }
            }
        }
    }

    /**
     * SessionViewHolder rows unbind on detach. Other BaseSessionViewHolder rows get onViewDetached
     * unless they are also a SessionCallback.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[] {holder}, this, changeQuickRedirect, false, 22603).isSupported) {
            return;
        }
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof SessionViewHolder) {
            ((SessionViewHolder) holder).onUnbind();
        } else if (!(holder instanceof SessionCallback) && holder instanceof BaseSessionViewHolder) {
            ((BaseSessionViewHolder) holder).onViewDetached();
        }
    }

    /**
     * Drives once-only work on attach. Each SessionViewHolder reports its show, joins
     * boundSessionIds, and inflates its icon the first time its identity is seen. A
     * FoldGroupSession with an unread owner message or coupon is reported once. Other holders are
     * dispatched by type, and the first match wins.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[] {holder}, this, changeQuickRedirect, false, 22628).isSupported) {
            return;
        }
        super.onViewAttachedToWindow(holder);
        if (holder instanceof SessionViewHolder) {
            SessionViewHolder sessionViewHolder = (SessionViewHolder) holder;
            sessionViewHolder.reportSessionShow();
            if (!this.boundSessionIds.contains(sessionViewHolder.session.getIdentity())) {
                this.boundSessionIds.add(sessionViewHolder.session.getIdentity());
            }
            // needsInit alone is not enough: an identity already in shownSessionIds is skipped, so
            // re-attaching after a scroll does not inflate again until clearShownSessionIds runs.
            if (sessionViewHolder.needsInit
                    && !this.getShownSessionIds().contains(sessionViewHolder.session.getIdentity())) {
                sessionViewHolder.ensureIconInflated();
                this.getShownSessionIds().add(sessionViewHolder.session.getIdentity());
            }
            SessionRequest session = sessionViewHolder.session;
            if (session instanceof FoldGroupSession) {
                FoldGroupSession foldGroupSession = (FoldGroupSession) session;
                if ((foldGroupSession.hasUnreadGroupOwnerMsg || foldGroupSession.hasUnreadCoupon)
                        && !this.getReportedFoldIds().contains(foldGroupSession.getIdentity())) {
                    this.getReportedFoldIds().add(foldGroupSession.getIdentity());
                    foldGroupSession.reportSessionClosed();
                }
            }
        } else if (holder instanceof SessionCallback) {
            ((SessionCallback) holder).onSuccess();
        } else if (holder instanceof BaseSessionViewHolder) {
            ((BaseSessionViewHolder) holder).onViewAttached();
        } else if (holder instanceof FoldSessionViewHolder) {
            ((FoldSessionViewHolder) holder).onAttach();
        }
    }

    /**
     * Records rv in attachedRecyclerView only; recyclerView still comes from bindRecyclerView.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        if (PatchProxy.proxy(new Object[] {rv}, this, changeQuickRedirect, false, 22606).isSupported) {
            return;
        }
        super.onAttachedToRecyclerView(rv);
        this.attachedRecyclerView = rv;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[] {holder}, this, changeQuickRedirect, false, 22607).isSupported) {
            return;
        }
        super.onViewRecycled(holder);
    }

    /**
     * The footer, when present, is position 0. For example, with a footer, position 0 shows the
     * footer and position 3 shows items[2].
     */
    private final boolean isFooterPosition(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {Integer.valueOf(position)}, this, changeQuickRedirect, false, 22609);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return position < this.getFooterCount();
    }

    /**
     * Creates the holder for a type produced by getBasicItemViewType and times the creation for
     * the perf monitor. Type 10001 wraps footerView as it is at this moment.
     */
    @Override
    public RecyclerView.ViewHolder onCreateBasicViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 22602);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        long startTime = System.currentTimeMillis();
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 10001: {
                View view = this.footerView;
                holder = new SessionFooterViewHolder(view);
                break;
            }
            case 10002: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_session, parent, false);
                ImLog.logInfo("ViewPreloadBugFix",
                        "SessionViewPreloadBugFixSettings use original " + (view != null ? view.getContext() : null));
                holder = new SessionViewHolder(view, this, this.animationManager);
                break;
            }
            case 10005: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_session_empty, parent, false);
                holder = new EmptySessionViewHolder(view);
                break;
            }
            case 10007: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_session_int, parent, false);
                holder = new IntSessionViewHolder(view, this);
                break;
            }
            case 10008: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_session_special, parent, false);
                holder = new NoticeSessionViewHolder(view, this, this.animationManager);
                break;
            }
            case 10009: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_session_special, parent, false);
                holder = new AvatarViewHolder(view, this, this.animationManager);
                break;
            }
            case 10010: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_session_special, parent, false);
                holder = new GroupSessionViewHolder(view, this, this.animationManager);
                break;
            }
            case 10011: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_session_special, parent, false);
                holder = new EnterGroupReviewViewHolder(view, this, this.animationManager);
                break;
            }
            case 10012: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_session_chat_room, parent, false);
                // Uses the context of the recyclerView set by bindRecyclerView, not the parent's.
                // A context that is not a LifecycleOwner passes null.
                Context context = recyclerView.getContext();
                holder = new XrChatRoomViewHolder(view,
                        context instanceof LifecycleOwner ? (LifecycleOwner) context : null, this);
                break;
            }
            case 10013: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_session_special, parent, false);
                holder = new SubscriptionViewHolder2(view, this,
                        this.animationManager, this.lifecycleOwner);
                break;
            }
            case 10014: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_session_fold, parent, false);
                // All fold cells share the one stateless click listener instance.
                view.setOnClickListener(SessionAdapter$MoreCellClickListener.INSTANCE);
                holder = new FoldSessionViewHolder(view);
                break;
            }
            default: {
                View view = this.footerView;
                holder = new SessionFooterViewHolder(view);
                break;
            }
        }
        // The holder's hashCode is the key that updateListHolder later uses in
        // onBindBasicViewHolder. The duration is in milliseconds, narrowed to int.
        if (PerfMonitor.instance.isListTraceComplete()) {
            long endTime = System.currentTimeMillis();
            PerfMonitor.instance.addListHolder(new PerfMonitor.HolderStat(
                    holder.hashCode(), (int) (endTime - startTime)));
        }
        ImLog.logDebug("ImPerf",
                "SessionList onCreateVH viewType=" + viewType + ", duration="
                        + (System.currentTimeMillis() - startTime));
        return holder;
    }

    /**
     * Binds items[position minus the footer count] according to the view type. Each case checks
     * both the data class and the holder class, and silently skips on a mismatch. Types without a
     * case get no bind here.
     */
    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[] {holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 22605).isSupported) {
            return;
        }
        final long startTime = System.currentTimeMillis();
        int index = position - this.getFooterCount();
        int viewType = this.getBasicItemViewType(position);
        switch (viewType) {
            case 10002: {
                Object data = this.items.get(index);
                if (holder instanceof SessionViewHolder) {
                    ((SessionViewHolder) holder).bindSession((SessionRequest) data, index);
                }
                break;
            }
            case 10006: {
                Object data = this.items.get(index);
                if (data instanceof RecommendContactUser) {
                    // Contact rows are bound by the host proxy and receive the adapter position,
                    // not the items index.
                    ImSdkCore.getInstance().getHostProxy()
                            .bindRecommendContactItemView(holder, (RecommendContactUser) data, position);
                }
                break;
            }
            case 10007: {
                Object data = this.items.get(index);
                if ((data instanceof IntSessionRequest) && (holder instanceof IntSessionViewHolder)) {
                    ((IntSessionViewHolder) holder).bind((IntSessionRequest) data, index);
                }
                break;
            }
            case 10008: {
                Object data = this.items.get(index);
                if ((data instanceof IntegerSessionRequest)
                        && (holder instanceof NoticeSessionViewHolder)) {
                    ((BaseSessionViewHolder) holder)
                            .bind((SessionRequest) data, index);
                }
                break;
            }
            case 10009: {
                Object data = this.items.get(index);
                if ((data instanceof AvatarSession)
                        && (holder instanceof AvatarViewHolder)) {
                    ((BaseSessionViewHolder) holder)
                            .bind((SessionRequest) data, index);
                }
                break;
            }
            case 10010: {
                Object data = this.items.get(index);
                if ((data instanceof ConversationBoxSession)
                        && (holder instanceof GroupSessionViewHolder)) {
                    ((BaseSessionViewHolder) holder)
                            .bind((SessionRequest) data, index);
                }
                break;
            }
            case 10011: {
                Object data = this.items.get(index);
                if ((data instanceof EnterGroupReviewCell)
                        && (holder instanceof EnterGroupReviewViewHolder)) {
                    ((BaseSessionViewHolder) holder)
                            .bind((SessionRequest) data, index);
                }
                break;
            }
            case 10012: {
                Object data = this.items.get(index);
                if ((data instanceof XrChatRoomSession)
                        && (holder instanceof XrChatRoomViewHolder)) {
                    ((XrChatRoomViewHolder) holder)
                            .bind((XrChatRoomSession) data, index);
                }
                break;
            }
            case 10013: {
                Object data = this.items.get(index);
                if ((data instanceof SubscriptionSession)
                        && (holder instanceof SubscriptionViewHolder2)) {
                    ((BaseSessionViewHolder) holder)
                            .bind((SessionRequest) data, index);
                }
                break;
            }
            default:
                break;
        }
        if (PerfMonitor.instance.isListTraceComplete()) {
            final long endTime = System.currentTimeMillis();
            PerfMonitor.instance.updateListHolder(holder.hashCode(),
                    viewType, (int) (endTime - startTime), position);
            // Runs on a later turn of the main loop, once the layout manager can report what is
            // visible. If the just-bound position is the last visible one, the list trace is
            // reported with the item count and this bind's end time.
            this.mainHandler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22587).isSupported) {
                        return;
                    }
                    if (PerfMonitor.instance.isListTraceComplete()
                            && SessionAdapter.this.getRecyclerView().getLayoutManager()
                                    instanceof LinearLayoutManager) {
                        LinearLayoutManager lm =
                                (LinearLayoutManager) SessionAdapter.this.getRecyclerView().getLayoutManager();
                        if (lm != null && lm.findLastVisibleItemPosition() == position) {
                            PerfMonitor.instance.reportListTrace(SessionAdapter.this.getItemCount(),
                                    endTime, position);
                        }
                    }
                }
            });
        }
    }

    /**
     * Creates all collections empty, defers the two id sets until first use, and builds the diff
     * callback and the follow observer. Nothing is observed until bindRecyclerView registers
     * followObserver.
     */
    public SessionAdapter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.recommendUsers = new ArrayList<>();
        this.sessions = new ArrayList<>();
        this.pendingIds = new LinkedHashSet<>();
        this.followFlags = new HashMap<>();
        this.userPositions = new LinkedHashMap<>();
        this.excludedUids = new HashSet<>();
        this.boundSessionIds = new HashSet<>();
        this.shownSessionIds = LazyKt.lazy(SessionAdapter$ShownIdsFactory.INSTANCE);
        this.reportedFoldIds = LazyKt.lazy(SessionAdapter$ReportedIdsFactory.INSTANCE);
        Looper mainLooper = Looper.getMainLooper();
        this.mainHandler = new Handler(mainLooper);
        this.updateCallback = new SessionListUpdateCallback(this, new Function1<Integer, Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Integer invoke(Integer position) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {position}, this, changeQuickRedirect, false, 22580);
                if (proxyResult.isSupported) {
                    return (Integer) proxyResult.result;
                }
                // Converts an items index from DiffUtil into an adapter position; for example,
                // index 2 becomes 3 when a footer is set.
                return position + SessionAdapter.this.getFooterCount();
            }
        });
        this.followObserver = new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object value) {
                this.updateFollowStatus((FollowStatus) value);
            }

            public final void updateFollowStatus(final FollowStatus followStatus) {
                if (PatchProxy.proxy(new Object[] {followStatus}, this, changeQuickRedirect, false, 22584).isSupported) {
                    return;
                }
                // Follow operations that did not succeed are ignored.
                if (!followStatus.isFollowSuccess()) {
                    return;
                }
                User matchedUser = null;
                List<Object> items = SessionAdapter.this.items;
                if (items != null) {
                    for (Object item : items) {
                        if ((item instanceof User)
                                && Intrinsics.areEqual((Object) ((User) item).getUid(), (Object) followStatus.getUserId())) {
                            matchedUser = (User) item;
                            break;
                        }
                    }
                }
                final User followedUser = matchedUser;
                if (followedUser != null) {
                    followedUser.setFollowStatus(followStatus.getFollowStatus());
                    // Statuses 0 and 4 also clear the remark name.
                    if (followStatus.getFollowStatus() == 0
                            || followStatus.getFollowStatus() == 4) {
                        followedUser.setRemarkName("");
                    }
                    // With status 0 the user stays in place. Any other status, with the swap
                    // switch on, schedules the replacement after 350 ms.
                    if (followStatus.getFollowStatus() != 0
                            && SessionAdapter.canSwapRecUser(SessionAdapter.this)) {
                        // Replace the followed recommended user with the next one in the list
                        MainThreadUtils.postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22583).isSupported) {
                                    return;
                                }
                                // Positions are recomputed inside the runnable because the list
                                // may have changed during the delay. A user that is already gone
                                // ends the swap.
                                int userPos =
                                        SessionAdapter.getUserIndex(SessionAdapter.this, followedUser);
                                if (userPos == -1) {
                                    return;
                                }
                                // recoPos indexes recommendUsers and is taken before either
                                // removal, so the replacement goes back into the followed user's
                                // old slot in that list.
                                int recoPos =
                                        SessionAdapter.getUserIndexById(SessionAdapter.this,
                                                followStatus.getUserId());
                                User nextUser = SessionAdapter.findNextUserFrom(SessionAdapter.this, userPos);
                                if (nextUser != null) {
                                    // Removing nextUser first keeps userPos valid for the followed
                                    // user, since nextUser lies after it. Removing followedUser
                                    // then frees userPos for nextUser. For example, with the user
                                    // at 4 and the next at 6: remove 6, remove 4, insert the next
                                    // user at 4.
                                    SessionAdapter.this.removeUser(nextUser);
                                    SessionAdapter.this.removeUser(followedUser);
                                    // Inserts only if userPos is inside the shrunken list or at its
                                    // end; otherwise it only logs a stack trace.
                                    if (userPos >= 0 && userPos <= SessionAdapter.this.items.size()) {
                                        SessionAdapter.this.items.add(userPos, nextUser);
                                        SessionAdapter.this.notifyItemInserted(
                                                userPos + SessionAdapter.this.getFooterCount());
                                    } else {
                                        AppLogger.logError("NewSessionListAdapter",
                                                Log.getStackTraceString(new Throwable()));
                                    }
                                    // The <= check lets the insert append at the end; a recoPos of
                                    // -1 skips the insert.
                                    if (recoPos >= 0 && recoPos <= SessionAdapter.this.recommendUsers.size()) {
                                        SessionAdapter.this.recommendUsers.add(recoPos,
                                                nextUser);
                                    }
                                } else {
                                    // Without a candidate, the followed user is simply removed.
                                    SessionAdapter.this.removeUser(followedUser);
                                }
                            }
                        }, 350L);
                    }
                }
            }
        };
    }

    /**
     * Removes items[position] if it is in range, keeps recommendUsers in step for User rows, and
     * notifies with the footer offset. A recommendUsers list reduced to its title alone is
     * cleared. A title left as the last row of items is removed too, after which runOnSessionStore
     * is called. Out-of-range positions, including -1, do nothing.
     */
    private final void removeUserAt(int position) {
        if (PatchProxy.proxy(new Object[] {Integer.valueOf(position)}, this, changeQuickRedirect, false, 22600).isSupported) {
            return;
        }
        if (position >= 0 && position < this.items.size()) {
            Object item = this.items.get(position);
            if (item instanceof User) {
                // recommendUsers.remove matches by equals, while items is trimmed by index.
                this.recommendUsers.remove(item);
                if (this.recommendUsers.size() == 1
                        && this.recommendUsers.get(0) instanceof RecommendTitleUser) {
                    this.recommendUsers.clear();
                }
            }
            this.items.remove(position);
            this.notifyItemRemoved(position + this.getFooterCount());
            // A trailing title without users below it is dropped as well
            if (!this.items.isEmpty() && (CollectionsKt.last(this.items) instanceof RecommendTitleUser)) {
                int lastIndex = this.items.size() - 1;
                this.items.remove(lastIndex);
                this.notifyItemRemoved(lastIndex + this.getFooterCount());
                SessionListManager.getInstance().runOnSessionStore();
            }
        }
    }

    /**
     * RecommendContactUser entries are located with indexOf, which uses equals. Other users are
     * located by the first uid match in items. A user that is not found yields -1, which
     * removeUserAt ignores.
     */
    public final void removeUser(User item) {
        if (PatchProxy.proxy(new Object[] {item}, this, changeQuickRedirect, false, 22619).isSupported) {
            return;
        }
        if (!(item instanceof RecommendContactUser)) {
            int position = 0;
            boolean found = false;
            Iterator<Object> iterator = this.items.iterator();
            while (iterator.hasNext()) {
                Object listItem = iterator.next();
                if (listItem instanceof User && Intrinsics.areEqual((Object) ((User) listItem).getUid(),
                        (Object) item.getUid())) {
                    found = true;
                    break;
                }
                ++position;
            }
            if (!found) {
                position = -1;
            }
            this.removeUserAt(position);
            return;
        }
        this.removeUserAt(this.items.indexOf(item));
    }
}
