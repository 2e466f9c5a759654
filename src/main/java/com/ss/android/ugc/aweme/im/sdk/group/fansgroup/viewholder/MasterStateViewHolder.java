/*
 * Shows a row whose text view 2131299079 opens a fixed in-app route when tapped. The constructor
 * attaches the shared MasterStateClickListener once, and onClick builds the route through
 * PrivacySettingsRouter with the clicked view's context. The holder overrides neither bind hook
 * from BaseFansGroupViewHolder.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;

import imsaas.com.bytedance.router.PrivacySettingsRouter;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MasterStateViewHolder extends BaseFansGroupViewHolder {
    public static final Companion Companion = new Companion(null);

    /**
     * Attaching in the constructor means the listener is set once per inflated view, not on every
     * bind.
     */
    public MasterStateViewHolder(View view) {
        super(view);
        ((DmtTextView) this.itemView.findViewById(2131299079)).setOnClickListener(MasterStateClickListener.INSTANCE);
    }

    @Metadata
    public static final class MasterStateClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * A single stateless instance serves every holder, since onClick uses only the view it
         * receives.
         */
        public static final MasterStateClickListener INSTANCE = new MasterStateClickListener();

        @Override
        public final void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 19992).isSupported) {
                // Passes enter_from with the value others_fan_group_list, the same for every row.
                PrivacySettingsRouter.buildRoute(view.getContext(), "aweme://im/FansGroup/MasterState").withParam("enter_from", "others_fan_group_list").open();
            }
        }
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect patchRedirect;

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Inflates layout 2131493299 without attaching it to viewGroup, leaving that to the
         * RecyclerView.
         */
        public final MasterStateViewHolder create(Context context, ViewGroup viewGroup) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, viewGroup}, this, patchRedirect, false, 19993);
            if (proxy.isSupported) {
                return (MasterStateViewHolder) proxy.result;
            }
            return new MasterStateViewHolder(LayoutInflater.from(context).inflate(2131493299, viewGroup, false));
        }
    }
}
