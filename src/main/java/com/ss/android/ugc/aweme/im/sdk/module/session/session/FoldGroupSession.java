/*
 * A group row that can be folded in the session list, adding unread-hint flags, a draft string and
 * an open-on-enter switch to the SessionCellMenu behavior. onSessionAction lets the base class
 * open the chat or show the menu first. Then, for a click (1) or long press (0) while a coupon or
 * group-owner hint is pending, it logs a hint click through reportSessionStat. On a click with
 * openOnEnter set and a FragmentActivity context, it also hands draft to the fans-group live info
 * view model and logs the group owner. reportSessionClosed logs the same hint as shown rather than
 * clicked.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.module.session.FansGroupLiveInfoViewModel;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FoldGroupSession extends SessionCellMenu {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as an empty string; the only read here passes it to addLiveRoomId when the row is
     * entered with openOnEnter set.
     */
    public String draft = "";
    /**
     * Either of these two flags makes a click or long press report a hint click; when both are
     * set, the coupon wins the logged unread type.
     */
    public boolean hasUnreadCoupon;
    public boolean hasUnreadGroupOwnerMsg;
    public boolean openOnEnter;
    /** Set by the converter: the group is unavailable, so the row may be folded away. */
    public boolean isFoldable;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Logs a hint show with no flag check, so with neither flag set the unread type is logged as
     * an empty string.
     */
    public final void reportSessionClosed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22710).isSupported) {
            return;
        }
        reportSessionStat(false);
    }

    public final void setDraft(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 22709).isSupported) {
            return;
        }
        this.draft = value;
    }

    // Logs the cell hint as clicked or shown, tagged with the fans group type and the unread hint kind.
    private final void reportSessionStat(boolean clicked) {
        if (PatchProxy.proxy(new Object[]{new Byte(clicked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22711).isSupported) {
            return;
        }
        // Nothing is logged when the conversation is not in the local cache.
        Conversation conversationByConvId = ConversationManager.Companion.getInstance().getConversationByConvId(this.conversationId);
        if (conversationByConvId != null) {
            boolean isFansCreated = ImCoreUtils.isFansCreated(conversationByConvId);
            String unreadType = "";
            // "fans" takes precedence over "creator_fans"; a group that is neither logs an empty
            // fans type.
            String fansType = isFansCreated ? "fans" : ImCoreUtils.isCreatorFansCreated(conversationByConvId) ? "creator_fans" : "";
            if (this.hasUnreadCoupon) {
                unreadType = "unread_coupon";
            } else if (this.hasUnreadGroupOwnerMsg) {
                unreadType = "unread_group_owner_msg";
            }
            if (clicked) {
                ChatLogUtils.logChatCellHintClick(this.conversationId, fansType, unreadType);
            } else {
                ChatLogUtils.logChatCellHintShow(this.conversationId, fansType, unreadType);
            }
        }
    }

    @Override
    public void onSessionAction(Context context, SessionRequest sessionRequest, int action, int extra) {
        if (PatchProxy.proxy(new Object[]{context, sessionRequest, new Integer(action), new Integer(extra)}, this, changeQuickRedirect, false, 22712).isSupported) {
            return;
        }
        // The base handling (open chat, menu or swipe action) runs before the extra logging below.
        super.onSessionAction(context, sessionRequest, action, extra);
        if (action == 1) {
            if (this.hasUnreadGroupOwnerMsg || this.hasUnreadCoupon) {
                reportSessionStat(true);
            }
            // Both steps need a FragmentActivity context; any other context skips the live id and
            // the owner log together.
            if (this.openOnEnter && (context instanceof FragmentActivity)) {
                FansGroupLiveInfoViewModel.factory.create((FragmentActivity) context).addLiveRoomId(this.draft);
                Conversation conversationByConvId = ConversationManager.Companion.getInstance().getConversationByConvId(this.conversationId);
                ConversationCoreInfo coreInfo = conversationByConvId != null ? conversationByConvId.getCoreInfo() : null;
                // The owner is logged as an empty string when the conversation or its core info is
                // missing.
                ImEventTracker.logGroupOwner(coreInfo != null ? String.valueOf(coreInfo.getOwner()) : "");
            }
        } else if (action == 0) {
            if (this.hasUnreadGroupOwnerMsg || this.hasUnreadCoupon) {
                reportSessionStat(true);
            }
        }
    }
}
