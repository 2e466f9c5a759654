/*
 * Supplies the lookup for the icon that closes a strong tip banner. StrongTipViewHolder wraps it
 * in a Kotlin lazy delegate, so invoke runs once, on first access, and finds R.id.iv_tip_icon in
 * the captured item view.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class TipIconLookup extends Lambda<ImageView> implements Function0<ImageView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final View $itemView;

    public TipIconLookup(View view) {
        super(0);
        this.$itemView = view;
    }

    @Override
    public final ImageView invoke() {
        // A supported patch result is returned instead of the view lookup.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15837);
        if (proxy.isSupported) {
            return (ImageView) proxy.result;
        }
        View view = this.$itemView;
        // A null item view gives null instead of throwing.
        if (view != null) {
            return (ImageView) view.findViewById(R.id.iv_tip_icon);
        }
        return null;
    }
}
