/*
 * Binds a fans group invite card: the group avatar for the chat's conversation, a copy button, and
 * either a guide view or a password view chosen by ImSwitchConfig. The last bound message is kept
 * in conversation. The show event in onViewAttached and the copy button's click event read it
 * later; both are labeled "invite" when the switch value is 1 and "function" otherwise.
 * refreshIcon retries every second while the avatar URL is empty, bounded by retryCount, which
 * bind resets.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImSwitchConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.model.FansGroupInviteContent;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.view.CreatorFansGroupInviteGuideView;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.view.CreatorFansGroupInvitePswView;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadConfig;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.exview.SmartAvatarBorderView;

public final class FansGroupInviteViewHolder extends BaseChatViewHolder<FansGroupInviteContent> {
    /**
     * Last bound message; onViewAttached and the copy click read its conversation id when they fire.
     */
    public Message2  conversation;
    /**
     * Counts refreshIcon calls since the last bind; the count goes up before the limit check.
     */
    public int retryCount =  0;
    /**
     * With 5, calls counted 1 to 4 go on and the fifth returns, so each bind gets at most four
     * load attempts.
     */
    public int maxRetryCount =  5;
    /**
     * Conversation id last loaded into the guide view; together with pswConversationId, it stops a
     * rebind of the same conversation from reloading.
     */
    private String guideConversationId;
    private String pswConversationId;

    public FansGroupInviteViewHolder(View itemView, int type) {
        super(itemView, type);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        Message2 msg =conversation;
        if (msg != null) {
            // Before any bind, conversation is null and the event is sent with a null conversation
            // id.
            ImEventTracker.trackInviteShow(msg.getConversationId(), ImSwitchConfig.instance.getSwitchValue() == 1 ? "invite" : "function");
        } else {
            ImEventTracker.trackInviteShow(null, ImSwitchConfig.instance.getSwitchValue() == 1 ? "invite" : "function");
        }

    }

    @Override
    public void bind(Message2 message, Message2 olderMessage, FansGroupInviteContent content, int index) {
        super.bind(message, olderMessage, content, index);
        // Stored before the listener is set, so both events read this message.
        conversation= message;
        retryCount =  0;
        refreshIcon();
        ((ImageView) itemView.findViewById(R.id.btn_copy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Copies the message from this bind; the listener is replaced on every bind, so it
                // matches conversation.
                MessageUtils.copyMessage(message, true);
                Message2 msg = conversation;
                if (msg != null) {
                    ImEventTracker.trackInviteClick(msg.getConversationId(), ImSwitchConfig.instance.getSwitchValue() == 1 ? "invite" : "function");
                } else {
                    ImEventTracker.trackInviteClick(null, ImSwitchConfig.instance.getSwitchValue() == 1 ? "invite" : "function");
                }
            }
        });

        // A null content skips both views, leaving them as the previous bind set them.
        if (content != null) {
            // Value 2 shows the guide and hides the password view; any other value does the
            // reverse. Each view loads a conversation only once per conversation id, but the
            // guide refreshes on every bind.
            if (ImSwitchConfig.instance.getSwitchValue() == 2) {
                ((CreatorFansGroupInviteGuideView) itemView.findViewById(R.id.guide)).setVisibility(View.VISIBLE);
                ((CreatorFansGroupInvitePswView) itemView.findViewById(R.id.invite_psw_view)).setVisibility(View.GONE);
                if (!((CreatorFansGroupInviteGuideView) itemView.findViewById(R.id.guide)).getAlreadyInit()
                        || !TextUtils.equals(guideConversationId, content.getConversationId())) {
                    ((CreatorFansGroupInviteGuideView) itemView.findViewById(R.id.guide)).bind(content.getConversationId());
                    guideConversationId = content.getConversationId();
                }

                ((CreatorFansGroupInviteGuideView) itemView.findViewById(R.id.guide)).refresh();
            } else {
                ((CreatorFansGroupInviteGuideView) itemView.findViewById(R.id.guide)).setVisibility(View.GONE);
                ((CreatorFansGroupInvitePswView) itemView.findViewById(R.id.invite_psw_view)).setVisibility(View.VISIBLE);

                if (!((CreatorFansGroupInvitePswView) itemView.findViewById(R.id.invite_psw_view)).getAlreadyInit()
                        || !TextUtils.equals(pswConversationId, content.getConversationId())) {
                    ((CreatorFansGroupInvitePswView) itemView.findViewById(R.id.invite_psw_view)).loadConversation(content.getConversationId());
                    pswConversationId = content.getConversationId();
                }
            }
        }
    }

    /**
     * 加载群头像，头像地址为空时延迟重试，最多尝试 maxRetryCount 次
     */
    private void refreshIcon() {
        // The avatar comes from the chat's conversation in chatParams, not from the message
        // content.
        Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(this.chatParams.getConversationId());
        String url = GroupManager.companion.getSharedInstance().getConversationAvatarUrl(conversation);
        retryCount++;
        if (retryCount >= maxRetryCount) {
            return;
        }
        // An empty or null URL is logged, and refreshIcon is posted again on the avatar view one
        // second later; the retry counter ends the chain.
        if (url == null || url.length() == 0) {
            AppLogger.log(4, "GroupInvitePasswordPanel","icon is empty");
            ((SmartAvatarBorderView) itemView.findViewById(R.id.iv_intercept_user)).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    retryRefresh(FansGroupInviteViewHolder.this);
                }
            }, 1000L);
            return;
        }


        AppLogger.log(4,"GroupInvitePasswordPanel","bindImageView:" + url +",currentTimes:" + retryCount );

        SmartAvatarBorderView avatar =  ((SmartAvatarBorderView) itemView.findViewById(R.id.iv_intercept_user));
        // Border color and width are set again on every attempt that reaches loading.
        avatar.setBorderColor(R.color.c_ffffff);
        avatar.setBorderWidth(5);
        ImageLoadConfig config =  new ImageLoadConfig(avatar);
        config.url = url;
        ImFrescoHelper.displayWithFresco(config);

    }

    public static final void retryRefresh(FansGroupInviteViewHolder holder) {
        // Static entry the delayed runnable uses to call the private refreshIcon.
        holder.refreshIcon();
    }
}
