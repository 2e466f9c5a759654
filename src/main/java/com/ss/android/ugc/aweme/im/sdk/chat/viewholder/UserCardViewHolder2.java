/*
 * Displays a user card chat message. initViews wraps the content view into focusListener and finds
 * the avatar, name, description, state and divider views. bindConversation colours these views
 * from the BubbleStyle chosen by whether the message is the user's own. bind fills in the name, a
 * prefixed description, a fixed state string and a circular avatar, then tags the wrapper with a
 * type code and extraCallback. Click and long-click listeners are routed to the wrapper, so
 * initViews must run before any of them.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.UserCardContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyleProvider;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;

public class UserCardViewHolder2 extends BaseChatViewHolder<UserCardContent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DmtTextView descView;
    public View dividerView;
    public RemoteImageView avatarView;
    public DmtTextView nameView;
    public DmtTextView stateView;

    @Override
    public void setClickListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 15722).isSupported) {
            return;
        }
        // The listener goes both to the base class and to the wrapped content view.
        super.setClickListener(listener);
        this.focusListener.setClickListener(listener);
    }

    @Override
    public void setLongClickListener(View.OnLongClickListener onLongClickListener) {
        if (PatchProxy.proxy(new Object[]{onLongClickListener}, this, changeQuickRedirect, false, 15724).isSupported) {
            return;
        }
        // Only the wrapper receives the long-click listener, because the base implementation is
        // not called.
        this.focusListener.setLongClickListener(onLongClickListener);
    }

    /**
     * Searches the given root. Only the divider is treated as optional later, while the other four
     * views are used without null checks.
     */
    private void findViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15723).isSupported) {
            return;
        }
        this.avatarView = view.findViewById(2131297266);
        this.nameView = view.findViewById(R.id.bullet_title_bar_title);
        this.descView = view.findViewById(R.id.im_contacts_entry_text);
        this.stateView = view.findViewById(R.id.im_member_follow_tag);
        this.dividerView = view.findViewById(2131296602);
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15719).isSupported) {
            return;
        }
        super.initViews();
        // The wrapper must exist before bindConversation and bindData run, because both use it without a
        // null check.
        this.focusListener = ContentViewContainer.wrap(this.itemView.findViewById(R.id.privacy_policy_content));
        // Views are looked up inside contentView when the base class provides one, otherwise in
        // the whole item.
        if (this.contentView != null) {
            findViews(this.contentView);
        } else {
            findViews(this.itemView);
        }
    }

    @Override
    public void bindConversation(Message2 message, int i) {
        if (PatchProxy.proxy(new Object[]{message, Integer.valueOf(i)}, this, changeQuickRedirect, false, 15720).isSupported) {
            return;
        }
        // A null message leaves the colours from the previous bind in place.
        if (message == null) {
            return;
        }
        BubbleStyle bubbleStyle = BubbleStyleProvider.getStyle(message.isSelf());
        // When no style is returned, nothing is restyled.
        if (bubbleStyle != null) {
            this.focusListener.setBackgroundResource(bubbleStyle.backgroundRes);
            this.nameView.setTextColor(ContextCompat.getColor(this.nameView.getContext(), bubbleStyle.titleColor));
            this.descView.setTextColor(ContextCompat.getColor(this.descView.getContext(), bubbleStyle.subtitleColor));
            this.stateView.setTextColor(ContextCompat.getColor(this.stateView.getContext(), bubbleStyle.extraColor));
            if (this.dividerView != null) {
                this.dividerView.setBackgroundColor(ContextCompat.getColor(this.dividerView.getContext(), bubbleStyle.dividerColor));
            }
        }
    }

    public UserCardViewHolder2(View view, int i) {
        super(view, i);
    }

    @Override
    public void bind(Message2 message, Message2 message2, UserCardContent cardContent, int i) {
        if (PatchProxy.proxy(new Object[]{message, message2, cardContent, Integer.valueOf(i)}, this, changeQuickRedirect, false, 15721).isSupported) {
            return;
        }
        super.bind(message, message2, cardContent, i);
        // cardContent must be non-null, since it is dereferenced immediately.
        this.nameView.setText(cardContent.getName());
        this.descView.setVisibility(View.VISIBLE);
        // The description is the prefix string followed by desc. A null desc is rendered as the
        // text "null" by string concatenation.
        this.descView.setText(AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_search_id_prefix) + cardContent.getDesc());
        this.stateView.setText(2131757042);
        GenericDraweeHierarchy hierarchy = this.avatarView.getHierarchy();
        RoundingParams roundingParams = hierarchy.getRoundingParams();
        // The avatar is made circular, and writing the params back applies the change to the
        // hierarchy.
        roundingParams.setRoundAsCircle(true);
        this.avatarView.getHierarchy().setRoundingParams(roundingParams);
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.avatarView).setUrlModel(cardContent.getAvatar()).config);
        // The wrapper carries a type code and the holder's extraCallback under the same fixed keys
        // that the share holders use.
        this.focusListener.setTag(50331648, 21);
        this.focusListener.setTag(67108864, this.extraCallback);
    }
}
