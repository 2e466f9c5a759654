/*
 * Pads the content view's bottom when, after the superclass handling, the view's bottom edge lies
 * below the screen's bottom. The padding is sized from the status bar height.
 */
package com.ss.android.ugc.sicily.share.impl.contact;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils;
import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2;

public final class BottomPaddingFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 67071).isSupported) {
            return;
        }
        super.shouldHide(countable);
        int[] array = new int[2];
        getContentView().getLocationOnScreen(array);
        // getLocationOnScreen fills [x, y], so the bottom edge is y plus the height. For example,
        // y 1800 and height 400 give 2200, which is past a 2160-pixel screen.
        int bottom = array[1] + getContentView().getHeight();
        int screenHeight = DeviceScreenUtils.getScreenHeight();
        // The view reaches past the screen bottom, so pad it up
        if (bottom > screenHeight) {
            // The padding is 1.2 times the status bar height, truncated (72 gives 86), however far
            // the view overflows; the other three sides keep their padding.
            double bottomHeight = StatusBarUtils2.instance.getStatusBarHeight(getHostContext()) * 1.2;
            getContentView().setPadding(getContentView().getPaddingLeft(), getContentView().getPaddingTop(), getContentView().getPaddingRight(), (int) (bottomHeight));
        }
    }
}
