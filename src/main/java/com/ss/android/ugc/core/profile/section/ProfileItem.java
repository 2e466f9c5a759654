/*
 * Pairs the layout_profile_page layout with a ProfileFragment presenter as a ViewItem. createView
 * inflates the layout and createPresenter builds the presenter; each returns PatchProxy's result
 * instead when it reports the call as supported.
 */
package com.ss.android.ugc.core.profile.section;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.core.profile.ui.ProfileFragment;

import kotlin.Metadata;

@Metadata
public final class ProfileItem extends ViewItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, viewGroup}, this, changeQuickRedirect, false, 42997);
        // attachToRoot is false, so viewGroup only supplies layout params and the caller adds the
        // returned view.
        return proxy.isSupported ? (View) proxy.result : LayoutInflater.from(context).inflate(R.layout.layout_profile_page, viewGroup, false);
    }

    @Override
    public ViewPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42996);
        // A new presenter is built on every unpatched call; nothing is cached.
        return proxy.isSupported ? (ViewPresenter) proxy.result : new ProfileFragment();
    }

    /**
     * The int is passed unchanged to ViewItem.
     */
    public ProfileItem(int i) {
        super(i);
    }
}
