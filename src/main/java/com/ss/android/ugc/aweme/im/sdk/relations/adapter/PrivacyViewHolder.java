/*
 * Shows the privacy entry of an empty-state row: a fixed icon and title, a matching accessibility
 * description, and a tap anywhere on the row that opens the privacy settings route.
 * Companion.create inflates the layout shared by empty-state holders and wraps it in a new holder,
 * and bind then fills it in. Unlike the invite row, the click handler sits on the whole item view.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import imsaas.com.bytedance.router.PrivacySettingsRouter;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PrivacyViewHolder extends EmptyStateViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    @Override
    public void bind() {
        // When the proxy reports the call as supported, the rest of bind is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26542).isSupported) {
            return;
        }
        // Without a context nothing is bound, so a recycled view keeps its previous icon, handler
        // and texts.
        if (this.itemView.getContext() == null) {
            return;
        }
        ImageView icon = iconView;
        if (icon != null) {
            icon.setImageResource(2131232197);
        }
        View itemView = this.itemView;
        if (itemView != null) {
            // The handler reads the item view's context at tap time, not at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26541).isSupported) {
                        return;
                    }
                    // The route string is passed to the router unchanged, with no extra
                    // parameters.
                    PrivacySettingsRouter.open(PrivacyViewHolder.this.itemView.getContext(), "aweme://privacy/setting");
                }
            });
        }
        // The description and the title use the same string resource, so a screen reader announces
        // the row as its visible title.
        AccessibilityUtils.setContentDescription(this.itemView,
                AppContextManager.INSTANCE.getApplicationContext().getString(2131756699));
        TextView title = textView;
        if (title != null) {
            title.setText(2131756699);
        }
    }

    public PrivacyViewHolder(View view) {
        super(view);
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final PrivacyViewHolder create(ViewGroup viewGroup) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 26540);
            if (result.isSupported) {
                return (PrivacyViewHolder) result.result;
            }
            // attachToRoot is false because RecyclerView attaches the view itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(EmptyStateViewHolder.Companion.getLayoutRes(), viewGroup, false);
            return new PrivacyViewHolder(view);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
