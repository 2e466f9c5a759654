/*
 * Shows an emoji entry in the action bar. The nested factory inflates the item layout into a new
 * holder. bind puts the entry's text into the label, starts EmojiAnimator on it and installs a
 * click listener. A click that passes the debounce check reports light_emoji through the base
 * class and then asks the entry's channel whether it is available.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.actionbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.emoji.panel.anim.EmojiAnimator;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.ChatChannel;
import com.ss.android.ugc.aweme.im.sdk.utils.ClickDebouncer;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ActionBarEmojiHolder extends BaseActionBarViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared factory instance that ActionBarAdapter calls for view type -100.
     */
    public static final EmojiHolderFactory FACTORY = new EmojiHolderFactory(null);

    @Metadata
    public static final class EmojiHolderFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public EmojiHolderFactory() {
        }

        public /* synthetic */ EmojiHolderFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ActionBarEmojiHolder createHolder(ViewGroup viewGroup) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 12768);
            if (proxy.isSupported) {
                return (ActionBarEmojiHolder) proxy.result;
            }
            // Inflating with attachToRoot false leaves attaching the view to the RecyclerView.
            return new ActionBarEmojiHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131493286, viewGroup, false));
        }
    }

    @Override
    public void bind(final ActionBarData actionBarData) {
        if (!PatchProxy.proxy(new Object[]{actionBarData}, this, changeQuickRedirect, false, 12770).isSupported) {
            DmtTextView dmtTextView = (DmtTextView) this.rootView.findViewById(2131296970);
            dmtTextView.setText(actionBarData.getText());
            EmojiAnimator.animate((TextView) this.rootView.findViewById(2131296970));
            // Each bind replaces the previous listener with one that captures the entry just
            // bound, so a recycled holder acts on its current entry rather than an older one.
            this.rootView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View clickedView) {
                    if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 12769).isSupported) {
                        return;
                    }
                    // When ClickDebouncer flags the click as rapid for the 500 ms window, neither
                    // the report nor the channel check runs.
                    if (!ClickDebouncer.INSTANCE.isRapidClick(clickedView, 500L)) {
                        ActionBarEmojiHolder.this.reportClick(actionBarData, "light_emoji");
                        ChatChannel channel = actionBarData.getChannel();
                        // Entries without a channel are still reported; only the availability
                        // check is skipped.
                        if (channel != null) {
                            channel.isAvailable(ActionBarEmojiHolder.this.rootView.getContext());
                        }
                    }
                }
            });
            TouchFeedbackUtils.applyPressFeedback(this.rootView);
        }
    }

    public ActionBarEmojiHolder(View view) {
        super(view);
    }
}
