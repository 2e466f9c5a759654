/*
 * Decides whether a Conversation belongs in the relation list. A conversation passes only when it
 * has a last message and is neither an unavailable group nor an unavailable chat. While ModeChecks
 * reports the mode as not off and the view state is connecting, it must also be outside the
 * message box.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.filter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.abtest.ModeChecks;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ConversationUtils;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.core.MessageBoxManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ConversationFilter extends BaseFilter<Conversation> {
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

        /**
         * Returns a new filter unless PatchProxy supplies a patched instance.
         */
        public final ConversationFilter create(RelationViewState relationViewState) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{relationViewState}, this, quickRedirect, false, 27258);
            return proxy.isSupported ? (ConversationFilter) proxy.result : new ConversationFilter(relationViewState);
        }
    }

    public ConversationFilter(RelationViewState relationViewState) {
        super(relationViewState);
    }

    /**
     * Checks run left to right and stop at the first failure, and a null conversation throws
     * NullPointerException at getLastMessage. Example: a group chat with a last message, an
     * available group and chat, mode on, connecting and isInBox true gives false. The same
     * conversation while not connecting gives true.
     */
    public boolean accept(Conversation conversation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{conversation}, this, quickRedirect, false, 27259);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : conversation.getLastMessage() != null && (!conversation.isGroupChat() || !GroupMemberManager.isUnavailableGroup(conversation)) && !ConversationUtils.isUnavailableChat(conversation) && (!ModeChecks.INSTANCE.isNotOff() || !this.context.isConnecting() || !MessageBoxManager.isInBox(conversation));
    }
}
