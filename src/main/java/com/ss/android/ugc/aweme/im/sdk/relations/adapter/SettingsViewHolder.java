/*
 * Shows the settings entry of an empty-state row. Its icon is the placeholder drawable from
 * OnlineStatusAdapter, and it has a fixed title and a theme background. Taps go to a
 * ContactClickListener built from the row's context. Companion.create inflates the shared
 * empty-state layout and wraps it in a holder, and bind fills it in.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.ContactClickListener;
import com.ss.android.ugc.aweme.im.sdk.utils.BackgroundUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SettingsViewHolder extends EmptyStateViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    @Override
    public void bind() {
        // When the proxy reports the call as supported, the rest of bind is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26544).isSupported) {
            return;
        }
        // Binding is skipped without a context, since the click listener is built from it.
        if (this.itemView.getContext() == null) {
            return;
        }
        ImageView icon = iconView;
        if (icon != null) {
            icon.setImageDrawable(OnlineStatusAdapter.COMPANION.getPlaceholderDrawable());
        }
        View itemView = this.itemView;
        Context context = this.itemView.getContext();
        // A new listener is created on every bind and replaces any listener left on a recycled
        // view.
        itemView.setOnClickListener(new ContactClickListener(context));
        TextView title = textView;
        if (title != null) {
            title.setText(2131756696);
        }
        // Runs after the icon, listener and title are set, on the same item view.
        BackgroundUtils.setBackgroundForTheme(this.itemView);
    }

    public SettingsViewHolder(View view) {
        super(view);
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final SettingsViewHolder create(ViewGroup viewGroup) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 26543);
            if (result.isSupported) {
                return (SettingsViewHolder) result.result;
            }
            // The parent only supplies layout params; RecyclerView attaches the view itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(EmptyStateViewHolder.Companion.getLayoutRes(), viewGroup, false);
            return new SettingsViewHolder(view);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
