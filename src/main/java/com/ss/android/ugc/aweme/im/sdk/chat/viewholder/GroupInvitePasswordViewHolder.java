/*
 * Binds a group invite password card. bind stores the message, resets the retry counter and starts
 * loading the group avatar. Avatar loading looks up the conversation, reads its avatar URL through
 * GroupManager, and either loads the URL into the avatar view or posts a delayed retry through
 * RetryLoadRunnable. onRecycle reports the stored message's conversation id to ImEventTracker.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.chat.model.GroupInvitePasswordContent;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.view.NormalGroupInvitePswView;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;

import kotlin.Metadata;

/**
 * Chat cell for a group invite password message. It shows the group avatar, wires a delete
 * button on every bind and the invite view once per item view.
 */
@Metadata
public final class GroupInvitePasswordViewHolder extends BaseChatViewHolder<GroupInvitePasswordContent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Message2 conversation;
    /**
     * retryCount is reset to 0 on each bind and raised on each load attempt. maxRetryTimes is the
     * cap it is compared against.
     */
    public int retryCount;
    public final int maxRetryTimes = 5;

    @Override
    public void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15337).isSupported) {
            return;
        }
        super.onRecycle();
        Message2 message2 = this.conversation;
        // If the holder was never bound, a null conversation id is reported.
        ImEventTracker.trackRecycle(message2 != null ? message2.getConversationId() : null);
    }

    // Retries once a second while the group avatar URL is still empty, up to maxRetryTimes.
    private final void loadGroupIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15338).isSupported) {
            return;
        }
        // With no bound message, a null conversation id is passed to the lookup.
        Conversation conversationByConvId = ConversationManager.Companion.getInstance().getConversationByConvId(this.conversation != null ? this.conversation.getConversationId() : null);
        GroupManager sharedInstance = GroupManager.getSharedInstance();
        String conversationAvatarUrl = sharedInstance.getConversationAvatarUrl(conversationByConvId);
        this.retryCount++;
        // The counter is raised before the check, so after a bind, attempts 1 to 4 continue and
        // attempt 5 returns. For example, if the URL stays empty, four lookups each post a retry
        // and the fifth stops.
        if (this.retryCount >= this.maxRetryTimes) {
            return;
        }
        if (TextUtils.isEmpty(conversationAvatarUrl)) {
            AppLogger.log(4, "GroupInvitePasswordPanel", "icon is empty");
            ((AvatarImageView) this.itemView.findViewById(2131296421)).postDelayed(new RetryLoadRunnable(), 1000L);
            return;
        }
        AppLogger.log(4, "GroupInvitePasswordPanel", "bindImageView:" + conversationAvatarUrl + ",currentTimes:" + this.retryCount);
        // Rounding is applied to the same avatar view before the URL is loaded into it.
        GroupManager.getSharedInstance().applyAvatarRounding((AvatarImageView) this.itemView.findViewById(2131296421), conversationByConvId);
        ImFrescoHelper.loadImageFromUrl((SimpleDraweeView) this.itemView.findViewById(2131296421), conversationAvatarUrl);
    }

    final class RetryLoadRunnable implements Runnable {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15336).isSupported) {
                return;
            }
            GroupInvitePasswordViewHolder.access$loadGroupIcon(GroupInvitePasswordViewHolder.this);
        }
    }

    public static final void access$loadGroupIcon(GroupInvitePasswordViewHolder groupInvitePasswordViewHolder) {
        if (PatchProxy.proxy(new Object[]{groupInvitePasswordViewHolder}, null, changeQuickRedirect, true, 15339).isSupported) {
            return;
        }
        groupInvitePasswordViewHolder.loadGroupIcon();
    }

    public GroupInvitePasswordViewHolder(View view, int i) {
        super(view, i);
    }

    @Override
    public void bind(Message2 message2, Message2 message22, GroupInvitePasswordContent groupInvitePasswordContent, int i) {
        if (PatchProxy.proxy(new Object[]{message2, message22, groupInvitePasswordContent, Integer.valueOf(i)}, this, changeQuickRedirect, false, 15340).isSupported) {
            return;
        }
        // The message is stored and the counter reset before loadGroupIcon runs, because
        // loadGroupIcon reads both.
        super.bind(message2, message22, groupInvitePasswordContent, i);
        this.conversation = message2;
        this.retryCount = 0;
        loadGroupIcon();
        // The delete listener is set on every bind with content; the invite view is set up only
        // while it is not yet initiated.
        if (groupInvitePasswordContent == null) {
            return;
        }
        ((ImageView) this.itemView.findViewById(2131296672)).setOnClickListener(new DeleteMessageClickListener(message2));
        if (((NormalGroupInvitePswView) this.itemView.findViewById(2131298157)).initiated) {
            return;
        }
        ((NormalGroupInvitePswView) this.itemView.findViewById(2131298157)).bindConversation(groupInvitePasswordContent.getConversationId());
    }

    final class DeleteMessageClickListener implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        private final Message2 message2;

        DeleteMessageClickListener(Message2 message2) {
            this.message2 = message2;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15335).isSupported) {
                return;
            }
            AppLogger.log(4, "GroupOwnerInvitePasswordViewHolder", "start to delete msg:" + view);
            // The message deleted is the one captured when the listener was created.
            MessageUtils.deleteMessage(this.message2);
        }
    }
}
