/*
 * Holds the icon and text views of the empty-state row in a relation list. Its Companion picks
 * that row's layout from a feature flag, and bind() leaves the row as inflated.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.FlagConfig2;

public class EmptyStateViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion();
    public final ImageView iconView;
    public final TextView textView;

    public static final class Companion {
        public static ChangeQuickRedirect patchRedirect;

        public final int getLayoutRes() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26510);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // When FlagConfig2 reports isFlag2Enabled, the flag2 variant of the empty-contact
            // layout is used; otherwise the default layout is used.
            return FlagConfig2.INSTANCE.isFlag2Enabled() ? R.layout.im_item_empty_contact_in_relation_flag2 : R.layout.im_item_empty_contact_in_relation;
        }

    }

    public EmptyStateViewHolder(View itemView) {
        super(itemView);
        // Both views are looked up once here, so the inflated layout must contain img_icon and
        // tv_empty_text for these fields to be non-null.
        this.iconView = (ImageView) itemView.findViewById(R.id.img_icon);
        this.textView = (TextView) itemView.findViewById(R.id.tv_empty_text);
    }

    public void bind() {
    }
}
