/*
 * Shows a shared group card in the chat list: a title, a formatted member count, three video
 * covers, a fixed header image and an action button. The base constructor calls initViews, which
 * wraps the content container and finds the card's views; each bind then runs bindConversation for
 * the side-dependent colours and fills the card. bind also tags the bubble and the action text
 * with a type, the message and the content, for the click and long-click listeners set on both.
 * onViewAttached reports a show event each time the row is attached, and keeps a per-message flag
 * so that only the first show counts as first. Every method first asks PatchProxy.proxy and
 * returns at once when the call is reported as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.facebook.drawee.generic.RoundingParams;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareCardContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyleProvider;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.CountFormatter;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.client.constants.ConversationType2;
import com.bytedance.im.core.model.Message2;

import java.util.List;

import kotlin.Metadata;

@Metadata
public class GroupCardViewHolder2 extends BaseChatViewHolder<ShareCardContent> {
    /**
     * Passed to every PatchProxy.proxy call below, each with its own method number.
     */
    public static ChangeQuickRedirect quickRedirect;
    public RemoteImageView coverView1;
    public RemoteImageView coverView2;
    public RemoteImageView coverView3;
    public DmtTextView actionText;
    public DmtTextView countText;
    public RemoteImageView headerImage;
    public DmtTextView titleText;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15704).isSupported) {
            return;
        }
        super.initViews();
        // The wrapper is created first because bindConversation and the listener setters use it without a
        // null check.
        this.focusListener = ContentViewContainer.Companion.wrap(findViewById(R.id.privacy_policy_content));
        // contentView is only set by bindContentView, so until then the views are looked up in the
        // whole item.
        if (this.contentView != null) {
            bindViewsFrom(this.contentView);
        } else {
            bindViewsFrom(this.itemView);
        }
        // The button's label is set once here and made visible; no bind changes it.
        this.actionText.setText(this.itemView.getContext().getResources().getString(2131756979));
        this.actionText.setVisibility(View.VISIBLE);
    }

    public GroupCardViewHolder2(View view, int i) {
        super(view, i);
    }

    @Override
    public void bindConversation(Message2 message2, int i) {
        // A null message returns early, so the bubble keeps the colours of whatever was bound
        // before.
        if (PatchProxy.proxy(new Object[]{message2, new Integer(i)}, this, quickRedirect, false, 15705).isSupported || message2 == null) {
            return;
        }
        // The style depends only on whether the message is the user's own; a null style leaves the
        // old background and text colours unchanged.
        BubbleStyle style = BubbleStyleProvider.getStyle(message2.isSelf());
        if (style != null) {
            this.focusListener.setBackgroundResource(style.backgroundRes);
            this.titleText.setTextColor(ContextCompat.getColor(this.titleText.getContext(), style.titleColor));
            this.countText.setTextColor(ContextCompat.getColor(this.countText.getContext(), style.subtitleColor));
        }
    }

    @Override
    public void bind(Message2 message2, Message2 message22, ShareCardContent shareCardContent, int i) {
        if (PatchProxy.proxy(new Object[]{message2, message22, shareCardContent, new Integer(i)}, this, quickRedirect, false, 15707).isSupported) {
            return;
        }
        // The base bind stores the message and content, tags the bubble with them and runs
        // bindConversation, so the styling is applied before the card text is filled in.
        super.bind(message2, message22, shareCardContent, i);
        if (shareCardContent != null) {
            this.titleText.setText(shareCardContent.getTitle());
            DmtTextView dmtTextView = this.countText;
            Resources resources = this.itemView.getContext().getResources();
            Object[] objArr = new Object[1];
            Long userCount = shareCardContent.getUserCount();
            // A missing user count is shown as a formatted 0, not hidden.
            objArr[0] = CountFormatter.formatCount(userCount != null ? userCount.longValue() : 0L);
            dmtTextView.setText(resources.getString(2131755638, objArr));
            this.countText.setVisibility(View.VISIBLE);
            List<UrlModel> awemeCoverList = shareCardContent.getAwemeCoverList();
            // Covers are loaded only when at least three exist, and entries past the third are
            // ignored. With fewer than three, the cover views are cleared.
            if (awemeCoverList != null && !awemeCoverList.isEmpty() && awemeCoverList.size() >= 3) {
                ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.coverView1).setUrlModel(awemeCoverList.get(0)).config);
                ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.coverView2).setUrlModel(awemeCoverList.get(1)).config);
                ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.coverView3).setUrlModel(awemeCoverList.get(2)).config);
            } else {
                this.coverView1.setController(null);
                this.coverView2.setController(null);
                this.coverView3.setController(null);
            }
            // Circle rounding is switched off on the existing params, and the params are set back
            // so the hierarchy applies the change; any other rounding settings are kept.
            RoundingParams roundingParams = this.headerImage.getHierarchy().getRoundingParams();
            if (roundingParams != null) {
                roundingParams.setRoundAsCircle(false);
            }
            this.headerImage.getHierarchy().setRoundingParams(roundingParams);
            // The header always shows the same drawable resource, whatever the card holds.
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.headerImage).res(2131232413).config);
        }
        // These tags are set even when the content is null, in which case the content tag becomes
        // null. The bubble and the action text get different type values, 39 and 49, with the same
        // message and content, so a listener reading the tags can tell which view was clicked.
        this.focusListener.setTag(50331648, 39);
        this.focusListener.setTag(67108864, this.extraCallback);
        this.focusListener.setTag(100663296, shareCardContent);
        this.actionText.setTag(50331648, 49);
        this.actionText.setTag(67108864, this.extraCallback);
        this.actionText.setTag(100663296, shareCardContent);
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, quickRedirect, false, 15708).isSupported) {
            return;
        }
        // The base call gives the bubble the listener; the action text gets the same listener, and
        // the type tags set in bind tell the two apart.
        super.setClickListener(onClickListener);
        this.focusListener.setClickListener(onClickListener);
        this.actionText.setOnClickListener(onClickListener);
    }

    @Override
    public void setLongClickListener(View.OnLongClickListener onLongClickListener) {
        if (PatchProxy.proxy(new Object[]{onLongClickListener}, this, quickRedirect, false, 15710).isSupported) {
            return;
        }
        super.setLongClickListener(onLongClickListener);
        this.focusListener.setLongClickListener(onLongClickListener);
    }

    @Override
    public void onViewAttached() {
        boolean z = false;
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15706).isSupported) {
            return;
        }
        super.onViewAttached();
        // content is set only by bind, so no event is sent before the first bind or for other
        // content types.
        if (!(this.content instanceof ShareCardContent)) {
            return;
        }
        // the first show of a sticker card per message is stored, so later shows report 0
        if (!ConversationSettingsManager.getInstance().getBoolean(this.extraCallback.getUuid() + "key_sticker_card_first_show")) {
            ConversationSettingsManager.getInstance().putBoolean(this.extraCallback.getUuid() + "key_sticker_card_first_show", true);
            z = true;
        }
        String str = "";
        // to_user_id is the peer's sec uid only in a single chat whose conversation yields one;
        // otherwise it is sent as an empty string.
        if (this.extraCallback.getConversationType() == ConversationType2.SINGLE) {
            String secUidOfMember = ImCoreUtils.getSecUidOfMember(ConversationManager.Companion.getInstance()
                    .getConversationByConvId(this.extraCallback.getConversationId()));
            if (secUidOfMember != null) {
                str = secUidOfMember;
            }
        }
        // if_contain_button is fixed at 1 for this card. user_role follows isSelfMessage, so the
        // compact subclass always reports "sender".
        EventParamsBuilder builder = EventParamsBuilder.create().appendParam("chat_type", this.extraCallback.getConversationType() == ConversationType2.GROUP ? "group" : "private").appendParam("conversation_id", this.extraCallback.getConversationId()).appendParam("to_user_id", str).appendParam("if_contain_button", 1).appendParam("if_first_time", z ? 1 : 0).appendParam("user_role", isSelfMessage() ? "sender" : "receiver");
        // The event is reported on every attach, so scrolling a row back into view reports it
        // again, with if_first_time 0.
        EventReporter.report("chat_prop_share_show", builder.params);
    }

    private final void bindViewsFrom(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 15709).isSupported) {
            return;
        }
        // The layout must contain all seven views, because bind and the listener setters use these
        // fields without null checks.
        this.headerImage = (RemoteImageView) view.findViewById(2131297266);
        this.titleText = (DmtTextView) view.findViewById(R.id.bullet_title_bar_title);
        this.countText = (DmtTextView) view.findViewById(R.id.im_contacts_entry_text);
        this.actionText = (DmtTextView) view.findViewById(2131297153);
        this.coverView1 = (RemoteImageView) view.findViewById(2131297390);
        this.coverView2 = (RemoteImageView) view.findViewById(2131297391);
        this.coverView3 = (RemoteImageView) view.findViewById(2131297392);
    }
}
