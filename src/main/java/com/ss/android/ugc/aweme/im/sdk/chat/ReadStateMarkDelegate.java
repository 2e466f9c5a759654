/*
 * Marks the host's conversation as read through the conversation manager, either at once or after
 * a delayed message 0. onReadStart and onReadPause post that message after fallbackDelay without
 * setting pendingMark. onReadEnd sets pendingMark and posts it after readyDelay. handleMessage
 * marks only while pendingMark is set. onResume and onStop mark straight away. Every mark is gated
 * by resumed, which onStop clears only after its own final mark.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.os.Message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ReadStateMarkDelegate extends AbsReadStateDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * With instant marking both delays are 0; otherwise the fallback (1000) is half the ready
     * delay (2000).
     */
    public static final long fallbackDelay = (ReadStateExperiment.INSTANCE.isInstantMark() ? 0 : 1000);
    public static final long readyDelay = (ReadStateExperiment.INSTANCE.isInstantMark() ? 0 : 2000);
    /**
     * Set by onReadEnd and cleared each time message 0 is handled, so a delayed message marks only
     * if a read end came before it.
     */
    public boolean pendingMark;
    /**
     * Starts true so marks work before the first onResume; false between onStop and the next
     * onResume.
     */
    public boolean resumed = true;

    public ReadStateMarkDelegate(ChatMessageManager chatMessageManager) {
        super(chatMessageManager);
    }

    private final void postMarkDelayed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11899).isSupported) {
            return;
        }
        sendEmptyMessageDelayed(0, readyDelay);
    }

    private final void postFallbackMarkDelayed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11900).isSupported) {
            return;
        }
        sendEmptyMessageDelayed(0, fallbackDelay);
    }

    @Override
    public void handleMessage(Message message) {
        // Ignores null and any message whose what is not 0.
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 11901).isSupported || message == null || message.what != 0) {
            return;
        }
        // Drops other queued copies of message 0, so a burst of read events ends in at most one
        // mark.
        removeMessages(0);
        if (this.pendingMark) {
            startMarkRead();
        }
        // Cleared even when no mark ran, so a later fallback message without a new onReadEnd does
        // nothing.
        this.pendingMark = false;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.AbsReadStateDelegate
    public void onReadStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11903).isSupported) {
            return;
        }
        postFallbackMarkDelayed();
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.AbsReadStateDelegate
    public void onReadPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11904).isSupported) {
            return;
        }
        postFallbackMarkDelayed();
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.AbsReadStateDelegate
    public void onReadEnd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11906).isSupported) {
            return;
        }
        this.pendingMark = true;
        postMarkDelayed();
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.AbsReadStateDelegate
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11902).isSupported) {
            return;
        }
        this.resumed = true;
        startMarkRead();
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.AbsReadStateDelegate
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11898).isSupported) {
            return;
        }
        // The mark must run before resumed is cleared, or startMarkRead would return early and the
        // last read would be lost.
        startMarkRead();
        this.resumed = false;
    }

    private final void startMarkRead() {
        // Returns with no mark while stopped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11905).isSupported || !this.resumed) {
            return;
        }
        // Chat type 1 is marked by the host conversation's id with no readiness check on the core
        // conversation.
        if (host.getConversation().getChatType() == 1) {
            ConversationManager.Companion.getInstance().markConversationRead(host.getConversation().getConversationId());
            return;
        }
        Conversation conversation = host.getCoreConversation();
        // Other types mark only when a core conversation exists, is not temporary and has a short
        // id above 0; otherwise nothing is marked.
        if (conversation != null && !conversation.isTemp() && conversation.getConversationShortId() > 0L) {
            ConversationManager.Companion.getInstance().markConversationRead(conversation.getConversationId());
            return;
        }
        // Diagnostic text for a conversation that is not ready yet; the result is not used.
        new StringBuilder().append("startMarkReadReal conversation not prepared: ")
                .append(conversation != null ? Boolean.valueOf(conversation.isTemp()) : null).append(", ")
                .append(conversation != null ? Long.valueOf(conversation.getConversationShortId()) : null).toString();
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
