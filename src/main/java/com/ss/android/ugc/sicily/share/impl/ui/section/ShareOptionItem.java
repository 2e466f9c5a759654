/*
 * View item for the share-option entry. createView inflates share_option_item, createPresenter
 * returns a fresh ShareOptionFragment on each call, and isEnabledAt answers true for any index.
 */
package com.ss.android.ugc.sicily.share.impl.ui.section;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.contact.ShareOptionFragment;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ShareOptionItem extends ViewItem {
    public static ChangeQuickRedirect patchRedirect;

    public ShareOptionItem() {
        // Mask 1 marks i as defaulted, so the no-argument form ends up calling ViewItem with -1.
        this(0, 1, null);
    }

    @Override
    public ViewPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67278);
        return proxy.isSupported ? (ViewPresenter) proxy.result : new ShareOptionFragment();
    }

    public ShareOptionItem(int i) {
        super(i);
    }

    public ShareOptionItem(int i, int defaultsMask, DefaultConstructorMarker marker) {
        // When bit 1 of defaultsMask is set the given i is ignored and -1 is used; with mask 0,
        // ShareOptionItem(3, 0, null) keeps 3.
        this((defaultsMask & 1) != 0 ? -1 : i);
    }

    @Override
    public boolean isEnabledAt(int i) {
        return true;
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, viewGroup}, this, patchRedirect, false, 67279);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The view is inflated against viewGroup for its layout params but not attached, so adding
        // it stays with the caller.
        return LayoutInflater.from(context).inflate(R.layout.share_option_item, viewGroup, false);
    }
}
