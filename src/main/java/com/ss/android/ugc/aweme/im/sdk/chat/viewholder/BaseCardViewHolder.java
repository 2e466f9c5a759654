/*
 * Chat-list view holder for a card message whose content is BaseContent. initViews wraps the
 * bubble container and finds the card's subviews. bindConversation tints the bubble background and
 * the text colours by message2.isSelf(). bind only forwards to the parent. initViews has to run
 * before bindConversation, because bindConversation reads the wrapper and the title and subtitle
 * views directly.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyleProvider;
import com.ss.android.ugc.aweme.im.sdk.chat.view.GradientLinearLayout;
import com.bytedance.im.core.model.Message2;

public class BaseCardViewHolder extends BaseChatViewHolder<BaseContent> {
    /**
     * Static redirect handle passed to every PatchProxy.proxy call in this class. Each method
     * returns early, skipping its own body, when the proxy result reports isSupported.
     */
    public static ChangeQuickRedirect quickRedirect;
    public RemoteImageView avatarView;
    public DmtTextView amountText;
    public LinearLayout textContainer;

    public GradientLinearLayout gradientLayout;
    public RemoteImageView imageView;
    public DmtTextView subtitleText;
    public DmtTextView titleText;
    public View stripeView;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15693).isSupported) {
            return;
        }
        super.initViews();
        // The wrapper has to exist before bindConversation runs, because bindConversation uses it without a null
        // check.
        this.focusListener = ContentViewContainer.wrap(this.itemView.findViewById(R.id.privacy_policy_content));
        // Subviews are searched under contentView when it is non-null, and otherwise under the
        // whole item view, so the same IDs resolve in either layout.
        if (this.contentView != null) {
            bindViewsFrom(this.contentView);
        } else {
            bindViewsFrom(this.itemView);
        }
    }

    /**
     * Fills the eight view fields from the given root. A view whose ID is not found stays null,
     * and bindConversation tolerates that only for amountText and stripeView.
     */
    private void bindViewsFrom(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 15696).isSupported) {
            return;
        }
        this.gradientLayout = (GradientLinearLayout) view.findViewById(2131296764);
        this.imageView = (RemoteImageView) view.findViewById(2131297266);
        this.titleText = (DmtTextView) view.findViewById(R.id.bullet_title_bar_title);
        this.textContainer = (LinearLayout) view.findViewById(R.id.im_member_action_view);
        this.subtitleText = (DmtTextView) view.findViewById(R.id.im_contacts_entry_text);
        this.amountText = (DmtTextView) view.findViewById(R.id.im_member_follow_tag);
        this.stripeView = view.findViewById(2131296602);
        this.avatarView = (RemoteImageView) view.findViewById(2131297357);
    }

    public BaseCardViewHolder(View view, int i) {
        super(view, i);
    }

    @Override
    public void bindConversation(Message2 message2, int i) {
        // A null message returns before any tinting, so the bubble and text keep whatever colours
        // they had before the call.
        if (PatchProxy.proxy(new Object[]{message2, new Integer(i)}, this, quickRedirect, false, 15694).isSupported || message2 == null) {
            return;
        }
        // The palette is picked by isSelf, so sent and received cards differ. A null style skips
        // all tinting, including the background.
        BubbleStyle style = BubbleStyleProvider.getStyle(message2.isSelf());
        if (style != null) {
            this.focusListener.setBackgroundResource(style.backgroundRes);
            this.titleText.setTextColor(ContextCompat.getColor(this.titleText.getContext(), style.titleColor));
            this.subtitleText.setTextColor(ContextCompat.getColor(this.subtitleText.getContext(), style.subtitleColor));
            // amountText and stripeView are checked because a layout may lack them. titleText and
            // subtitleText are assumed to be present.
            if (this.amountText != null) {
                this.amountText.setTextColor(ContextCompat.getColor(this.amountText.getContext(), style.extraColor));
            }
            if (this.stripeView != null) {
                this.stripeView.setBackgroundColor(ContextCompat.getColor(this.stripeView.getContext(), style.dividerColor));
            }
        }
    }

    @Override
    public void bind(Message2 message2, Message2 message22, com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent baseContent, int i) {
        if (PatchProxy.proxy(new Object[]{message2, message22, baseContent, new Integer(i)}, this, quickRedirect, false, 15695).isSupported) {
            return;
        }
        // Nothing is added beyond the parent's binding, so no card text or image is filled in
        // here.
        super.bind(message2, message22, baseContent, i);
    }
}
