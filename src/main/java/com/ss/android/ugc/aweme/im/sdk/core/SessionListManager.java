package com.ss.android.ugc.aweme.im.sdk.core;

import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds the rows of the session list that are not IM conversations (notice sessions: the
 * subscription box, the group review cell, chat rooms...) by their identity, and answers the
 * list's questions about a conversation's pin and mute state. Every change of a notice row is
 * posted as a SessionUpdateEvent, so the list on screen rebuilds from here.
 */
public final class SessionListManager {
    /** updateType of the posted SessionUpdateEvent: a notice row was added or changed. */
    public static final int UPDATE_NOTICE_CHANGED = 1;
    /** updateType of the posted SessionUpdateEvent: a notice row was removed. */
    public static final int UPDATE_NOTICE_REMOVED = 2;
    /** updateType of the posted SessionUpdateEvent: the list should be read again as it is. */
    public static final int UPDATE_REFRESH = 3;

    private static volatile SessionListManager instance;

    /** Set by the list once its first page of conversations is shown. */
    public boolean pageListReady;

    private final LinkedHashMap<String, SessionRequest> noticeSessions = new LinkedHashMap<>();
    private int tabType;
    private boolean strangerFolded = true;

    private SessionListManager() {
    }

    public static SessionListManager getInstance() {
        if (instance == null) {
            synchronized (SessionListManager.class) {
                if (instance == null) {
                    instance = new SessionListManager();
                }
            }
        }
        return instance;
    }

    /** Adds the notice row, or replaces the one of the same identity. */
    public void addObserver(SessionRequest session) {
        if (session == null || session.getIdentity() == null) {
            return;
        }
        synchronized (noticeSessions) {
            noticeSessions.put(session.getIdentity(), session);
        }
        post(session.getIdentity(), UPDATE_NOTICE_CHANGED);
    }

    /** Takes the row's current fields: stores it under its identity and tells the list. */
    public void applySnapshot(SessionRequest session) {
        addObserver(session);
    }

    public SessionRequest getNoticeSession(String identity) {
        synchronized (noticeSessions) {
            return noticeSessions.get(identity);
        }
    }

    /** A copy, in the order the rows were first added. */
    public List<SessionRequest> getNoticeSessions() {
        synchronized (noticeSessions) {
            return new ArrayList<>(noticeSessions.values());
        }
    }

    public void removeNoticeSessionById(String identity) {
        SessionRequest removed;
        synchronized (noticeSessions) {
            removed = noticeSessions.remove(identity);
        }
        if (removed != null) {
            post(identity, UPDATE_NOTICE_REMOVED);
        }
    }

    /** The list is loaded page by page once the first page is in. */
    public boolean isPageSyncEnabled() {
        return ConversationManager.Companion.getInstance().isInitialized();
    }

    /** A muted conversation shows a dot instead of its unread count. */
    public boolean isSessionHidden(String identity) {
        Conversation conversation = findConversation(identity);
        return conversation != null && conversation.isMute();
    }

    /** Whether the conversation is pinned to the top of the list. */
    public boolean isSessionSticky(String identity) {
        Conversation conversation = findConversation(identity);
        return conversation != null && conversation.isStickTop();
    }

    /** Unfolds (true) or folds the stranger rows, then has the list read again. */
    public void refreshStrangerState(Boolean unfold) {
        strangerFolded = unfold == null || !unfold.booleanValue();
        ImLog.logInfo("SessionListManager", "refreshStrangerState folded=" + strangerFolded);
        post(null, UPDATE_REFRESH);
    }

    /** Has the list read its rows again, e.g. after the recommended users below it changed. */
    public void runOnSessionStore() {
        post(null, UPDATE_REFRESH);
    }

    /** Who may send to the user (the privacy "send power"); the list hides what it may not show. */
    public void setTabType(int tabType) {
        this.tabType = tabType;
        post(null, UPDATE_REFRESH);
    }

    private Conversation findConversation(String identity) {
        if (identity == null) {
            return null;
        }
        ConversationManager manager = ConversationManager.Companion.getInstance();
        return manager != null ? manager.getConversationOrNull(identity) : null;
    }

    private void post(String identity, int updateType) {
        EventBus.getDefault().post(new SessionUpdateEvent(identity, null, updateType));
    }
}
