/*
 * Supplies the lookup for the banner text view of a strong tip item. StrongTipViewHolder wraps it
 * in a Kotlin lazy delegate, so invoke runs once, on first access, and finds R.id.tv_banner inside
 * the captured item view.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BannerTextLookup extends Lambda<DmtTextView> implements Function0<DmtTextView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final View $itemView;

    public BannerTextLookup(View view) {
        super(0);
        this.$itemView = view;
    }

    @Override
    public final DmtTextView invoke() {
        // When the patch proxy reports isSupported, its result is returned and the view lookup is
        // skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15838);
        if (proxy.isSupported) {
            return (DmtTextView) proxy.result;
        }
        View view = this.$itemView;
        // A null item view yields null rather than an exception.
        if (view != null) {
            return (DmtTextView) view.findViewById(R.id.tv_banner);
        }
        return null;
    }
}
