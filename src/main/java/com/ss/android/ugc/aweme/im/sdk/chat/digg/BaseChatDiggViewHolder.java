/*
 * Base for chat message adapters that show or hide a digg layout on each message view holder and
 * flag the message whose uuid matches the first message's. Subclasses decide visibility through
 * shouldShowDigg. Both bind methods consult it, but both skip subscribe-type messages altogether.
 * onMessagesUpdated records the first message's uuid once, and bindItem compares each bound
 * message against it to pass a flag to bindMessage.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.digg;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatListener;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.view.ChatDiggLayout;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionHelper;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public abstract class BaseChatDiggViewHolder extends ChatListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * The two subscribe message kinds. Messages of these kinds get no digg binding at all.
     */
    public static final Set<MessageContentUtils> subscribeMessageTypes = SetsKt.setOf(new MessageContentUtils[]{MessageContentUtils.ITEM_AT_SUBSCRIBE_RECEIVE, MessageContentUtils.ITEM_AT_SUBSCRIBE_SEND});
    /**
     * Uuid of the first message in the list at the first update. It stays null if the session
     * helper was disabled or the list was empty at that moment.
     */
    public String firstMessageUuid;
    public final ChatDiggLayout diggLayout;
    /**
     * Cleared after the first onMessagesUpdated whatever the outcome, so later updates never
     * re-read the uuid.
     */
    public boolean needsUuidRefresh = true;

    public BaseChatDiggViewHolder(ChatParams chatParams, View view) {
        super(chatParams);
        // The digg layout is looked up in the view passed in and cast to ChatDiggLayout.
        // bindDiggLayout shows this layout.
        this.diggLayout = (ChatDiggLayout) view.findViewById(2131297118);
    }

    /**
     * Subclass hook read on every bind. Returning false hides the digg on the holder.
     */
    public abstract boolean shouldShowDigg();

    // The message uuid is captured only once, on the first update after construction.
    @Override
    public void onMessagesUpdated() {
        String uuid;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12375).isSupported) {
            return;
        }
        super.onMessagesUpdated();
        if (this.needsUuidRefresh) {
            // Needs the session helper enabled and a non-empty list. Otherwise firstMessageUuid
            // keeps its value, which is null after construction.
            if (SessionHelper.INSTANCE.isEnabled() && this.messages != null && !this.messages.isEmpty()) {
                List<Message2> mPageList = this.messages;
                Message2 message2;
                if (mPageList != null) {
                    message2 =  CollectionsKt.first(mPageList);
                } else {
                    message2 =  null;
                }
                this.firstMessageUuid = message2 != null ? message2.getUuid() : null;
            }
            this.needsUuidRefresh = false;
        }
    }

    /**
     * Membership test against subscribeMessageTypes. A null type is not in the set, so the result
     * is false.
     */
    private final boolean isSubscribeMessage(MessageContentUtils messageContentUtils) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{messageContentUtils}, this, changeQuickRedirect, false, 12377);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return CollectionsKt.contains(subscribeMessageTypes, messageContentUtils);
    }

    /**
     * Works like bindDiggLayout but uses the inherited sharedDiggLayout. It also records that
     * layout as the holder's boundDiggLayout, even when the digg is hidden. Subscribe messages
     * return before either step, which leaves boundDiggLayout untouched.
     */
    @Override
    public void bindSharedDiggLayout(BaseChatViewHolder<?> baseChatViewHolder, MessageContentUtils messageContentUtils) {
        if (PatchProxy.proxy(new Object[]{baseChatViewHolder, messageContentUtils}, this, changeQuickRedirect, false, 12378).isSupported || isSubscribeMessage(messageContentUtils)) {
            return;
        }
        if (baseChatViewHolder != null) {
            if (shouldShowDigg()) {
                baseChatViewHolder.showDigg(this.sharedDiggLayout);
            } else {
                baseChatViewHolder.hideDigg();
            }
        }
        if (baseChatViewHolder != null) {
            baseChatViewHolder.boundDiggLayout = this.sharedDiggLayout;
        }
    }

    /**
     * Delegates to the superclass. onCreateViewHolder routes through this method, so a subclass
     * override also applies when RecyclerView creates holders.
     */
    @Override
    public BaseChatViewHolder<?> createChatViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 12380);
        if (proxy.isSupported) {
            return (BaseChatViewHolder) proxy.result;
        }
        return super.createChatViewHolder(viewGroup, i);
    }

    /**
     * Shows this holder's own diggLayout or hides the digg. A null holder is skipped, and
     * boundDiggLayout is not changed here.
     */
    @Override
    public void bindDiggLayout(BaseChatViewHolder<?> baseChatViewHolder, MessageContentUtils messageContentUtils) {
        if (PatchProxy.proxy(new Object[]{baseChatViewHolder, messageContentUtils}, this, changeQuickRedirect, false, 12379).isSupported || isSubscribeMessage(messageContentUtils)) {
            return;
        }
        if (baseChatViewHolder != null) {
            if (shouldShowDigg()) {
                baseChatViewHolder.showDigg(this.diggLayout);
            } else {
                baseChatViewHolder.hideDigg();
            }
        }
    }

    /**
     * The holder must be non-null here, unlike in the digg bind methods. The last argument is true
     * only when a first uuid was captured and equals this message's uuid. For example, a captured
     * uuid "a" and a message uuid "a" give true. A null captured uuid gives false for every
     * message.
     */
    @Override
    public void bindItem(IMUser iMUser, ChatParams chatParams, BaseChatViewHolder<?> baseChatViewHolder, Message2 message2, int i) {
        if (PatchProxy.proxy(new Object[]{iMUser, chatParams, baseChatViewHolder, message2, Integer.valueOf(i)}, this, changeQuickRedirect, false, 12376).isSupported) {
            return;
        }
        baseChatViewHolder.bindMessage(iMUser, SessionHelper.INSTANCE.getSessionInfo(chatParams), message2, this.firstMessageUuid != null && TextUtils.equals(this.firstMessageUuid, message2.getUuid()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createChatViewHolder(viewGroup, i);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
