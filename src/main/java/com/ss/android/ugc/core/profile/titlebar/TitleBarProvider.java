/*
 * Supplies a profile title bar as a view item. createView inflates the profile page layout and
 * createPresenter returns a TitleBarViewHolder for it.
 */
package com.ss.android.ugc.core.profile.titlebar;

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

public final class TitleBarProvider extends ViewItem {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public ViewPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43230);
        if (proxy.isSupported) {
            return (ViewPresenter) proxy.result;
        }
        // Each call builds a new holder; none is cached.
        return new TitleBarViewHolder();
    }

    public TitleBarProvider(int viewType) {
        super(viewType);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, parent}, this, patchRedirect, false, 43231);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // attachToRoot is false, so parent only supplies layout params and the caller attaches the
        // view.
        return LayoutInflater.from(context).inflate(R.layout.layout_profile_page, parent, false);
    }
}
