package com.ss.android.ugc.aweme.im.sdk.module.stranger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.stranger.StrangerConfigListener;
import com.bytedance.im.core.stranger.StrangerListModel;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.loadmore.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.sdk.module.session.ItemAnimationManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionConverter;
import com.ss.android.ugc.aweme.im.sdk.module.session.adapter.SessionViewHolder;
import com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The rows of the strangers' inbox: one session row per stranger conversation, in the order the
 * stranger list hands them over, and the load-more footer. The status view shows loading until
 * the first page, then the empty or error state when there is nothing to list. The banner
 * listener hears, on every change, whether any of the conversations is unread.
 */
public final class StrangerListAdapter extends LoadMoreAdapter implements StrangerConfigListener, SessionSender {
    public final DmtStatusView statusView;
    public final RecyclerView recyclerView;
    public final StrangerBannerListener bannerListener;
    public final List<SessionRequest> sessions = new ArrayList<>();
    public StrangerListAdapterListener listener;
    /** The last rows bound ask the listener for the next page while the list has more. */
    public boolean loadMoreEnabled;
    public ItemAnimationManager itemAnimationManager;
    public boolean hasMore;

    public StrangerListAdapter(DmtStatusView statusView, RecyclerView recyclerView, StrangerBannerListener bannerListener) {
        this.statusView = statusView;
        this.recyclerView = recyclerView;
        this.bannerListener = bannerListener;
        statusView.showLoading();
    }

    /** Builds the rows again from the conversations the stranger list holds now. */
    public final void refresh() {
        setConversations(new ArrayList<>(StrangerListModel.getInstance().conversations.values()));
    }

    private void setConversations(List<Conversation> conversations) {
        sessions.clear();
        addConversations(conversations);
        if (sessions.isEmpty()) {
            statusView.showEmpty();
        } else {
            statusView.reset();
        }
        notifyDataSetChanged();
        onListUpdated();
    }

    private void addConversations(List<Conversation> conversations) {
        if (conversations == null) {
            return;
        }
        for (Conversation conversation : conversations) {
            SessionRequest session = conversation == null ? null : SessionConverter.convertConversation(conversation);
            if (session != null) {
                sessions.add(session);
            }
        }
    }

    private int indexOf(Conversation conversation) {
        if (conversation == null) {
            return -1;
        }
        for (int i = 0; i < sessions.size(); i++) {
            if (conversation.getConversationId().equals(sessions.get(i).getIdentity())) {
                return i;
            }
        }
        return -1;
    }

    private void onListUpdated() {
        boolean hasUnread = false;
        for (Conversation conversation : StrangerListModel.getInstance().conversations.values()) {
            if (conversation != null && conversation.getUnreadCount() > 0) {
                hasUnread = true;
                break;
            }
        }
        if (bannerListener != null) {
            bannerListener.updateBannerVisibility(hasUnread);
        }
        if (listener != null) {
            listener.onListUpdated();
        }
    }

    @Override
    public void onQueryConversations(List<Conversation> conversations) {
        setConversations(conversations);
    }

    @Override
    public void onRefreshConversations(List<Conversation> conversations, boolean hasMore) {
        this.hasMore = hasMore;
        reset();
        setConversations(conversations);
    }

    @Override
    public void onRefreshFailed(ImError error) {
        if (sessions.isEmpty()) {
            statusView.showError();
        } else {
            showLoadError();
        }
    }

    @Override
    public void onLoadMoreConversations(List<Conversation> conversations, boolean hasMore) {
        this.hasMore = hasMore;
        reset();
        int start = sessions.size();
        addConversations(conversations);
        notifyItemRangeInserted(start, sessions.size() - start);
        onListUpdated();
    }

    @Override
    public void onConversationUpdated(Conversation conversation, int reason) {
        int index = indexOf(conversation);
        SessionRequest session = index < 0 ? null : SessionConverter.convertConversation(conversation);
        if (session != null) {
            sessions.set(index, session);
            notifyItemChanged(index);
            onListUpdated();
        }
    }

    @Override
    public void onConversationDeleted(Conversation conversation) {
        int index = indexOf(conversation);
        if (index >= 0) {
            sessions.remove(index);
            notifyItemRemoved(index);
            if (sessions.isEmpty()) {
                statusView.showEmpty();
            }
            onListUpdated();
        }
    }

    @Override
    public void onAllConversationsDeleted() {
        setConversations(null);
    }

    @Override
    public void onAllRead() {
        refresh();
    }

    /** A row's click or long press: the session's own action, told where the row is. */
    @Override
    public void send(Context context, int position, SessionRequest data, int type) {
        if (data.extras == null) {
            data.extras = new HashMap<>();
        }
        data.extras.put("position", String.valueOf(position));
        data.extras.put("enter_from", "stranger_message");
        if (data.action != null) {
            data.action.doAction(context, data, type, position);
        }
    }

    @Override
    public int getContentCount() {
        return sessions.size();
    }

    @Override
    public RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_session, parent, false);
        return new SessionViewHolder(view, this, itemAnimationManager);
    }

    @Override
    public void bindContentHolder(RecyclerView.ViewHolder holder, int position) {
        ((SessionViewHolder) holder).bindSession(sessions.get(position), position);
        if (loadMoreEnabled && hasMore && position == sessions.size() - 1 && listener != null) {
            listener.loadMore();
        }
    }

    public interface StrangerListAdapterListener {
        /** The rows changed. */
        void onListUpdated();

        /** The last row is on screen and the list has more. */
        void loadMore();

        final class DefaultImpls {
            private DefaultImpls() {
            }

            /** By default a change of the rows asks for nothing. */
            public static void onListUpdated(StrangerListAdapterListener listener) {
            }
        }
    }
}
