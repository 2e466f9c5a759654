/*
 * Shows a group invite message as a card in a chat list and reports when the card is shown. bind
 * fills in the title, avatar and amount label at once, then starts an asynchronous sender lookup.
 * Its GroupInviteQueryCallback comes back through the static refreshInviteText into setInviteText,
 * which writes the subtitle. The holder's content field is the shared state: setInviteText
 * compares it by identity to drop late results, and onViewAttached reads it to build the
 * im_group_chat_show_invite event.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.client.constants.ConversationType2;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.GroupInviteContent;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupInviteCardInfo;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Iterator;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public class GroupInviteViewHolder extends BaseCardViewHolder {
    /**
     * Companion2 declares only constructors, so this instance carries no state.
     */
    public static final Companion2 Companion = new Companion2(null);
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder
    public void onViewAttached() {
        JSONObject jSONObject;
        // Each method here returns at once when PatchProxy.proxy reports the call as supported.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15303).isSupported) {
            return;
        }
        super.onViewAttached();
        BaseContent baseContent = this.content;
        // Content must be present and must be a GroupInviteContent; a null content reaches the
        // TypeCastException at the end.
        if (baseContent != null) {
            GroupInviteContent groupInviteContent = (GroupInviteContent) baseContent;
            GroupInviteCardInfo groupInviteCardInfo = groupInviteContent.getGroupInviteCardInfo();
            String str = null;
            Integer cardType = groupInviteCardInfo != null ? groupInviteCardInfo.getCardType() : null;
            String str2 = "old";
            // card_type is for_active_fans when the card type is 1. Otherwise it is new only when
            // ext holds a:group_invite parsing to 1, and old in every other case. For example,
            // type 2 with a:group_invite "0" parses to 0 and gives old.
            if (cardType == null || cardType.intValue() != 1) {
                if (this.extraCallback.getExt() == null) {
                    str2 = "old";
                } else {
                    String str3 = this.extraCallback.getExt().get("a:group_invite");
                    // The a:group_invite value is parsed as a decimal integer outside the try
                    // block below.
                    if (str3 == null || Integer.parseInt(str3) != 1) {
                        str2 = "old";
                    } else {
                        str2 = "new";
                    }
                }
            } else {
                str2 = "for_active_fans";
            }
            // chat_type is group only for ConversationType2.GROUP, and private for any other type.
            EventParamsBuilder addParam = EventParamsBuilder.create().put("conversation_id", this.extraCallback.getConversationId()).put("chat_type", this.extraCallback.getConversationType() == ConversationType2.GROUP ? "group" : "private");
            GroupInviteCardInfo groupInviteCardInfo2 = groupInviteContent.getGroupInviteCardInfo();
            if (groupInviteCardInfo2 != null) {
                str = groupInviteCardInfo2.getConversationId();
            }
            EventParamsBuilder put = addParam.put("to_conversation_id", str).put("card_type", str2).put("from_user_id", String.valueOf(this.extraCallback.getSender()));
            // Adds every key of the JSON object stored under enterprise_track_params to the event.
            // Any exception while parsing is printed, and the event is still sent with the params
            // built so far.
            try {
                jSONObject = new JSONObject(this.extraCallback.getExt().get("enterprise_track_params"));
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    put.put(next, jSONObject.get(next));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventReporter.onEvent("im_group_chat_show_invite", put.params);
            return;
        }
        throw new kotlin.TypeCastException("null cannot be cast to non-null type");
    }

    public GroupInviteViewHolder(View view, int i) {
        super(view, i);
    }

    /**
     * Writes the subtitle from the looked-up user, the group name in str, and the content the
     * lookup was started for.
     */
    private final void setInviteText(IMUser iMUser, String str, GroupInviteContent groupInviteContent) {
        String displayName;
        if (PatchProxy.proxy(new Object[]{iMUser, str, groupInviteContent}, this, changeQuickRedirect, false, 15306).isSupported) {
            return;
        }
        // The holder may have been rebound to another message before the query returned.
        if (this.content != groupInviteContent) {
            return;
        }
        // A null user, or a user with no display name, falls back to a fixed resource string.
        if (iMUser == null || (displayName = iMUser.getDisplayName()) == null) {
            displayName = AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756347);
        }
        this.subtitleText.setMaxLines(2);
        GroupInviteCardInfo groupInviteCardInfo = groupInviteContent.getGroupInviteCardInfo();
        Integer cardType = groupInviteCardInfo != null ? groupInviteCardInfo.getCardType() : null;
        // Card type 1 formats a one-argument string with the sender name only. Every other type,
        // including a missing card info, uses a two-argument string with the sender name and the
        // group name.
        if (cardType == null || cardType.intValue() != 1) {
            this.subtitleText.setText(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756374, displayName, str));
        } else {
            this.subtitleText.setText(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756236, displayName));
        }
        this.subtitleText.setVisibility(View.VISIBLE);
    }

    /**
     * Static entry point that lets GroupInviteQueryCallback reach the private setInviteText on a
     * given holder.
     */
    public static final void refreshInviteText(GroupInviteViewHolder groupInviteViewHolder, IMUser iMUser, String str, GroupInviteContent groupInviteContent) {
        if (PatchProxy.proxy(new Object[]{groupInviteViewHolder, iMUser, str, groupInviteContent}, null, changeQuickRedirect, true, 15305).isSupported) {
            return;
        }
        groupInviteViewHolder.setInviteText(iMUser, str, groupInviteContent);
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder
    public void bind(Message2 message2, Message2 message22, BaseContent baseContent, int i) {
        Conversation conversationByConvId;
        if (PatchProxy.proxy(new Object[]{message2, message22, baseContent, new Integer(i)}, this, changeQuickRedirect, false, 15304).isSupported) {
            return;
        }
        super.bind(message2, message22, baseContent, i);
        if (baseContent != null) {
            GroupInviteContent groupInviteContent = (GroupInviteContent) baseContent;
            // Tags the focus listener with a fixed value and with extraCallback.
            this.focusListener.setTag(50331648, 37);
            this.focusListener.setTag(67108864, this.extraCallback);
            // Sets the default title first; the card-type check below replaces it for type 1
            // cards.
            this.titleText.setText(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756378));
            GroupManager.getSharedInstance().applyAvatarRounding(this.avatarView, true);
            GroupInviteCardInfo groupInviteCardInfo = groupInviteContent.getGroupInviteCardInfo();
            if (groupInviteCardInfo != null) {
                ImLog.logInfo("GroupInviteViewHolder", "groupInviteCardInfo cardType " + groupInviteCardInfo.getCardType() + " scene " + groupInviteCardInfo.getScene());
                Integer cardType = groupInviteCardInfo.getCardType();
                if (cardType != null && cardType.intValue() == 1) {
                    this.titleText.setText(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756237));
                }
                // The conversation looked up here is used only for the avatar fallback below.
                conversationByConvId = ConversationManager.Companion.getInstance().getConversationByConvId(groupInviteCardInfo.getConversationId());
                UrlModel groupIcon = groupInviteCardInfo.getGroupIcon();
                if (groupIcon != null) {
                    RemoteImageView remoteImageView = this.avatarView;
                    ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(remoteImageView).setUrlModel(groupIcon).config);
                }
                if (groupIcon == null) {
                    // No icon on the card: fall back to the conversation's avatar
                    RemoteImageView remoteImageView2 = this.avatarView;
                    ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(remoteImageView2).setUrl(GroupManager.getSharedInstance().getConversationAvatarUrl(conversationByConvId)).config);
                }
                // The query completes asynchronously. Invite text for a card is set only when the
                // callback fires while the holder still shows that card, on either a result or an error.
                IMUserCache.queryUser(groupInviteCardInfo.getFromUserId(), groupInviteCardInfo.getFromUserSecId(), "GroupInviteViewHolder-bind", new GroupInviteQueryCallback(groupInviteCardInfo, this, groupInviteContent), 0);
            }
            // Without card info there is no user to query, so the subtitle is written at once. It
            // uses the two-argument format with default strings in place of both the sender name
            // and the group name.
            if (groupInviteCardInfo == null) {
                this.subtitleText.setMaxLines(2);
                this.subtitleText.setVisibility(View.VISIBLE);
                this.subtitleText.setText(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756374, AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756347), AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756346)));
            }
            // The amount label is the same fixed text for every invite card.
            this.amountText.setText(AppContextManager.INSTANCE.getApplicationContext().getResources().getText(2131756380));
            return;
        }
        // Reached only when baseContent is null.
        throw new kotlin.TypeCastException("null cannot be cast to non-null type");
    }

    @kotlin.Metadata
    public static final class Companion2 {
        public Companion2() {
        }

        /**
         * Takes an unused marker argument and delegates to the no-argument constructor; the
         * Companion field uses this form with null.
         */
        public /* synthetic */ Companion2(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
