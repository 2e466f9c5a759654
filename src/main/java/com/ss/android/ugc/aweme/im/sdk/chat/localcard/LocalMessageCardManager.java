/*
 * Coordinates the local cards for one chat session. The constructor wires a LocalCardInitializer
 * whose callback runs initCards, and it installs itself as the ChatListener's message listener.
 * onCreate registers on the event bus, starts the one-second timeout and records whether the
 * conversation has unread messages; onMessagesLoaded and onPause then feed the initializer its two
 * readiness signals. When the initializer fires, initCards builds request params, keeps the first
 * visible provider of each group and renders the first visible bottom card into the container.
 * Messages in localMessages are merged into loaded lists by insertSorted and removed when a
 * DeleteLocalMessageEvent arrives.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.localcard;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatListener;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.Subscribe;

@Metadata
public final class LocalMessageCardManager implements ChatListener.MessageListener, LocalCardProvider.CardListener {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Context context;

    public final ChatParams sessionInfo;

    public final WeakHandler weakHandler;

    public final ChatListener chatListener;

    public final ViewGroup bottomContainer;

    /**
     * Decides when initCards runs; it is created with this session's single-chat flag.
     */
    public final LocalCardInitializer initializer;
    /**
     * Filled by initCards with at most one provider per group.
     */
    public final List<LocalCardProvider> providers;
    /**
     * Merged into loaded lists by insertSorted and trimmed by onDeleteMessage; it starts empty.
     */
    public final List<Message2> localMessages;
    /**
     * Captured once in onCreate; each LocalCardRequestParams built later sees this snapshot.
     */
    public boolean hasUnreadMessage;
    public final List<LocalCard> bottomCards;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * onPause supplies the initializer's ready signal; for group chats that signal was already
     * set.
     */
    public final void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13565).isSupported) {
            this.initializer.markReady();
        }
    }

    public LocalMessageCardManager(Context context, ChatParams chatParams, WeakHandler weakHandler, ChatListener chatListener, ViewGroup viewGroup) {
        this.context = context;
        this.sessionInfo = chatParams;
        this.weakHandler = weakHandler;
        this.chatListener = chatListener;
        this.bottomContainer = viewGroup;
        // The anonymous listener forwards to dispatchInit, which calls initCards on this instance.
        this.initializer = new LocalCardInitializer(this.sessionInfo.isSingleChat(), this.weakHandler, new LocalCardInitializer.InitListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onInitResult(LocalCardInitializer.InitResult initResult) {
                if (!PatchProxy.proxy(new Object[]{initResult}, this, changeQuickRedirect, false, 13554).isSupported) {
                    LocalMessageCardManager.dispatchInit(LocalMessageCardManager.this, initResult);
                }
            }
        });
        this.providers = new ArrayList();
        this.localMessages = new ArrayList();
        this.bottomCards = new ArrayList();
        // Assigning this as messageListener lets ChatListener reach insertSorted through the
        // MessageListener interface.
        this.chatListener.messageListener = this;
    }

    public final void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13561).isSupported) {
            EventBusUtils.unregisterIfRegistered(this);
        }
    }

    private boolean queryHasUnread() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13559);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Conversation conversationByConvId = ConversationManager.Companion.getInstance().getConversationByConvId(this.sessionInfo.getConversationId());
        // A missing conversation, or an unread count of zero or less, counts as no unread
        // messages.
        if (conversationByConvId == null || conversationByConvId.getUnreadCount() <= 0) {
            return false;
        }
        return true;
    }

    public final void onCreate() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13560).isSupported) {
            EventBusUtils.registerSafely(this);
            // Because the timeout starts here, initialization still runs after one second even if
            // onMessagesLoaded or onPause never comes.
            this.initializer.scheduleTimeout();
            this.hasUnreadMessage = queryHasUnread();
            ImLog.logDebug("LocalMessageCardManager", "onCreate");
        }
    }

    /**
     * Linear scan that returns the first item whose isVisible is true, or null when the list is
     * empty or nothing is visible. Example: [hidden, visible A, visible B] returns A.
     */
    private <T extends LocalCardItem> T findFirstVisible(List<? extends T> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 13562);
        T found = null;
        if (proxy.isSupported) {
            return (T) ((LocalCardItem) proxy.result);
        }
        Iterator<? extends T> iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            T next = iterator.next();
            if (((LocalCardItem) next).isVisible()) {
                found = next;
                break;
            }
        }
        return found;
    }

    public final void onMessagesLoaded(List<Message2> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 13556).isSupported) {
            this.initializer.onMessagesReady(list);
            // The filter flag is copied only after onMessagesReady, which may already have run
            // initCards synchronously.
            this.chatListener.shouldFilterSayHelloMessage = this.initializer.shouldFilterSayHelloMessage;
        }
    }

    @Subscribe
    public final void onDeleteMessage(DeleteLocalMessageEvent deleteLocalMessageEvent) {
        if (!PatchProxy.proxy(new Object[]{deleteLocalMessageEvent}, this, changeQuickRedirect, false, 13558).isSupported) {
            // remove relies on Message2 equality and drops only the first match; a message that is
            // not in the list leaves it unchanged.
            this.localMessages.remove(deleteLocalMessageEvent.message);
            // Refreshes the chat view after the local message has been removed.
            this.chatListener.refreshView(6);
            Iterator<LocalCardProvider> iterator = this.providers.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getPriority() == deleteLocalMessageEvent.message.getMsgType()) {
                }
            }
        }
    }

    // Inserts the local messages into the loaded list before the first older message
    @Override
    public void insertSorted(List<Message2> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 13557).isSupported && list != null) {
            // size is read once before the loop to skip an empty list; each local message is
            // compared against all entries of the current list.
            int size = list.size();
            // Each local message goes before the first entry whose createdAt is strictly smaller,
            // so in a newest-first list it lands in order; if no entry is older, it is not added.
            // Example: list times [30, 20, 10] and a local message at 25 gives insertion at index
            // 1, producing [30, 25, 20, 10].
            for (Message2 message : this.localMessages) {
                long createdAt = message.getCreatedAt();
                if (size > 0) {
                    // list.size() is read again on each pass because insertions grow the list, and
                    // messages inserted earlier take part in later comparisons.
                    for (int index = 0; index < list.size(); index++) {
                        if (list.get(index).getCreatedAt() < createdAt) {
                            list.add(index, message);
                            break;
                        }
                    }
                }
            }
        }
    }

    private final void initCards(LocalCardInitializer.InitResult initResult) {
        if (!PatchProxy.proxy(new Object[]{initResult}, this, changeQuickRedirect, false, 13555).isSupported) {
            // The params take the unread snapshot from onCreate and the initializer's filter flag
            // as it stands at init time.
            LocalCardRequestParams localCardRequestParams = new LocalCardRequestParams(this.context, this.sessionInfo, this.weakHandler, this.hasUnreadMessage, this.initializer.shouldFilterSayHelloMessage);
            // LinkedHashMap keeps group order, so providers are added in the order the groups were
            // inserted; a group with no visible provider adds nothing.
            for (Map.Entry<String, List<LocalCardProvider>> entry : new LocalCardGroups(localCardRequestParams, initResult.sayHelloMessage).getGroups().entrySet()) {
                LocalCardProvider provider = findFirstVisible(entry.getValue());
                if (provider != null) {
                    this.providers.add(provider);
                }
            }
            // Only one bottom card is rendered, the first visible one in registry order; if none
            // is visible nothing is drawn and the log line shows null.
            LocalCard localCard = findFirstVisible(new LocalCardRegistry(localCardRequestParams).cards);
            if (localCard != null) {
                localCard.render(this.bottomContainer);
            }
            ImLog.logDebug("LocalMessageCardManager", "do init " + this.providers.size() + " , bottom:" + localCard);
        }
    }

    // Entry point used by the initializer callback
    public static final void dispatchInit(LocalMessageCardManager manager, LocalCardInitializer.InitResult initResult) {
        if (!PatchProxy.proxy(new Object[]{manager, initResult}, null, changeQuickRedirect, true, 13564).isSupported) {
            manager.initCards(initResult);
        }
    }
}
