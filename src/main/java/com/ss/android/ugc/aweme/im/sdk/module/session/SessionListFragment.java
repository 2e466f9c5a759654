package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.im.core.box.ConversationBoxUpdate;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationListener;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ReadIndexInfo;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.core.MessageBoxManager;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;
import com.ss.android.ugc.aweme.im.sdk.core.SessionUpdateEvent;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.ConversationBoxSession;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.SubscriptionMessageManager;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The session list: the IM core's conversations that are not in the message box, one row for the
 * box, with the notice rows of SessionListManager, pinned rows first, then the newest. The list is
 * read again whenever the core's listeners tell of a change or SessionListManager posts an update.
 */
public class SessionListFragment extends Fragment {
    public RecyclerView recyclerView;
    public SessionListAdapter adapter;
    public final ItemAnimationManager animationManager = new ItemAnimationManager();
    /** The read state of the rows whose last message is the user's own: Sent, or Read once the peer read it. */
    public SessionListMsgReadStateViewModel readStateViewModel;
    /** Counts the reads asked for; a read that finishes after a newer one was asked is dropped. */
    private volatile int loadGeneration;

    private final ConversationListener conversationListener = new ConversationListener() {
        @Override
        public void onQueryConversation(Map<String, Conversation> conversations) {
            refresh();
        }

        @Override
        public void onUpdateConversation(Conversation conversation, int changeType) {
            refresh();
        }

        @Override
        public void onJoinConversation(Conversation conversation) {
            refresh();
        }

        @Override
        public void onLeaveConversation(Conversation conversation) {
            refresh();
        }

        @Override
        public void onDeleteConversation(Conversation conversation) {
            refresh();
        }

        @Override
        public void onDissolveConversation(Conversation conversation) {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.im_fragment_session_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.session_list_recycler);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        this.adapter = new SessionListAdapter(this.recyclerView);
        this.adapter.actionHandler = this.animationManager;
        this.adapter.setItems(new ArrayList<SessionRequest>());
        this.recyclerView.setAdapter(this.adapter);
        this.readStateViewModel = SessionListMsgReadStateViewModel.getOrCreate(getActivity());
        this.readStateViewModel.registerLifecycle(this);
        this.readStateViewModel.readStateLiveData.observe(getViewLifecycleOwner(), new Observer<Map<String, ReadIndexInfo>>() {
            @Override
            public void onChanged(Map<String, ReadIndexInfo> readStates) {
                applyReadStates();
            }
        });
        ConversationManager.getInstance().addListener(this.conversationListener);
        EventBusUtils.registerSafely(this);
        refresh();
        // The subscription row polls while this page is resumed.
        SubscriptionMessageManager.INSTANCE.bindLifecycle(getActivity(), getViewLifecycleOwner());
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        ConversationManager.getInstance().removeListener(this.conversationListener);
        EventBusUtils.unregisterIfRegistered(this);
        this.animationManager.cancelAnimations();
        this.recyclerView = null;
        this.adapter = null;
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionUpdate(SessionUpdateEvent event) {
        // A row's new title (a group row's sender name, once asked for) is already on its row: reading
        // the list again would make the row anew, which asks and posts again, so no read would show.
        if (event.content != null) {
            this.adapter.notifyDataSetChanged();
            return;
        }
        refresh();
    }

    /**
     * Reads the rows off the main thread and shows them on it; does nothing while no view stands.
     */
    public void refresh() {
        if (this.adapter == null) {
            return;
        }
        final int generation;
        synchronized (this) {
            generation = ++this.loadGeneration;
        }
        Task.callInBackground(new Callable<List<SessionRequest>>() {
            @Override
            public List<SessionRequest> call() {
                return loadSessions();
            }
        }).continueWith(new Continuation<List<SessionRequest>, Void>() {
            @Override
            public Void then(Task<List<SessionRequest>> task) {
                if (task.isFaulted()) {
                    ImLog.logError("SessionListFragment", "load sessions failed: " + task.getError());
                    return null;
                }
                if (generation == SessionListFragment.this.loadGeneration && SessionListFragment.this.adapter != null) {
                    showSessions(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private static List<SessionRequest> loadSessions() {
        List<SessionRequest> sessions = new ArrayList<>();
        // The boxed conversations show as one box row: the newest of them, with their unread sum.
        Conversation newestInBox = null;
        long unreadInBox = 0;
        for (Conversation conversation : ConversationManager.getInstance().getAllConversations()) {
            if (MessageBoxManager.isInBox(conversation)) {
                unreadInBox += conversation.getUnreadCount();
                if (newestInBox == null || conversation.getUpdatedTime() > newestInBox.getUpdatedTime()) {
                    newestInBox = conversation;
                }
                continue;
            }
            SessionRequest session = SessionConverter.convertConversation(conversation);
            if (session != null) {
                sessions.add(session);
            }
        }
        if (newestInBox != null) {
            SessionRequest box = ConversationBoxSession.FACTORY.createFromBoxUpdate(new ConversationBoxUpdate(newestInBox, unreadInBox));
            if (box != null) {
                sessions.add(box);
            }
        }
        sessions.addAll(SessionListManager.getInstance().getNoticeSessions());
        // Pinned rows (index 50) before the others, each part newest first.
        Collections.sort(sessions, new Comparator<SessionRequest>() {
            @Override
            public int compare(SessionRequest a, SessionRequest b) {
                if (a.getIndex() != b.getIndex()) {
                    return Integer.compare(b.getIndex(), a.getIndex());
                }
                return Long.compare(b.timestamp, a.timestamp);
            }
        });
        return sessions;
    }

    private void showSessions(List<SessionRequest> sessions) {
        this.readStateViewModel.syncSessions(sessions);
        this.adapter.setItems(sessions);
        // The footer says the list is empty; it shows only then.
        this.adapter.setShowFooter(sessions.isEmpty());
        SessionListManager.getInstance().pageListReady = true;
    }

    /** The rows whose read state the latest read indexes change are drawn again. */
    private void applyReadStates() {
        for (int i = 0; i < this.adapter.getItems().size(); i++) {
            if (this.readStateViewModel.applyModelFor(this.adapter.getItems().get(i))) {
                this.adapter.notifyItemChanged(i + this.adapter.getHeaderCount());
            }
        }
    }
}
