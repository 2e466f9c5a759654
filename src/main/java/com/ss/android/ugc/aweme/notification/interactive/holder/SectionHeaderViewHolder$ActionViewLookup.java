/*
 * Supplies the lookup that SectionHeaderViewHolder wraps in a Lazy for its action view: each
 * invoke searches the stored item view for the header_view id and returns the match, which the
 * Lazy then caches.
 */
package com.ss.android.ugc.aweme.notification.interactive.holder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SectionHeaderViewHolder$ActionViewLookup extends Lambda<View> implements Function0<View> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The item view given to the holder's constructor; it is searched again on each invoke.
     */
    public final View view;

    public SectionHeaderViewHolder$ActionViewLookup(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final View invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34535);
        if (result.isSupported) {
            return (View) result.result;
        }
        return this.view.findViewById(R.id.header_view);
    }
}
