/*
 * Turns the IM session's message-listener events into ChatListener.handleMessages calls, each
 * tagged with an integer type code and an operation string. Load results, received messages,
 * changed messages and member updates are also passed on to a delegate listener. create always
 * builds the paging subclass. init runs refreshData, which either asks the session to load when it
 * holds no messages, or replays the session's current list through onLoadMessages once, guarded by
 * hasQueryMessage. Query, newer and older results go through overridable Internal hooks so that a
 * subclass can send them elsewhere.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.loader;

import com.bytedance.ies.im.core.api.callback.MessageListener;
import com.bytedance.ies.im.core.api.conversation.ConversationSession;
import com.bytedance.ies.im.core.api.reboot.DefaultConfig;
import com.bytedance.im.core.model.ConversationChangeInfo;
import com.bytedance.im.core.model.ConversationMember;
import com.bytedance.im.core.model.ConversationUpdateEvent;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.SyncState;
import com.ss.android.ugc.aweme.im.sdk.abtest.ChatConfigHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatListener;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LegacyMessageLoader implements MessageListener {

    /**
     * Used only as the log tag for every ImLog call in this class and the subclass.
     */
    public String tag = "MessageLoadPresenter";
    public ChatListener messageHandle;
    public MessageListener delegate;
    public ConversationSession messageAdapter;
    /**
     * Set to true by onLoadMessages and never cleared here; refreshData reads it so that a
     * non-empty list is replayed at most until the first load result arrives.
     */
    public boolean hasQueryMessage;
    /**
     * A positive value makes refreshData request by index; zero or a negative value falls back to
     * the configured msgListNum.
     */
    public long targetIndex;

    /**
     * Always returns a PagingMessageLoader, so callers holding this type still get the paging
     * overrides of init and the Internal hooks.
     */
    public static LegacyMessageLoader create(ChatListener messageHandle, ConversationSession messageAdapter, long targetIndex, MessageListener delegate) {
        return new PagingMessageLoader(messageHandle, messageAdapter, targetIndex, delegate);
    }

    public LegacyMessageLoader(ChatListener messageHandle, ConversationSession messageAdapter, long targetIndex, MessageListener delegate) {
        this.messageHandle = messageHandle;
        this.delegate = delegate;
        this.messageAdapter = messageAdapter;
        this.targetIndex = targetIndex;
    }

    /**
     * 初始化接口，由子类去实现
     */
    public void init() {
        ImLog.logInfo(tag, "init in legacy loader");
        refreshData();
    }

    /**
     * 做一次保底更新
     */
    public void refreshData() {
        // The empty branch only issues a request and delivers nothing itself; the non-empty branch
        // delivers synchronously through onLoadMessages.
        if (messageAdapter.getMessages().isEmpty()) {
            // Example: targetIndex 120 calls setConversationName(120,
            // "MessageAdapter.refreshDataByIndex"), while targetIndex 0 passes ChatConfigHolder's
            // msgListNum with "MessageAdapter.refreshData".
            if (targetIndex > 0) {
                ImLog.logInfo(tag, "refreshData preload targetIndex=" + targetIndex);
                messageAdapter.setConversationName(targetIndex, "MessageAdapter.refreshDataByIndex");
            } else {
                messageAdapter.setConversationName(ChatConfigHolder.INSTANCE.getConfig().msgListNum, "MessageAdapter.refreshData");
            }

            ImLog.logInfo(tag, "refreshData preload list is empty");
        } else {
            ImLog.logInfo(tag, "refreshData preload list notempty hasQueryMessage=" + hasQueryMessage);
            // 只在尚未收到 queryMessage 时补发一次查询结果
            if (!hasQueryMessage) {
                // The replay uses type 1 and sets hasQueryMessage, so any later refreshData on a
                // non-empty list only logs.
                onLoadMessages(messageAdapter.getUnreadMessages(), 1, "MessageAdapter.refreshData");
            } else {
                ImLog.logInfo(tag, "mMessageHandle == null || hasQueryMessage");
            }
        }
    }

    public void onQueryMessageInternal(List<Message2> messages, String cursor) {
        if (messages == null) {
            ImLog.logInfo(tag, "legacy onQueryMessageInternal with null list");
        } else {
            ImLog.logInfo(tag, "legacy onQueryMessageInternal with " + messages.size());
        }

        // Type code 4 marks a query result; a null list is logged and passed on unchanged.
        messageHandle.handleMessages(messages, 4, cursor);
    }

    public void onLoadNewerInternal(List<Message2> messages, String op, boolean isSuccess) {
        if (messages == null) {
            ImLog.logInfo(tag, "legacy onLoadNewerInternal with null list");
        } else {
            ImLog.logInfo(tag, "legacy onLoadNewerInternal with " + messages.size());
        }

        // Type code 8 marks newer messages; the isSuccess flag is ignored here and used only by
        // the subclass.
        messageHandle.handleMessages(messages, 8, op);
    }

    public void onLoadOlderInternal(List<Message2> messages, String op, boolean isSuccess) {
        if (messages == null) {
            ImLog.logInfo(tag, "legacy onLoadOlderInternal with null list");
        } else {
            ImLog.logInfo(tag, "legacy onLoadOlderInternal with " + messages.size());
        }

        // Type code 5 marks older messages.
        messageHandle.handleMessages(messages, 5, op);
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onLoadMessages(List<Message2> messages, final int type, String op) {
        // The flag is set before dispatching, so a refreshData call made from here on takes the
        // logging branch.
        hasQueryMessage = true;
        onQueryMessageInternal(messages, op);
        // The delegate receives the original type and op, not the fixed code 4 used for the
        // handler.
        delegate.onLoadMessages(messages, type, op);
    }

    @Override
    public void onUpdateMessages(List<Message2> messages, boolean resultOk) {
        // The op string records whether the result was a success; the base class uses it only as a
        // label, while the subclass stores it as newerCursor.
        String op = resultOk ? "MessageHandle.onLoadNewer" + "Success" : "MessageHandle.onLoadNewer" + "Failed";
        onLoadNewerInternal(messages, op, resultOk);
    }

    @Override
    public void onQueryMessages(List<Message2> messages, boolean resultOk) {
        // Same pattern as onUpdateMessages, but routed to the older-messages path.
        String op = resultOk ? "MessageHandle.onLoadOlder" + "Success" : "MessageHandle.onLoadOlder" + "Failed";
        onLoadOlderInternal(messages, op, resultOk);
    }

    @Override
    public void onMarkerChanged(String conversationId, List<DefaultConfig> messages, boolean isClearEvent) {

    }

    @Override
    public void onReceiveMessages(List<Message2> messages, int type, SyncState state) {
        String debugInfo = "onGetMessage: " + messages;
        // Type code 2 goes to the handler first, and then the delegate gets the original type and
        // sync state.
        messageHandle.handleMessages(messages, 2, "MessageHandle.onGetMessage");
        delegate.onReceiveMessages(messages, type, state);
    }

    @Override
    public void onInsertMessages(List<Message2> messages) {
        ImLog.logInfo(tag, "onUpdateMessage: " + messages);
        messageHandle.handleMessages(messages, 6, "MessageHandle.onUpdateMessage");
    }

    @Override
    public void onRecallMessage(Message2 message2) {
        // Single-message events are wrapped in one-element lists because handleMessages takes
        // lists; recall uses code 7.
        List<Message2> messages = new ArrayList<>();
        messages.add(message2);
        messageHandle.handleMessages(messages, 7, "onRecallMessage");
    }

    @Override
    public void onReceiveMessage(Message2 message) {
        String debugInfo = "onDelMessage: " + message;
        List<Message2> messages = new ArrayList<>();
        messages.add(message);
        // Type code 3 with a delete label.
        messageHandle.handleMessages(messages, 3, "MessageHandle.onDelMessage");
    }

    @Override
    public void onSendMessage(int index, Message2 message) {
        String debugInfo = "onAddMessage: " + message;
        List<Message2> messages = new ArrayList<>();
        messages.add(message);
        // Type code 1; the index argument is not used.
        messageHandle.handleMessages(messages, 1, "MessageHandle.onAddMessage");
    }

    @Override
    public void onMessageSent(Message2 message, boolean hasChanged) {
        String debugInfo = "onSendMessageAsyncResp: " + message.getUuid() + ", hasChanged: " + hasChanged;
        // Only changed messages are pushed, with code 0, the same code onMessageChanged uses.
        if (hasChanged) {
            List<Message2> messages = new ArrayList<>();
            messages.add(message);
            messageHandle.handleMessages(messages, 0, "MessageHandle.onSendMessageAsyncResp");
        }
    }

    @Override
    public void onConversationUpdate(int index, ConversationUpdateEvent event) {

    }

    public void onClearMessage(String conversationId, boolean needNotify) {
        ImLog.logInfo(tag, "onClearMessage" + " needNotify=" + needNotify);
        // conversationId is ignored and needNotify is only logged; the handler is cleared in every
        // case.
        messageHandle.clearMessages();
    }

    @Override
    public void onMessageChanged(int index, Message2 message, ConversationChangeInfo conversationChangeInfo) {
        String debugInfo = "onSendMsg: " + message;
        List<Message2> messages = new ArrayList<>();
        messages.add(message);
        messageHandle.handleMessages(messages, 0, "MessageHandle.onSendMessage");
        delegate.onMessageChanged(index, message, conversationChangeInfo);
    }

    /**
     * Does nothing here; the paging subclass overrides it to load around the index.
     */
    public void onIndexChanged(int index) {

    }

    @Override
    public void onUpdateMessageMembers(Message2 message2, Map<String, List<ConversationMember>> stringListMap, Map<String, List<ConversationMember>> stringListMap1) {
        ImLog.logInfo(tag,"onGetModifyPropertyMsg msg=" + message2);
        // Only logs and forwards; the handler is not notified.
        delegate.onUpdateMessageMembers(message2,stringListMap,stringListMap1);
    }
}
