/*
 * Feeds the conversations held in the message box into a session list. It observes box changes: an
 * added conversation, or a changed one with reason 0, rebuilds the whole list through
 * refreshBoxList, while removals are applied in place. refreshBoxList reads the box from
 * MessageBoxManager, sorts it with conversationComparator, converts it to sessions and passes them
 * to the read-state and header view models before calling setSessions. Those two view models are
 * created in bindRecyclerView, so a refresh that runs before binding skips them.
 */
package com.ss.android.ugc.aweme.im.sdk.module.box;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.observer.ConversationBoxObserver;
import com.ss.android.ugc.aweme.im.sdk.core.MessageBoxManager;
import com.ss.android.ugc.aweme.im.sdk.abtest.ConversationOrderComparator;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImLevelOneGateA;
import com.ss.android.ugc.aweme.im.sdk.module.session.FansGroupLiveInfoViewModel;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionHelper;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListMsgReadStateViewModel;
import com.ss.android.ugc.aweme.im.sdk.module.session.adapter.SessionAdapter;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.ConversationBoxSession;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.TypeCastException;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BoxListAdapter extends SessionAdapter implements ConversationBoxObserver {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final BoxListAdapterCompanion Companion = new BoxListAdapterCompanion((DefaultConstructorMarker) null);
    public SessionListMsgReadStateViewModel readStateViewModel;
    public FansGroupLiveInfoViewModel boxHeaderView;

    /**
     * Orders first by ConversationOrderComparator on the two last messages, and falls back to sort
     * time, newest first, only on a tie.
     */
    public final Comparator<Conversation> conversationComparator = new Comparator<Conversation>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int compare(Conversation o1, Conversation o2) {
            return compareConversations(o1, o2);
        }

        public final int compareConversations(Conversation o1, Conversation o2) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 21993);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }

            final int result = ConversationOrderComparator.INSTANCE.compare(o1.getLastMessage(), o2.getLastMessage());
            if (result == 0) {
                long sortTimeO2 = BoxListAdapter.getSortTimeOf(BoxListAdapter.this, o2);
                long sortTimeO1 = BoxListAdapter.getSortTimeOf(BoxListAdapter.this, o1);

                // The arguments are reversed to get descending order: a sort time of 200 for o1
                // and 100 for o2 gives Long.compare(100, 200) = -1, so o1 comes first.
                return Long.compare(sortTimeO2, sortTimeO1);
            }
            return result;
        }
    };

    public BoxListAdapter(LifecycleOwner owner) {
        super(owner);
    }

    public static final class BoxListAdapterCompanion {
        public BoxListAdapterCompanion() {
        }

        public BoxListAdapterCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void bindRecyclerView(RecyclerView recyclerView) {
        // Returning early here also skips the superclass binding and the view-model setup below.
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 21997).isSupported) {
            return;
        }

        super.bindRecyclerView(recyclerView);
        // The RecyclerView's context must be a FragmentActivity because both view models are
        // scoped to it; a null context throws TypeCastException and any other context type fails
        // the cast.
        Context context = recyclerView.getContext();
        if (context != null) {
            readStateViewModel = SessionListMsgReadStateViewModel.getOrCreate((FragmentActivity)context);

            // The header view model exists only when the ImLevelOneGateA gate is on; otherwise
            // boxHeaderView stays null and refreshBoxList skips it.
            if (ImLevelOneGateA.isLevelOne()) {
                FansGroupLiveInfoViewModel.ViewModelFactory viewmodelFactory = FansGroupLiveInfoViewModel.factory;
                Context context2 = recyclerView.getContext();
                if (context2 != null) {
                    boxHeaderView = viewmodelFactory.create((FragmentActivity)context2);
                } else {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            }
        } else {
            throw new TypeCastException("null cannot be cast to non-null type");
        }
    }

    @Override
    public void onConversationChanged(Conversation conversation, int i) {
        if (PatchProxy.proxy(new Object[]{conversation, Integer.valueOf(i)}, this, changeQuickRedirect, false, 22000).isSupported) {
            return;
        }
        ImLog.logDebug("BoxListAdapter", "reason:" + i + " \n " + conversation);
        // Other reason codes are only logged; the list is rebuilt only for reason 0.
        if (i == 0) {
            refreshBoxList();
        }
    }

    @Override
    public void onConversationAdded(Conversation conversation) {
        if (PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 21995).isSupported) {
            return;
        }
        ImLog.logDebug("BoxListAdapter", "onAddConversationToBox " + conversation);
        refreshBoxList();
    }

    @Override
    public void removeConversation(Conversation conversation) {
        if (PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 21994).isSupported) {
            return;
        }
        ImLog.logDebug("BoxListAdapter", "onRemoveConversationFromBox " + conversation);
        // A null conversation is logged but removes nothing and does not trigger the manager
        // refresh below.
        if (conversation == null) {
            return;
        }
        // Walks from the last index down to 0 so that removing an entry does not shift the indices
        // still to be visited; every session whose identity equals the conversation ID is dropped,
        // each with its own notifyDataSetChanged.
        int size = sessions.size() - 1;
        if (size >= 0) {
            while (true) {
                Object obj = this.sessions.get(size);
                // A null entry in sessions throws TypeCastException instead of being skipped.
                if (obj != null) {
                    if (Intrinsics.areEqual((Object)((SessionRequest)obj).getIdentity(), (Object)conversation.getConversationId())) {
                        this.sessions.remove(size);
                        notifyDataSetChanged();
                    }
                    if (size != 0) {
                        size--;
                    } else {
                        break;
                    }
                } else {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            }
        }
        // Once the box holds no conversations, the manager is asked to refresh its own state.
        Collection collection = MessageBoxManager.Companion.getInstance().getConversations();
        if (collection == null || collection.isEmpty()) {
            MessageBoxManager.Companion.getInstance().refresh();
        }
    }

    public final void refreshBoxList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21996).isSupported) {
            return;
        }
        List conversations = MessageBoxManager.Companion.getInstance().getConversations();
        StringBuilder sb = new StringBuilder();
        sb.append(conversations != null ? Integer.valueOf(conversations.size()) : null);
        sb.append("  ");
        sb.append(conversations);
        ImLog.logDebug("BoxListAdapter", sb.toString());
        // Sorts the list returned by the manager in place; a null or empty list is passed on
        // unsorted.
        if (conversations != null && !conversations.isEmpty()) {
            Collections.sort(conversations, this.conversationComparator);
        }
        // The same converted list goes to the header view model, then the read-state view model,
        // then setSessions.
        List sessions = ConversationBoxSession.FACTORY.convertAll(conversations);

        if (ImLevelOneGateA.isLevelOne() == true) {
            FansGroupLiveInfoViewModel boxHeaderView = this.boxHeaderView;
            if (boxHeaderView != null) {
                boxHeaderView.updateImSessions(sessions);
            }
        }

        SessionListMsgReadStateViewModel readStateViewModel = this.readStateViewModel;
        if (readStateViewModel != null) {
            readStateViewModel.syncSessions(sessions);
        }
        setSessions(sessions);
    }

    /**
     * Static bridge through which the anonymous comparator reaches the private getSortTime of the
     * given adapter instance.
     */
    public static final long getSortTimeOf(BoxListAdapter adapter, Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{adapter, conversation}, null, changeQuickRedirect, true, 21999);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return adapter.getSortTime(conversation);
    }

    /**
     * The sort time is the largest of the last message's creation time, the SessionHelper order
     * index and the draft time, with each missing value counting as 0; a null conversation gives
     * 0.
     */
    private final long getSortTime(Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 21998);
        if (result.isSupported) {
            return (Long) result.result;
        }
        if (conversation == null) {
            return 0;
        }

        long createdAt = conversation.getLastMessage() != null ? conversation.getLastMessage().getCreatedAt() : 0;
        // The draft time counts only while draft text exists: createdAt 50, order index 10 and
        // draft time 80 give 80 with a draft, but 50 once the draft text is empty.
        long draftTime = TextUtils.isEmpty(conversation.getDraftContent()) ? 0 : conversation.getDraftTime();
        long syncSystemBoxAnnouncementOrderIndex = SessionHelper.INSTANCE.getOrderIndex(conversation);

        return RangesKt.coerceAtLeast(createdAt, RangesKt.coerceAtLeast(syncSystemBoxAnnouncementOrderIndex, draftTime));
    }

    @Override
    public void onListChanged(ArrayList<Conversation> arrayList) {
    }

}
