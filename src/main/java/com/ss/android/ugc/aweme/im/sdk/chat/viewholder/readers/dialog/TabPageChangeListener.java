/*
 * Logs a slide event whenever a tab becomes selected in MessageTabFragment's pager; the scroll
 * progress and scroll state callbacks do nothing.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.readers.dialog;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

/**
 * TAB切换监听（阅读列表，点赞列表）
 */
public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TabPageChangeListener() {
    }

    @Override
    public void onPageScrolled(
            int position,
            float positionOffset,
            int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16116).isSupported) {
            return;
        }
        // Position 0 is the like page in TabPagerAdapter, so it maps to "message_like"; position
        // 1, the read page, maps to "message_read".
        String tabName = position == 0 ?
            "message_like" :
            "message_read";
        // The enter-from value comes from shared ReadersBottomSheet companion state, and the tab
        // name is passed as both the second and fourth argument.
        ImEventTracker.logSlideEvent(ReadersBottomSheet.Companion.getEnterFrom(),
                tabName,
                "im_search_slide",
                tabName);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
