/*
 * Shows the invite entry of an empty-state row and sends the user to the invite page when its icon
 * is tapped. Companion.create inflates the layout shared by empty-state holders and wraps it in a
 * holder. bind then sets the icon and attaches the click handler. A tap first sets
 * OnlineStatusAdapter's board-shown flag to true and then opens the invite route with fixed
 * enter_from, key_index and inviteType parameters.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import imsaas.com.bytedance.router.PrivacySettingsRouter;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class InviteViewHolder extends EmptyStateViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    @Override
    public void bind() {
        // When the proxy reports the call as supported, the body is skipped, as in each proxied
        // method here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26539).isSupported) {
            return;
        }
        // Nothing is set up without a context, since the click handler needs the item view's
        // context to open the route.
        if (itemView.getContext() == null) {
            return;
        }
        ImageView icon = iconView;
        if (icon != null) {
            icon.setImageResource(2131232296);
        }
        ImageView clickTarget = iconView;
        // Only the icon takes taps here, unlike the privacy row, whose whole item view is
        // clickable.
        if (clickTarget != null) {
            clickTarget.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26538).isSupported) {
                        return;
                    }
                    OnlineStatusAdapter.COMPANION.setBoardShown(Boolean.valueOf(true));
                    PrivacySettingsRouter.buildRoute(InviteViewHolder.this.itemView.getContext(), "aweme://user/invite")
                            .withParam("enter_from", "message_online_board").withParam("key_index", 1).withParam("inviteType", 23).open();
                }
            });
        }
    }

    public InviteViewHolder(View view) {
        super(view);
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final InviteViewHolder create(ViewGroup viewGroup) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 26537);
            if (result.isSupported) {
                return (InviteViewHolder) result.result;
            }
            // attachToRoot is false because RecyclerView adds the item view to the parent itself;
            // the parent only supplies layout params.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(EmptyStateViewHolder.Companion.getLayoutRes(), viewGroup, false);
            return new InviteViewHolder(view);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
