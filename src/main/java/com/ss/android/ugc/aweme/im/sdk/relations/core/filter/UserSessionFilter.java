/*
 * Hides items whose conversation sits in the message box, but only while ModeChecks reports the
 * mode as not off and the view state is connecting; otherwise everything passes. A Conversation is
 * checked directly. An IMUser is first mapped to a conversation through ConversationMemberManager
 * and ConversationManager, and any other object passes. CompositeSessionFilter sends only IMUser
 * values here.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.filter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.abtest.ModeChecks;
import com.ss.android.ugc.aweme.im.sdk.core.MessageBoxManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class UserSessionFilter extends BaseFilter<Object> {
    public static ChangeQuickRedirect quickRedirect;
    public static final Factory factory = new Factory(null);

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect quickRedirect;

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final UserSessionFilter create(RelationViewState relationViewState) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{relationViewState}, this, quickRedirect, false, 27244);
            return proxy.isSupported ? (UserSessionFilter) proxy.result : new UserSessionFilter(relationViewState);
        }
    }

    public UserSessionFilter(RelationViewState relationViewState) {
        super(relationViewState);
    }

    public boolean accept(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 27245);
        boolean z = false;
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Failing either gate accepts the item without any lookup.
        if (!ModeChecks.INSTANCE.isNotOff()) {
            return true;
        }
        if (!this.context.isConnecting()) {
            return true;
        }
        boolean z2 = obj instanceof Conversation;
        boolean z3 = true;
        // z3 ends false only when the conversation is not in the box, so the return value is
        // simply the negation of isInBox.
        if (z2) {
            if (!MessageBoxManager.isInBox((Conversation) obj)) {
                z3 = false;
            }
            return !z3;
        } else if (!(obj instanceof IMUser)) {
            return true;
        } else {
            // Look up the user's single chat conversation by uid
            Conversation conversationByConvId = ConversationManager.Companion.getInstance().getConversationByConvId(ConversationMemberManager.Companion.getConversationUuid(((IMUser) obj).getUid()));
            // A user with no stored conversation passes, because z stays false.
            if (conversationByConvId != null && MessageBoxManager.isInBox(conversationByConvId)) {
                z = true;
            }
            return !z;
        }
    }
}
