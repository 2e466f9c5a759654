/*
 * Sets a tab layout's indicator and tab mode from its tab count: the indicator is hidden only for
 * a count of one or less, and mode 1 is used only for two to four tabs, with mode 0 otherwise.
 */
package com.ss.android.ugc.tools.view.widget;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.sticker.widget.tablayout.TabLayout;

public final class TabLayoutModeKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final void updateTabLayout(TabLayout layout, int count) {
        if (PatchProxy.proxy(new Object[]{layout, new Integer(count)}, null, changeQuickRedirect, true, 72087).isSupported) {
            return;
        }

        if (count <= 1) {
            layout.setHideIndicatorView(true);
        } else {
            layout.setHideIndicatorView(false);
        }

        // Example: 3 tabs show the indicator with mode 1; 5 tabs use mode 0; 1 tab hides the
        // indicator and uses mode 0.
        if (count > 4 || count <= 1) {
            layout.setTabMode(0);
        } else {
            layout.setTabMode(1);
        }
    }
}
