/*
 * Holds the chat state for one conversation: its ChatParams, a session listener, a lazily built
 * PageState and message list, and a VersionedLiveData with a SpotReadState for one tracked
 * message. updateMessage sends a message to the session listener, then either keeps and raises the
 * tracked state or replaces it. updateMessageList raises the tracked read level, stores the member
 * list and count, and notifies observers. When the level or the member count changed, it posts a
 * ReadStateChangeEvent, then tells the PageState. Call setConversation before the first
 * getPageState, and setSessionListener before updateMessage.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.os.SystemClock;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationSession;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 会话 聊天信息管理器，内包含会话 会话消息 页面逻辑数据（跟会话关联）
 */
@Metadata
public final class ChatMessageManager {
    /**
     * Every method first asks PatchProxy, and when the result reports isSupported, that result is
     * returned in place of the normal body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Kotlin's lazy runs the factory once and caches its result, even null, so a page state read
     * before setConversation stays null for good.
     */
    public final Lazy pageState;
    public final Lazy messageList;
    public final Lazy conversationData;
    /**
     * Neither this nor targetUid has a setter here, so callers assign both fields directly; they
     * only affect which member updateMessageList stores in spotState.
     */
    public boolean uidFilterEnabled;
    public ConversationSession sessionListener;
    public Long targetUid;
    public ChatParams conversation;

    /**
     * PageStateFactory is a local inner class, so it captures this manager and reads its
     * conversation when the lazy is first evaluated.
     */
    public ChatMessageManager() {
        // 页面状态依赖当前会话，会话不存在时为 null
        @Metadata
        final class PageStateFactory extends Lambda<PageState> implements Function0<PageState> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final PageState invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11313);
                if (result.isSupported) {
                    return (PageState) result.result;
                }
                // The core Conversation is looked up again here, so it reflects the ChatParams set
                // at that moment.
                Conversation coreConversation = ChatMessageManager.this.getCoreConversation();
                return coreConversation != null ? new PageState(coreConversation) : null;
            }

            public PageStateFactory() {
                super(0);
            }
        }
        this.pageState = LazyKt.lazy(new PageStateFactory());
        // Both factories are shared singletons, but each call to lazy still makes a fresh list and
        // a fresh live data for this manager.
        this.messageList = LazyKt.lazy(EmptyMessageListFactory.INSTANCE);
        this.conversationData = LazyKt.lazy(ConversationDataFactory.INSTANCE);
    }

    public final PageState getPageState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11318);
        return (PageState) (result.isSupported ? result.result : this.pageState.getValue());
    }

    public final List<Message2> getMessageList() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11320);
        return (List<Message2>) (result.isSupported ? result.result : this.messageList.getValue());
    }

    public final VersionedLiveData<SpotReadState> getConversationData() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11325);
        return (VersionedLiveData<SpotReadState>) (result.isSupported ? result.result : this.conversationData.getValue());
    }

    private final void notifyConversationChanged() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11327).isSupported) {
            return;
        }
        // Setting the same SpotReadState again makes observers fire after its fields were changed
        // in place.
        getConversationData().setValue(getConversationData().getValue());
    }

    public final ConversationSession getSessionListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11316);
        return result.isSupported ? (ConversationSession) result.result : this.sessionListener;
    }

    public final ChatParams getConversation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11321);
        return result.isSupported ? (ChatParams) result.result : this.conversation;
    }

    public final boolean isReadStateEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11324);
        // The flag comes from the ReadStateViewModel companion, so it is shared by all managers
        // rather than kept per instance.
        return result.isSupported ? (Boolean) result.result : ReadStateViewModel.Companion.isEnabled();
    }


    public final Conversation getCoreConversation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11319);
        if (result.isSupported) {
            return (Conversation) result.result;
        }
        if (this.conversation != null) {
            // The ConversationManager singleton resolves the id; without ChatParams there is
            // nothing to look up, so the result is null.
            return ConversationManager.Companion.getInstance().getConversationByConvId(this.conversation.getConversationId());
        } else {
            return null;
        }
    }

    public final void setSessionListener(ConversationSession sessionListener) {
        if (PatchProxy.proxy(new Object[]{sessionListener}, this, quickRedirect, false, 11326).isSupported)
            return;
        this.sessionListener = sessionListener;
    }

    public final void setConversation(ChatParams chatParams) {
        if (PatchProxy.proxy(new Object[]{chatParams}, this, quickRedirect, false, 11323).isSupported)
            return;
        this.conversation = chatParams;
    }

    // 默认参数桥接：未传入成员列表时为 null，未传入数量时为 1
    public static void updateMessageList$default(
            ChatMessageManager chatMessageManager, int i, List list, int i2, int i3, Object obj) {
        if (PatchProxy.proxy(
                        new Object[] {
                                chatMessageManager,
                                Integer.valueOf(i),
                                list,
                                Integer.valueOf(i2),
                                Integer.valueOf(i3),
                                obj
                        },
                        null,
                        quickRedirect,
                        true,
                        11322)
                .isSupported) {
            return;
        }
        // For example, mask 6 has both bits set and calls updateMessageList(i, null, 1), while
        // mask 0 passes list and i2 unchanged.
        chatMessageManager.updateMessageList(
                i, (i3 & 2) != 0 ? (List) null : list, (i3 & 4) != 0 ? 1 : i2);
    }

    public final boolean updateMessage(Message2 message, int i) {

        PatchProxyResult result = PatchProxy.proxy(new Object[] {message, Integer.valueOf(i)}, this, quickRedirect, false, 11315);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only read states 0 and 1 pass the message on; any other value, such as the default -1,
        // sends null to the listener, and a null listener throws here.
        if (message == null || !(i == 0 || i == 1)) {
            this.sessionListener.addMessage((Message2) null);
        } else {
            this.sessionListener.addMessage(message);
        }
        // A null message clears the tracked state and counts as a change, so the method returns
        // true.
        if (message == null) {
            getConversationData().setValue((SpotReadState) null);
            return true;
        }
        SpotReadState spotReadState = getConversationData().getValue();
        // The same message (by equals) keeps its SpotReadState, and the level only moves up or
        // stays. For example, tracked 1 and i = 0 leaves it at 1, while i = 2 raises it to 2 and
        // republishes.
        if (spotReadState != null && Intrinsics.areEqual(message, spotReadState.message)) {
            spotReadState.setMessage(message);
            if (spotReadState.readState <= i) {
                VersionedLiveData versionedLiveData = getConversationData();
                spotReadState.readState = i;
                if (i == 0) {
                    // Level 0 stamps spotTime with uptimeMillis, which is not changed by
                    // wall-clock adjustments.
                    spotReadState.spotTime = SystemClock.uptimeMillis();
                }
                versionedLiveData.setValue(spotReadState);
            }
            // False means the tracked message was not replaced, even when its level was raised.
            return false;
        }
        VersionedLiveData versionedLiveData2 = getConversationData();
        ChatParams chatParams = this.conversation;

        // A different message replaces the tracked one outright, even with a lower level, and its
        // state starts at i.
        spotReadState = new SpotReadState(message, chatParams);
        spotReadState.readState = i;
        versionedLiveData2.setValue(spotReadState);
        return true;
    }

    // 默认参数桥接：未传入状态时为 -1
    public static boolean updateMessage$default(
            ChatMessageManager chatMessageManager, Message2 message, int i, int i2, Object obj) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[] {chatMessageManager, message, Integer.valueOf(i), Integer.valueOf(i2), obj},
                null,
                quickRedirect,
                true,
                11328);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // For example, mask 2 calls updateMessage(message, -1), which sends null to the listener
        // before the message is tracked.
        return chatMessageManager.updateMessage(message, (i2 & 2) != 0 ? -1 : i);
    }

    public final void updateMessageList(int i, List<FansGroupMember> list, int i2) {
        if (PatchProxy.proxy(
                        new Object[] {Integer.valueOf(i), list, Integer.valueOf(i2)},
                        this,
                        quickRedirect,
                        false,
                        11317)
                .isSupported) {
            return;
        }
        SpotReadState spotReadState = getConversationData().getValue();
        // No tracked message or a lower level than the current one means nothing changes and no
        // one is notified.
        if (spotReadState != null && spotReadState.readState <= i) {
            // The old level and member count are kept to decide further down whether an event is
            // needed.
            int i3 = spotReadState.readState;
            int size = spotReadState.getSpotReadStates()
                    .size();
            spotReadState.readState = i;
            spotReadState.count = i2;
            spotReadState.getSpotReadStates()
                    .clear();
            // spotState is reset on every update, so it stays null unless the filter finds a match
            // in this list.
            spotReadState.spotState = (FansGroupMember) null;
            if (this.uidFilterEnabled) {
                if (list != null) {
                    // 取出与目标用户 uid 相同的第一个成员
                    Iterator<FansGroupMember> it2 = list.iterator();
                    Object obj;
                    while (true) {
                        if (it2.hasNext()) {
                            FansGroupMember next = it2.next();
                            Long targetUid = this.targetUid;
                            // A null targetUid matches no member, so the loop runs out and
                            // spotState stays null.
                            if (targetUid == null || next.getUid() != targetUid.longValue()) {
                                continue;
                            } else {
                                obj = next;
                                break;


                            }

                        } else {
                            obj = null;
                            break;
                        }
                    }
                    spotReadState.spotState = (FansGroupMember) obj;
                }
            }
            // The new members replace the old ones, since the list was cleared above; a null or
            // empty list leaves it empty.
            if (list != null && (!list.isEmpty())) {
                spotReadState.getSpotReadStates()
                        .addAll(list);
            }
            // Observers are notified on every accepted update, even when nothing visible changed.
            notifyConversationChanged();
            // Only the level and the list size are compared. For example, old level 1 with 3
            // members and new level 1 with 3 different members posts no event.
            if (!(i3 == spotReadState.readState
                    && size == spotReadState.getSpotReadStates()
                    .size())) {
                if (spotReadState.chatParams.isGroupChat()) {
                    Message2 message = spotReadState.message;
                    List<FansGroupMember> spotReadStates = spotReadState.getSpotReadStates();

                    // collectionSizeOrDefault presizes the list to the member count, falling back
                    // to 10 when the size is not known.
                    List<Long> uids = new ArrayList<>(CollectionsKt
                            .collectionSizeOrDefault(spotReadStates, 10));
                    for (FansGroupMember element : spotReadStates) {
                        uids.add((element).getUid());
                    }
                    EventBusUtils.postEvent(
                            new ReadStateChangeEvent(
                                    message,
                                    uids));
                } else if (spotReadState.chatParams.isSingleChat()) {
                    List<Long> uids = new ArrayList<>();
                    ChatParams chatParams = spotReadState.chatParams;
                    // In a single chat only level 2 carries the sender's uid; any other level
                    // posts an event with an empty uid list.
                    if (i == 2 && chatParams != null) {
                        IMUser singleChatFromUser = chatParams.getSingleChatFromUser();
                        if (singleChatFromUser != null) {
                            String uid = singleChatFromUser.getUid();
                            if (uid != null) {
                                // Long.parseLong throws NumberFormatException when the uid string
                                // is not a decimal number.
                                uids.add(Long.valueOf(Long.parseLong(uid)));
                            }
                        }
                    }
                    EventBusUtils.postEvent(new ReadStateChangeEvent(spotReadState.message, uids));
                }
            }
            // The page state hears the final message and level last, and is skipped when it was
            // built without a conversation.
            PageState pageState = getPageState();
            if (pageState != null) {
                pageState.onReadStateUpdate(spotReadState.message, spotReadState.readState);
            }
        }
    }
}
