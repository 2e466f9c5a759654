/*
 * Holds the empty-state text view that EmptyStateAdapter builds and styles in code. bind leaves
 * the view unchanged, so all of its content is set at creation time.
 */
package com.ss.android.ugc.sicily.share.impl.adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMContact;
import com.ss.android.ugc.sicily.share.impl.ui.ShareItemViewHolder;

import kotlin.Metadata;

@Metadata
public final class PlaceholderViewHolder extends ShareItemViewHolder<SaasIMContact> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PlaceholderViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(SaasIMContact saasIMContact, int i) {
        if (PatchProxy.proxy(new Object[]{saasIMContact, Integer.valueOf(i)}, this, changeQuickRedirect, false, 66954).isSupported) {
        }
    }
}
