/*
 * Window implementation that shows the banner view as a BannerDialogFragment on the top activity
 * of ActivityStack. addView opens the dialog with the window's layout params and keeps the
 * fragment; removeView dismisses that stored fragment.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.ActivityStack;

public final class DialogBanner extends BaseBannerWindow {
    public static ChangeQuickRedirect changeRedirect;
    public BannerDialogFragment bannerFragment;

    @Override
    public void addView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 24660).isSupported) {
            Activity currentActivity = ActivityStack.INSTANCE.getTopActivity();
            // With no top activity nothing is shown, and bannerFragment keeps any earlier
            // fragment.
            if (currentActivity != null) {
                BannerDialogFragment.Factory factory = BannerDialogFragment.factory;
                this.bannerFragment = factory.show(currentActivity, view, getLayoutParams());
            }
        }
    }

    @Override
    public void removeView(ViewGroup viewGroup) {
        if (!PatchProxy.proxy(new Object[]{viewGroup}, this, changeRedirect, false, 24659).isSupported) {
            // The viewGroup argument is not used; only the stored fragment is closed.
            // dismissAllowingStateLoss also works after the activity has saved its state. The
            // field is not cleared, so a repeated call targets the same fragment.
            try {
                BannerDialogFragment bannerDialogFragment = this.bannerFragment;
                if (bannerDialogFragment != null) {
                    bannerDialogFragment.dismissAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
