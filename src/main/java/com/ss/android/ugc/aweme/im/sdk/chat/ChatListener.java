package com.ss.android.ugc.aweme.im.sdk.chat;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputView;
import com.ss.android.ugc.aweme.im.sdk.chat.input.audio.AudioInputManager;
import com.ss.android.ugc.aweme.im.sdk.chat.longclick.IMClickListener;
import com.ss.android.ugc.aweme.im.sdk.chat.longclick.IMLongClickListener;
import com.ss.android.ugc.aweme.im.sdk.chat.longclick.MessageActionHost;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.SystemContent;
import com.ss.android.ugc.aweme.im.sdk.chat.view.ChatDiggLayout;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.notification.offline.OfflineNotificationManager;
import com.ss.android.ugc.aweme.im.sdk.utils.RecallMessageHelper;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat room's message list adapter. The list is kept oldest first (the last position is the
 * newest message, shown at the bottom next to the input) and changes only through handleMessages, which the message loaders call with the kind
 * of change: 0 sent, 1 added, 2 received, 3 deleted, 4 first page, 5 older page, 6 updated,
 * 7 recalled, 8 newer page. Each item's view type comes from MessageContentUtils.
 */
public class ChatListener extends MessageAdapter implements MessageActionHost {
    public final ChatParams chatParams;
    /** The chat screen's handler of the actions on its messages: an avatar's long press mentions its sender. */
    public Callback callback;
    /** The long-press menu of every row; the adapter is its host. */
    public final IMLongClickListener longClickListener = new IMLongClickListener(this);
    /** The click of every row: its one action for the row's click type. */
    public final IMClickListener clickListener = new IMClickListener(this);
    /** Adds the local cards into each list the adapter shows. */
    public MessageListener messageListener;
    /** Hears every message the list shows, for prefetching what it shares. */
    public MessageCallback messageCallback;
    public OnMentionSelectListener mentionCallback;
    public InputView focusListener;
    public OfflineNotificationManager notificationHelper;
    public boolean shouldFilterSayHelloMessage;
    /** The reason of a refresh asked for while paused, run on resume; 0 when none waits. */
    public int pendingState;
    /** The digg layout shared by the rows whose holders show it. */
    public ChatDiggLayout sharedDiggLayout;
    public AudioInputManager audioInputManager;
    /** The messages picked in select mode. */
    public MutableLiveData<List<Message2>> messageLiveData;
    public ReadStateViewModel readStateViewModel;
    public LifecycleOwner lifecycleOwner;
    public FragmentActivity activity;
    public boolean resumed;
    public int scrollState;
    public com.bytedance.ies.im.core.api.conversation.ConversationSession messageModel;
    public ChatMessageHandler messageHandler;

    public ChatListener(ChatParams chatParams) {
        this.chatParams = chatParams;
        this.messages = new ArrayList<>();
        this.callback = (uid, secUid, member) -> mentionCallback.onMentionSelect(chatParams.getConversationId(), uid, member);
    }

    public final void bindLifecycle(LifecycleOwner lifecycleOwner, FragmentActivity activity) {
        this.lifecycleOwner = lifecycleOwner;
        this.activity = activity;
    }

    /** The chat's session and its handler, bound once the handler has made the session. */
    public final void bindMessageModel(com.bytedance.ies.im.core.api.conversation.ConversationSession session, ChatMessageHandler handler) {
        this.messageModel = session;
        this.messageHandler = handler;
    }

    public final void setAudioInputManager(AudioInputManager audioInputManager) {
        this.audioInputManager = audioInputManager;
    }

    public final void setMessageLiveData(MutableLiveData<List<Message2>> messageLiveData) {
        this.messageLiveData = messageLiveData;
    }

    public final void setReadStateViewModel(ReadStateViewModel readStateViewModel) {
        this.readStateViewModel = readStateViewModel;
    }

    public final boolean isStranger() {
        return chatParams != null && chatParams.isStrangerChat();
    }

    /** Null outside the list. */
    public final Message2 getMessageAt(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int position) {
        Message2 message = messages.get(position);
        return message.getUuid() != null ? message.getUuid().hashCode() : message.getMsgId();
    }

    @Override
    public int getItemViewType(int position) {
        return MessageContentUtils.valueOf(messages.get(position)).getItemViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createChatViewHolder(viewGroup, viewType);
    }

    public BaseChatViewHolder<?> createChatViewHolder(ViewGroup viewGroup, int viewType) {
        BaseChatViewHolder<?> holder = MessageContentUtils.fromItemViewType(viewType).createViewHolder(viewGroup);
        holder.messageActionHost = this;
        holder.setClickListener(clickListener);
        holder.setLongClickListener(longClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Message2 message = messages.get(position);
        BaseChatViewHolder<?> chatHolder = (BaseChatViewHolder<?>) holder;
        IMUser user = IMUserCache.getUser(String.valueOf(message.getSender()), message.getSecSender(), "ChatListener");
        bindItem(user, chatParams, chatHolder, message, position);
        MessageContentUtils type = MessageContentUtils.valueOf(message);
        bindDiggLayout(chatHolder, type);
        bindSharedDiggLayout(chatHolder, type);
        // The row's place counted from the oldest message shown: the loader asks for an older page near it
        if (messageHandler != null) {
            messageHandler.setMessageIndex(position);
        }
    }

    /**
     * Binds one message with its content and the message shown before it (the older one).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void bindItem(IMUser user, ChatParams chatParams, BaseChatViewHolder<?> holder, Message2 message, int position) {
        holder.chatParams = chatParams;
        ((BaseChatViewHolder) holder).bind(message, getMessageAt(position - 1), contentOf(message), position);
        holder.bindUser(user, message, position);
    }

    /** A recalled or unknown message reads as the system tip that stands for it. */
    public final BaseContent contentOf(Message2 message) {
        MessageContentUtils type = MessageContentUtils.valueOf(message);
        if (type.showsContent()) {
            return MessageContentUtils.content(message);
        }
        if (message.isRecalled()) {
            return RecallMessageHelper.INSTANCE.getRecallMsgContent(message);
        }
        BaseContent content = MessageContentUtils.content(message);
        if (content instanceof SystemContent) {
            return content;
        }
        SystemContent tip = new SystemContent();
        tip.setTips(content != null ? content.getMsgHint() : null);
        return tip;
    }

    /** Hook: rows that show the digg get it from here. */
    public void bindDiggLayout(BaseChatViewHolder<?> holder, MessageContentUtils type) {
    }

    public void bindSharedDiggLayout(BaseChatViewHolder<?> holder, MessageContentUtils type) {
    }

    /** Runs after each change of the list. */
    public void onMessagesUpdated() {
        for (MessageAdapterListener listener : listeners) {
            listener.onMessagesChanged(messages);
        }
    }

    public final void handleMessages(List<Message2> list, int kind, String reason) {
        if (list == null) {
            return;
        }
        switch (kind) {
            case 4:
                messages.clear();
                addAll(list, false);
                if (messageListener != null) {
                    messageListener.insertSorted(messages);
                }
                break;
            case 5:
                addAll(list, false);
                break;
            case 8:
                addAll(list, true);
                break;
            case 3:
                for (Message2 message : list) {
                    int index = indexOf(message);
                    if (index >= 0) {
                        messages.remove(index);
                    }
                }
                break;
            case 6:
            case 7:
                for (Message2 message : list) {
                    int index = indexOf(message);
                    if (index >= 0) {
                        messages.set(index, message);
                    }
                }
                break;
            default:
                for (Message2 message : list) {
                    insertOrReplace(message);
                    if (kind == 1 && readStateViewModel != null && message.isSelf() && message.getMsgStatus() == 2) {
                        readStateViewModel.onSent(message);
                    }
                }
                break;
        }
        if (kind != 3 && messageCallback != null) {
            for (Message2 message : list) {
                messageCallback.handleMessage(message);
            }
        }
        notifyDataChanged();
        onMessagesUpdated();
    }

    /** A page: older messages go to the front, newer ones to the end; ones already shown are replaced. */
    private void addAll(List<Message2> page, boolean newer) {
        List<Message2> fresh = new ArrayList<>();
        for (Message2 message : page) {
            int index = indexOf(message);
            if (index >= 0) {
                messages.set(index, message);
            } else {
                fresh.add(message);
            }
        }
        Collections.sort(fresh, (a, b) -> Long.compare(a.getCreatedAt(), b.getCreatedAt()));
        if (newer) {
            messages.addAll(fresh);
        } else {
            messages.addAll(0, fresh);
        }
    }

    private void insertOrReplace(Message2 message) {
        int index = indexOf(message);
        if (index >= 0) {
            messages.set(index, message);
            return;
        }
        int position = 0;
        while (position < messages.size() && messages.get(position).getCreatedAt() <= message.getCreatedAt()) {
            position++;
        }
        messages.add(position, message);
    }

    private int indexOf(Message2 message) {
        for (int i = 0; i < messages.size(); i++) {
            Message2 shown = messages.get(i);
            if (shown == message || shown.getUuid() != null && shown.getUuid().equals(message.getUuid())) {
                return i;
            }
        }
        return -1;
    }

    public final void appendMessage(Message2 message) {
        handleMessages(Collections.singletonList(message), 1, "appendMessage");
    }

    public final void clearMessages() {
        messages.clear();
        notifyDataChanged();
        onMessagesUpdated();
    }

    public final void refresh() {
        notifyDataChanged();
    }

    /** While paused the refresh waits for onResume. */
    public final void refreshView(int reason) {
        if (!resumed) {
            pendingState = reason;
            return;
        }
        notifyDataChanged();
    }

    public final void onGroupChanged() {
        refreshView(5);
    }

    public final void onResume() {
        resumed = true;
        if (pendingState != 0) {
            pendingState = 0;
            notifyDataChanged();
        }
    }

    public final void onPause() {
        resumed = false;
    }

    public final void onStop() {
        resumed = false;
    }

    public final void onDestroy() {
        resumed = false;
        listeners.clear();
        messageListener = null;
        messageCallback = null;
        audioInputManager = null;
    }

    public final void onScrollStateChanged(int state) {
        scrollState = state;
    }

    /** Drops the select-mode picks. */
    public final void resetSelection() {
        if (messageLiveData != null) {
            messageLiveData.setValue(new ArrayList<>());
        }
    }

    /** An input panel opened or closed: the newest message is brought into view. */
    public final void onPanelChangeRequest(String reason) {
        if (recyclerView != null && !messages.isEmpty()) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    /** A message action is over: the rows are drawn again with the messages' new state. */
    @Override
    public void dismiss() {
        notifyDataChanged();
    }

    @Override
    public Callback getCallback() {
        return callback;
    }

    @Override
    public int getMessageIndex(Message2 message) {
        return indexOf(message);
    }

    @Override
    public ChatParams getSessionInfo() {
        return chatParams;
    }

    /** The bottom of the list on screen: a menu goes below a message only if it ends above it. */
    @Override
    public int[] getSelectedPositions() {
        int[] location = new int[2];
        if (recyclerView != null) {
            recyclerView.getLocationOnScreen(location);
            location[1] += recyclerView.getHeight();
        }
        return location;
    }

    /** Select mode is on while messages are picked. */
    @Override
    public boolean isSelectable() {
        List<Message2> picked = messageLiveData != null ? messageLiveData.getValue() : null;
        return picked != null && !picked.isEmpty();
    }

    @Override
    public void removeMessage(Message2 message) {
        handleMessages(Collections.singletonList(message), 3, "removeMessage");
    }

    public final void logError(String message) {
        ImLog.logError("ChatListener", message);
    }

    public interface MessageListener {
        /** Adds the listener's own messages into the list. */
        void insertSorted(List<Message2> list);
    }

    public interface MessageCallback {
        void handleMessage(Message2 message);
    }

    public interface OnMentionSelectListener {
        void onMentionSelect(String conversationId, String uid, FansGroupMember member);
    }

    public interface ForwardCallback {
        void onAvatarClick(String uid, String secUid, FansGroupMember member);
    }

    /** What a chat screen does for the actions on its messages. */
    public interface Callback extends ForwardCallback {
    }
}
