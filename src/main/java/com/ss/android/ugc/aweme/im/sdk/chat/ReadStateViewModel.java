package com.ss.android.ugc.aweme.im.sdk.chat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.ies.im.core.api.ImPlatform;
import com.bytedance.ies.im.core.api.conversation.ConversationSession;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.internal.handler.ReadCommandDispatcher;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationChangeInfo;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.ReadIndexInfo;
import com.bytedance.im.core.model.ReadInfoObserver;
import com.ss.android.ugc.aweme.im.sdk.abtest.ReadStateConfigHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.livedata2.VersionedLiveData;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Read state of the chat of one activity: holds the latest SpotReadState and hands it to the views
 * that follow it (ReadStateListener), together with the flags the chat list uses while it shows
 * or animates the read row.
 */
public final class ReadStateViewModel extends ViewModel implements ReadInfoObserver {
    public static final Companion Companion = new Companion();
    /** Uuids of the sent messages whose send result came back and whose read state is still due. */
    private static final Set<String> pendingUuids = Collections.synchronizedSet(new HashSet<String>());

    public final VersionedLiveData<SpotReadState> readState = new VersionedLiveData<>();
    public boolean hide;
    public boolean show;
    public boolean isContentShown;
    public boolean isAnimating;
    public boolean readAnimationEnabled = true;
    public ChatParams chatParams;
    public ConversationSession session;
    public Fragment fragment;

    public static final class Companion {
        private Companion() {
        }

        public final ReadStateViewModel get(FragmentActivity activity) {
            return new ViewModelProvider(activity).get(ReadStateViewModel.class);
        }

        public final boolean isEnabled() {
            return ReadStateConfigHolder.instance.isEnabled();
        }
    }

    /** Whether a chat opened without a preloaded session creates its session for the read state. */
    public static boolean getReadMode() {
        return Companion.isEnabled();
    }

    /** A message sent with success waits for its read state. */
    public static void handleSendResult(int code, Message2 message, ConversationChangeInfo conversationChangeInfo) {
        if (code == 0 && message != null && message.getUuid() != null) {
            pendingUuids.add(message.getUuid());
        }
    }

    public final Set<String> getPendingUuids() {
        return pendingUuids;
    }

    /**
     * Binds the model to the chat, follows the read infos of its messages, asks the read indexes of
     * its last message when it is an own one (as a read notice does) and posts its latest own message.
     */
    public final void bind(ChatParams chatParams, ConversationSession session) {
        this.chatParams = chatParams;
        this.session = session;
        ImPlatform.getPlatformService2().addReadInfoObserver(this);
        Conversation conversation = chatParams != null ? ConversationManager.getInstance().getConversation(chatParams.getConversationId()) : null;
        if (conversation != null && conversation.getLastMessage() != null && conversation.getLastMessage().isSelf()) {
            ReadCommandDispatcher.getInstance().addPendingMessage(conversation.getLastMessage());
        }
        List<Message2> messages = session != null ? session.getMessages() : null;
        if (messages == null) {
            return;
        }
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message2 message = messages.get(i);
            if (message != null && message.isSelf()) {
                readState.setValue(new SpotReadState(message, chatParams));
                return;
            }
        }
    }

    /** An own message the server took carries the chat's read state from now on: sent (0) till a read info tells otherwise. */
    public final void onSent(Message2 message) {
        SpotReadState state = new SpotReadState(message, chatParams);
        state.readState = 0;
        readState.setValue(state);
    }

    /**
     * An own message of this chat that all the other members read is posted read (2), one that some
     * of them read part read (1), each with its readers; one still unread is posted sent (0).
     */
    @Override
    public void onReadCountChange(List<ReadIndexInfo> readInfos) {
        for (ReadIndexInfo info : readInfos) {
            Message2 message = chatParams != null && chatParams.getConversationId().equals(info.conversationId)
                    ? MessageCache.getMessageByServerId(info.msgId) : null;
            if (message != null && message.isSelf()) {
                SpotReadState state = new SpotReadState(message, chatParams);
                state.readState = info.readUidList.isEmpty() ? 0 : info.readUidList.containsAll(info.allUidList) ? 2 : 1;
                for (Long reader : info.readUidList) {
                    FansGroupMember member = GroupManager.Companion.getInstance().getGroupMember(info.conversationId, reader, null, "read_state");
                    if (member != null) {
                        state.getSpotReadStates().add(member);
                    }
                }
                readState.setValue(state);
            }
        }
    }

    @Override
    protected void onCleared() {
        ImPlatform.getPlatformService2().removeReadInfoObserver(this);
    }

    public final void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void observe(LifecycleOwner owner, ReadStateListener listener, boolean alwaysDeliver) {
        readState.observe(owner, listener, alwaysDeliver);
    }

    public final void removeObserver(ReadStateListener listener) {
        readState.removeObserver(listener);
    }

    public final SpotReadState getCurrentState() {
        return (SpotReadState) readState.getValue();
    }

    /** Read state of the given message: that of the current state when it is about it, else -1. */
    public final int getReadStatus(Message2 message) {
        SpotReadState state = getCurrentState();
        if (state == null || state.message == null || message == null || state.message.getUuid() == null
                || !state.message.getUuid().equals(message.getUuid())) {
            return -1;
        }
        return state.readState;
    }
}
