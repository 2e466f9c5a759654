/*
 * Implements ImCore by handing out objects from the impl and sender packages. Most getters return
 * a static singleton of the class they name. The stranger loader and stranger settings are built
 * once per InternalService and returned on every call. The per-conversation views, the message
 * browser and the send builder are built anew on each call. A few methods work straight on the
 * SDK's ConversationManager and MemberIdUtils: the token lookup and the mapping between a uid and
 * a single-chat id. initialize is the only call that starts work, and it does so on the same
 * settings object that getMessageCache returns.
 */
package com.bytedance.ies.im.core.service;

import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.ies.im.core.api.conversation.ChatHistoryManager;
import com.bytedance.ies.im.core.api.conversation.CommandManager;
import com.bytedance.ies.im.core.api.conversation.ConversationLoader;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.conversation.ConversationSession;
import com.bytedance.ies.im.core.api.conversation.ConversationSettings;
import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.ies.im.core.api.conversation.MessageManager;
import com.bytedance.ies.im.core.api.conversation.MessageQueue;
import com.bytedance.ies.im.core.api.conversation.MessageService;
import com.bytedance.ies.im.core.api.manager.ImCore;
import com.bytedance.ies.im.core.api.reboot.SessionInfo;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.bytedance.ies.im.core.impl.ConversationApiImpl;
import com.bytedance.ies.im.core.impl.ConversationIndexApi;
import com.bytedance.ies.im.core.impl.IESMessageModel;
import com.bytedance.ies.im.core.impl.ImSdkBridge;
import com.bytedance.ies.im.core.impl.MessageBrowser;
import com.bytedance.ies.im.core.impl.MessageOperator;
import com.bytedance.ies.im.core.impl.MessageQueryBridge;
import com.bytedance.ies.im.core.impl.MessageSendBuilder;
import com.bytedance.ies.im.core.impl.SingleConversationApi;
import com.bytedance.ies.im.core.impl.StrangerConversationLoader;
import com.bytedance.ies.im.core.impl.StrangerSettings;
import com.bytedance.ies.im.core.sender.MsgSender;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.MemberIdUtils;
import com.bytedance.im.core.model.Message2;

import java.util.List;

/**
 * The IM core behind ImInternals: hands out the facades of the impl package, one shared instance
 * each except the per-conversation ones, which are made for each call.
 */
public final class InternalService implements ImCore {
    /**
     * Created with the service and returned by getConfig on every call, so any state it keeps is
     * shared by all callers of this service.
     */
    private final StrangerConversationLoader strangerLoader = new StrangerConversationLoader();
    /**
     * Shared by getMessageCache and initialize: fetch runs on the very object that getMessageCache
     * hands out.
     */
    private final StrangerSettings strangerSettings = new StrangerSettings();

    @Override
    public ChatHistoryManager getAccountInfo() {
        return ConversationIndexApi.INSTANCE;
    }

    @Override
    public ConversationLoader getConfig() {
        return strangerLoader;
    }

    @Override
    public SessionInfo getConversationInfo(Message2 message) {
        // Delegates to the MsgSender singleton, passing the message through unchanged.
        return MsgSender.INSTANCE.getOrCreateConversation(message);
    }

    @Override
    public ConversationMemberManager getConversationSetting(String conversationId) {
        // Not cached: two calls with the same id give two distinct wrappers.
        return new SingleConversationApi(conversationId);
    }

    @Override
    public MessageService getCountEntry() {
        return MessageOperator.instance;
    }

    @Override
    public CommandManager getDataCache() {
        return MessageQueryBridge.instance;
    }

    /**
     * The ticket of the conversation named by key; null when it is not loaded.
     */
    @Override
    public String getToken(String key) {
        // The SDK's own ConversationManager is written out in full because the imported
        // ConversationManager is the api interface of the same simple name.
        Conversation conversation = com.bytedance.im.core.model.ConversationManager.getInstance().getConversation(key);
        return conversation != null ? conversation.getTicket() : null;
    }

    @Override
    public ConversationSession getconversation(String conversationId, boolean useCache) {
        // useCache is only passed through to the new IESMessageModel.
        return new IESMessageModel(conversationId, useCache);
    }

    @Override
    public ConversationSettings getMessageCache() {
        return strangerSettings;
    }

    /**
     * The id of the single chat with the user whose uid is given: the loaded one's, else the id such
     * a chat is made under; null for no uid.
     */
    @Override
    public String getConversationUuid(String uid) {
        // The same parse as parseUid below; a result of zero or below is taken as no uid.
        long memberId = ImUtils.parseUid(uid);
        if (memberId <= 0) {
            return null;
        }
        // Scans the loaded conversations in list order, so the first single chat whose member id
        // matches wins; a null list or null entries are skipped.
        List<Conversation> conversations = com.bytedance.im.core.model.ConversationManager.getInstance().getAllConversations();
        if (conversations != null) {
            for (Conversation conversation : conversations) {
                if (conversation != null && conversation.isSingleChat() && MemberIdUtils.getMemberId(conversation.getConversationId()) == memberId) {
                    return conversation.getConversationId();
                }
            }
        }
        // Reached when nothing loaded matches: the id is built from the member id alone, without
        // looking it up or creating a conversation.
        return MemberIdUtils.getConversationId(memberId);
    }

    /**
     * The uid of the other member of a single chat; 0 for any other id.
     */
    @Override
    public long getConversationIndex(String conversationId) {
        // The same MemberIdUtils mapping that getConversationUuid matches against.
        return MemberIdUtils.getMemberId(conversationId);
    }

    @Override
    public void initialize(ResultCallback2<Boolean> callback) {
        // Only the stranger settings fetch runs here; the callback gets the result of that fetch.
        strangerSettings.fetch(callback);
    }

    @Override
    public long parseUid(String uid) {
        return ImUtils.parseUid(uid);
    }

    @Override
    public MessageQueue queryMessages(String conversationId, int[] types, int count) {
        // A new browser on each call, built from the id, the message types and the count given.
        return new MessageBrowser(conversationId, types, count);
    }

    @Override
    public MessageManager status() {
        return ImSdkBridge.INSTANCE;
    }

    @Override
    public ConversationManager unreadCount() {
        return ConversationApiImpl.INSTANCE;
    }

    @Override
    public MessageBuilder.Builder getMessageBuilder() {
        // A fresh builder on each call, so separate sends never share builder state.
        return new MessageSendBuilder();
    }

    /**
     * The conversation id is read from the account dependency on every call, so the result follows
     * whichever session is current.
     */
    @Override
    public ConversationMemberManager getMemberManager() {
        // The member manager of the conversation the signed-in session is on.
        return new SingleConversationApi(ImDependencies.INSTANCE.getAccountDepend().getConversationId());
    }
}
