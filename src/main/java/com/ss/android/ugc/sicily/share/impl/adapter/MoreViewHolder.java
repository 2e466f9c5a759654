/*
 * Renders the trailing "more" row of ContactListAdapter, reusing the share_icon and share_label
 * views of the contact row layout. Both showMore and bind put the fixed more icon and label on the
 * row. bind ignores the contact and position it receives, so the row looks the same wherever it is
 * bound.
 */
package com.ss.android.ugc.sicily.share.impl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMContact;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.ui.ShareItemViewHolder;

import kotlin.Metadata;

@Metadata
public final class MoreViewHolder extends ShareItemViewHolder<SaasIMContact> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView icon;
    public final TextView moreText;

    public final void showMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66939).isSupported) {
            return;
        }
        this.icon.setImageResource(R.drawable.share_more_icon);
        TextView textView = this.moreText;
        // The label is a fixed literal, not a string resource.
        textView.setText("更多");
    }

    public MoreViewHolder(View view) {
        super(view);
        this.icon = (ImageView) view.findViewById(R.id.share_icon);
        this.moreText = (TextView) view.findViewById(R.id.share_label);
    }

    @Override
    public void bind(SaasIMContact saasIMContact, int i) {
        if (PatchProxy.proxy(new Object[]{saasIMContact, Integer.valueOf(i)}, this, changeQuickRedirect, false, 66938).isSupported) {
            return;
        }
        showMore();
    }
}
