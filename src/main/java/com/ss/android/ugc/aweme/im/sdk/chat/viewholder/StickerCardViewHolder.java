/*
 * Renders a share-card chat message with a title, a formatted user count, a cover image and a
 * fixed action label, and reports a show event when the view is attached. initViews builds the
 * bubble wrapper and finds the four subviews. bindConversation then tints them by isSelf, and bind
 * fills in text and image and tags the wrapper with the content and extraCallback. onViewAttached
 * reads extraCallback, the bound content and a per-uuid flag in ConversationSettingsManager to
 * build the event. initViews must come first, because later methods use the wrapper and the views
 * without null checks.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareCardContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyleProvider;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.BitmapUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.CountFormatter;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.client.constants.ConversationType2;
import com.bytedance.im.core.model.Message2;

import kotlin.Metadata;

@Metadata
public class StickerCardViewHolder extends BaseChatViewHolder<ShareCardContent> {
    /**
     * Static redirect handle for the PatchProxy.proxy calls. When the result reports isSupported,
     * the method returns without running its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    public RemoteImageView coverView;
    public DmtTextView actionText;
    public DmtTextView countText;
    public DmtTextView titleText;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15697).isSupported) {
            return;
        }
        super.initViews();
        // The wrapper is created before the subviews are found. bindConversation and both listener
        // setters use it without a null check.
        this.focusListener = ContentViewContainer.Companion.wrap(findViewById(R.id.privacy_policy_content));
        // contentView is preferred as the search root when present, and otherwise itemView is
        // used.
        if (this.contentView != null) {
            bindViewsFrom(this.contentView);
        } else {
            bindViewsFrom(this.itemView);
        }
    }

    public StickerCardViewHolder(View view, int i) {
        super(view, i);
    }

    @Override
    public void bindConversation(Message2 message2, int i) {
        // A null message returns early, and the earlier colours stay in place.
        if (PatchProxy.proxy(new Object[]{message2, new Integer(i)}, this, quickRedirect, false, 15698).isSupported || message2 == null) {
            return;
        }
        // Unlike BaseCardViewHolder, all three text views are tinted without null checks, so each
        // must exist in the layout. A null style skips the tinting.
        BubbleStyle style = BubbleStyleProvider.getStyle(message2.isSelf());
        if (style != null) {
            this.focusListener.setBackgroundResource(style.backgroundRes);
            this.titleText.setTextColor(ContextCompat.getColor(this.titleText.getContext(), style.titleColor));
            this.countText.setTextColor(ContextCompat.getColor(this.countText.getContext(), style.subtitleColor));
            this.actionText.setTextColor(ContextCompat.getColor(this.actionText.getContext(), style.extraColor));
        }
    }

    @Override
    public void bind(Message2 message2, Message2 message22, ShareCardContent shareCardContent, int i) {
        if (PatchProxy.proxy(new Object[]{message2, message22, shareCardContent, new Integer(i)}, this, quickRedirect, false, 15700).isSupported) {
            return;
        }
        super.bind(message2, message22, shareCardContent, i);
        // Null content skips the title, count and cover, but the action label and tags below are
        // still applied, so the content tag is then null.
        if (shareCardContent != null) {
            this.titleText.setText(shareCardContent.getTitle());
            this.countText.setVisibility(View.VISIBLE);
            DmtTextView dmtTextView = this.countText;
            Resources resources = this.itemView.getContext().getResources();
            Object[] objArr = new Object[1];
            // A null user count is shown as 0. For example, getUserCount() returning null leads to
            // formatCount(0), and the result fills the single argument of the format string.
            Long userCount = shareCardContent.getUserCount();
            objArr[0] = CountFormatter.formatCount(userCount != null ? userCount.longValue() : 0L);
            dmtTextView.setText(resources.getString(2131755638, objArr));
            BitmapUtils.loadImage(this.coverView, shareCardContent.getCover(), 2131232413, 2131232413);
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.coverView).setUrlModel(shareCardContent.getCover()).config);
        }
        // The action label is set from the same resource on every bind, whether or not content is
        // present.
        this.actionText.setText(2131757794);
        this.focusListener.setTag(50331648, 39);
        this.focusListener.setTag(100663296, shareCardContent);
        this.focusListener.setTag(67108864, this.extraCallback);
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, quickRedirect, false, 15701).isSupported) {
            return;
        }
        // Clicks reach both the parent's targets and the bubble wrapper.
        super.setClickListener(onClickListener);
        this.focusListener.setClickListener(onClickListener);
    }

    @Override
    public void setLongClickListener(View.OnLongClickListener onLongClickListener) {
        if (PatchProxy.proxy(new Object[]{onLongClickListener}, this, quickRedirect, false, 15703).isSupported) {
            return;
        }
        // Long clicks go only to the wrapper, because the parent's setter is not called.
        this.focusListener.setLongClickListener(onLongClickListener);
    }

    @Override
    public void onViewAttached() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15699).isSupported) {
            return;
        }
        super.onViewAttached();
        // A content that is not a ShareCardContent, including null, for which instanceof is false,
        // reports nothing.
        if (!(this.content instanceof ShareCardContent)) {
            return;
        }
        // the first show of a sticker card per message is stored, so later shows report 0
        boolean z = true;
        // The flag key is the extraCallback uuid followed by a fixed suffix, so each uuid has its
        // own flag. On the first attach getBoolean is false, true is written and 1 is sent. Later
        // attaches read true and send 0.
        if (!ConversationSettingsManager.getInstance().getBoolean(this.extraCallback.getUuid() + "key_sticker_card_first_show")) {
            ConversationSettingsManager.getInstance().putBoolean(this.extraCallback.getUuid() + "key_sticker_card_first_show", true);
        } else {
            z = false;
        }
        // to_user_id stays empty for any non-single conversation and whenever the sec-uid lookup
        // for the single conversation returns null.
        String str = "";
        if (this.extraCallback.getConversationType() == ConversationType2.SINGLE) {
            String secUidOfMember = ImCoreUtils.getSecUidOfMember(ConversationManager.Companion.getInstance()
                    .getConversationByConvId(this.extraCallback.getConversationId()));
            if (secUidOfMember != null) {
                str = secUidOfMember;
            }
        }
        // if_contain_button is fixed at 0 for this card. user_role follows isSelfMessage, so the
        // compact subclass always reports "sender".
        EventParamsBuilder builder = EventParamsBuilder.create().appendParam("chat_type", this.extraCallback.getConversationType() == ConversationType2.GROUP ? "group" : "private").appendParam("conversation_id", this.extraCallback.getConversationId()).appendParam("to_user_id", str).appendParam("if_contain_button", 0).appendParam("if_first_time", z ? 1 : 0).appendParam("user_role", isSelfMessage() ? "sender" : "receiver");
        EventReporter.report("chat_prop_share_show", builder.params);
    }

    /**
     * Finds the four subviews under the given root. A missing ID leaves a null field that
     * bindConversation and bind would later dereference.
     */
    private final void bindViewsFrom(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 15702).isSupported) {
            return;
        }
        this.coverView = (RemoteImageView) view.findViewById(2131297266);
        this.titleText = (DmtTextView) view.findViewById(R.id.bullet_title_bar_title);
        this.countText = (DmtTextView) view.findViewById(R.id.im_contacts_entry_text);
        this.actionText = (DmtTextView) view.findViewById(R.id.im_member_follow_tag);
    }
}
