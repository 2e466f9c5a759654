/*
 * Abstract base for red-envelope chat bubbles. initViews wraps the content container as
 * focusListener and looks up the image, title, subtitle, amount and stripe views. bind then fills
 * those views and colours the bubble by sender, so initViews must run first: bind uses titleText,
 * subtitleText, imageView and focusListener without null checks. onUnbind undoes the press
 * feedback set on that same wrapped container.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.RedEnvelopeBaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyleProvider;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;

public abstract class BaseRedEnvelopeViewHolder<CONTENT extends RedEnvelopeBaseContent>
        extends BaseChatViewHolder<CONTENT> {

    /**
     * Passed to every PatchProxy.proxy call here; when the returned result reports isSupported,
     * the method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    public RemoteImageView imageView;
    public DmtTextView titleText;
    public DmtTextView subtitleText;
    public DmtTextView amountText;
    public View stripeView;

    /**
     * The press feedback is detached from the content container whenever the holder is unbound.
     */
    @Override
    public void onUnbind() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15077).isSupported) {
            return;
        }
        super.onUnbind();
        pressFeedback.detachFrom(focusListener);
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15075).isSupported) {
            return;
        }
        super.initViews();
        focusListener = ContentViewContainer.wrap(itemView.findViewById(R.id.privacy_policy_content));
        // Views are looked up under contentView when the parent has set one, and under the whole
        // itemView otherwise.
        if (contentView != null) {
            bindViewsFrom(contentView);
        } else {
            bindViewsFrom(itemView);
        }
    }

    /**
     * Each lookup yields null when the root lacks that id; bind checks amountText and stripeView
     * for null but uses titleText and subtitleText as they are.
     */
    private void bindViewsFrom(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 15078).isSupported) {
            return;
        }
        imageView = view.findViewById(2131297266);
        titleText = view.findViewById(R.id.bullet_title_bar_title);
        subtitleText = view.findViewById(R.id.im_contacts_entry_text);
        amountText = view.findViewById(R.id.im_member_follow_tag);
        stripeView = view.findViewById(2131296602);
    }

    public BaseRedEnvelopeViewHolder(View itemView, int layoutId) {
        super(itemView, layoutId);
    }

    @Override
    public void bind(Message2 message, Message2 preMessage, CONTENT content, int position) {
        if (PatchProxy.proxy(new Object[]{message, preMessage, content, new Integer(position)}, this, quickRedirect, false, 15076).isSupported) {
            return;
        }
        super.bind(message, preMessage, content, position);
        titleText.setText(content.getRedEnvelopeTitle());
        // Visibility and line limit are reset on every bind, so a subtitle earlier hidden or
        // capped on this holder shows in full.
        subtitleText.setVisibility(View.VISIBLE);
        subtitleText.setMaxLines(Integer.MAX_VALUE);
        subtitleText.setText(2131757121);
        amountText.setText(2131757075);

        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(imageView)
                .res(2131232215)
                .config);

        // The container carries fixed tag values plus extraCallback, for code that reads them back
        // from the view.
        focusListener.setTag(50331648, 30);
        focusListener.setTag(67108864, extraCallback);

        // The style depends only on whether the message is the user's own; a null style leaves the
        // background and text colours as they were.
        BubbleStyle style = BubbleStyleProvider.getStyle(message.isSelf());
        if (style != null) {
            focusListener.setBackgroundResource(style.backgroundRes);
            titleText.setTextColor(ContextCompat.getColor(titleText.getContext(), style.titleColor));
            subtitleText.setTextColor(ContextCompat.getColor(subtitleText.getContext(), style.subtitleColor));
            if (amountText != null) {
                amountText.setTextColor(ContextCompat.getColor(amountText.getContext(), style.extraColor));
            }
            if (stripeView != null) {
                stripeView.setBackgroundColor(ContextCompat.getColor(stripeView.getContext(), style.dividerColor));
            }
        }
    }
}
