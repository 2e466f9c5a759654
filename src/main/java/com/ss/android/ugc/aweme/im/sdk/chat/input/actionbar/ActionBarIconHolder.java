/*
 * Shows a regular action-bar entry as an icon, with or without a label. The nested factory
 * inflates the item layout. bind uses the entry's text to choose which views are visible, sets a
 * background picked by experiment group and installs a click listener. An accepted click reports
 * the entry with the label normal and then asks the entry's channel whether it is available.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.actionbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.ExperimentGroup;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.ChatChannel;
import com.ss.android.ugc.aweme.im.sdk.utils.ClickDebouncer;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ActionBarIconHolder extends BaseActionBarViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ActionBarAdapter uses this shared factory for every view type other than -200 and -100.
     */
    public static final IconHolderFactory FACTORY = new IconHolderFactory(null);

    @Metadata
    public static final class IconHolderFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public IconHolderFactory() {
        }

        public /* synthetic */ IconHolderFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ActionBarIconHolder createHolder(ViewGroup viewGroup) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 12740);
            if (proxy.isSupported) {
                return (ActionBarIconHolder) proxy.result;
            }
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493287, viewGroup, false);
            return new ActionBarIconHolder(view);
        }
    }

    @Override
    public void bind(final ActionBarData actionBarData) {
        if (!PatchProxy.proxy(new Object[]{actionBarData}, this, changeQuickRedirect, false, 12742).isSupported) {
            CharSequence text = actionBarData.getText();
            // A null or empty label counts as no text. Because ActionBarData starts with an empty
            // string, an entry whose text was never set takes the icon-only branch.
            boolean hasText = true;
            if (text == null || text.length() == 0) {
                hasText = false;
            }
            // With text, the icon goes into the R.id.toast_icon view beside the label, and the
            // other image view is hidden. Without text, the icon goes into that other image view,
            // and both the toast_icon view and the label are hidden. Every bind sets all three
            // visibilities, because a recycled holder may still show the previous entry's
            // arrangement.
            if (hasText) {
                ((ImageView) this.rootView.findViewById(R.id.toast_icon)).setImageResource(actionBarData.getIcon());
                ((DmtTextView) this.rootView.findViewById(2131298125)).setText(actionBarData.getText());
                ((ImageView) this.rootView.findViewById(2131297268)).setVisibility(View.GONE);
                ((ImageView) this.rootView.findViewById(R.id.toast_icon)).setVisibility(View.VISIBLE);
                ((DmtTextView) this.rootView.findViewById(2131298125)).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) this.rootView.findViewById(2131297268)).setImageResource(actionBarData.getIcon());
                ((ImageView) this.rootView.findViewById(2131297268)).setVisibility(View.VISIBLE);
                ((ImageView) this.rootView.findViewById(R.id.toast_icon)).setVisibility(View.GONE);
                ((DmtTextView) this.rootView.findViewById(2131298125)).setVisibility(View.GONE);
            }
            View view = this.rootView;
            // The default background applies unless the experiment group check returns true, in
            // which case the alternate resource is used; it is set again on each bind.
            int backgroundRes = 2131231509;
            if (ExperimentGroup.instance.isGroupThreeOrSix()) {
                backgroundRes = 2131231507;
            }
            view.setBackgroundResource(backgroundRes);
            // Each bind installs a fresh listener around the current entry; a click that
            // ClickDebouncer flags within its 500 ms window is ignored entirely.
            this.rootView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View clickedView) {
                    if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 12741).isSupported) {
                        return;
                    }
                    if (!ClickDebouncer.INSTANCE.isRapidClick(clickedView, 500L)) {
                        ActionBarIconHolder.this.reportClick(actionBarData, "normal");
                        ChatChannel channel = actionBarData.getChannel();
                        if (channel != null) {
                            channel.isAvailable(ActionBarIconHolder.this.rootView.getContext());
                        }
                    }
                }
            });
            TouchFeedbackUtils.applyPressFeedback(this.rootView);
        }
    }

    public ActionBarIconHolder(View view) {
        super(view);
    }
}
