/*
 * Applies a theme-dependent background to a view, choosing between two drawable and color pairs by
 * the ThemeBackgroundExperiment flag. setBackgroundForTheme picks the pair and hands it to
 * setBackgroundResource, which loads the drawable through the view's own context resources and
 * sets it.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.ThemeBackgroundExperiment;

public class BackgroundUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setBackgroundForTheme(View view) {
        // When PatchProxy reports the call as supported, the redirected implementation has already
        // handled it and the local body is skipped; every method in these files opens with this
        // check.
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 29762).isSupported) {
            return;
        }
        if (ThemeBackgroundExperiment.INSTANCE.isEnabled()) {
            setBackgroundResource(view, R.drawable.im_bg_theme_alternate, R.color.page_background);
        } else {
            setBackgroundResource(view, R.drawable.im_bg_theme_default, R.color.status_bar_bg);
        }
    }

    public static void setBackgroundResource(View view, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2)}, null, changeQuickRedirect, true, 29763).isSupported) {
            return;
        }
        // view must be non-null, because its context supplies the resources that resolve the
        // drawable id.
        view.setBackground(view.getContext().getResources().getDrawable(i));
    }
}
