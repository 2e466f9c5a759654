/*
 * Turns the system back press into paging back through swipe_view_pager. shouldHide looks up the
 * pager and creates a BackPressCallback that starts enabled. It wraps that callback in a
 * PageChangeListener that enables it on any page but the first, then registers the listener on the
 * pager and the callback on the host activity's dispatcher. While enabled, a back press moves one
 * page left; on page 0 the callback disables itself and hands the press back to the activity.
 * onDetach reads pager, so shouldHide must run first.
 */
package com.ss.android.ugc.sicily.video.ui.quick.pager;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.video.R;

import kotlin.Metadata;

@Metadata
public final class PagerBackFragment extends SicilyBaseFragment {
    /**
     * Checked by PatchProxy.proxy in every method here; when the result isSupported, the method
     * skips its own body and the getters return result.result instead.
     */
    public static ChangeQuickRedirect redirect;
    public ViewPager pager;
    public ViewPager.OnPageChangeListener pageListener;

    /** Pages the pager back one step; only on the first page is the back press passed on to the activity. */
    @Metadata
    public static final class BackPressCallback extends OnBackPressedCallback {
        public static ChangeQuickRedirect redirect;
        public final PagerBackFragment fragment;

        /**
         * z is the callback's starting enabled state; shouldHide passes true so a back press is
         * caught even before any page has been selected.
         */
        public BackPressCallback(PagerBackFragment fragment, boolean z) {
            super(z);
            this.fragment = fragment;
        }

        @Override
        public void handleOnBackPressed() {
            if (!PatchProxy.proxy(new Object[0], this, redirect, false, 69006).isSupported) {
                if (PagerBackFragment.getPager(this.fragment).getCurrentItem() == 0) {
                    // Disabling first matters: the activity's onBackPressed goes through the same
                    // dispatcher, and a still enabled callback would be handed this press again on
                    // page 0, over and over.
                    setEnabled(false);
                    PagerBackFragment.getHostActivity(this.fragment).onBackPressed();
                } else {
                    // Steps exactly one page left with smooth scrolling, for example from page 2
                    // to page 1; the resulting onPageSelected(1) keeps the callback enabled.
                    PagerBackFragment.getPager(this.fragment).setCurrentItem(PagerBackFragment.getPager(this.fragment).getCurrentItem() - 1, true);
                }
            }
        }
    }

    /** Enables the back callback whenever a page other than the first one is selected. */
    @Metadata
    public static final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        public static ChangeQuickRedirect redirect;
        public final BackPressCallback backPressCallback;

        public PageChangeListener(BackPressCallback backPressCallback) {
            this.backPressCallback = backPressCallback;
        }

        @Override
        public void onPageSelected(int i) {
            boolean z = true;
            if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, redirect, false, 69005).isSupported) {
                BackPressCallback backPressCallback = this.backPressCallback;
                // Same as setEnabled(i != 0): page 0 gives false, any other index gives true.
                if (i == 0) {
                    z = false;
                }
                backPressCallback.setEnabled(z);
            }
        }
    }

    @Override
    public void onDetach() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 69010).isSupported) {
            super.onDetach();
            // Removes the same listener instance added in shouldHide, so the pager no longer holds
            // the listener or the callback it wraps.
            this.pager.removeOnPageChangeListener(this.pageListener);
        }
    }

    public static final ViewPager getPager(PagerBackFragment pagerBackFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pagerBackFragment}, null, redirect, true, 69008);
        if (result.isSupported) {
            return (ViewPager) result.result;
        }
        return pagerBackFragment.pager;
    }

    public static final FragmentActivity getHostActivity(PagerBackFragment pagerBackFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pagerBackFragment}, null, redirect, true, 69009);
        if (result.isSupported) {
            return (FragmentActivity) result.result;
        }
        return pagerBackFragment.getHostActivity();
    }

    @Override
    public void shouldHide(Countable argument) {
        if (!PatchProxy.proxy(new Object[]{argument}, this, redirect, false, 69007).isSupported) {
            super.shouldHide(argument);
            this.pager = (ViewPager) getContentView().findViewById(R.id.swipe_view_pager);
            BackPressCallback backPressCallback = new BackPressCallback(this, true);
            this.pageListener = new PageChangeListener(backPressCallback);
            this.pager.addOnPageChangeListener(this.pageListener);
            // Registered under the lifecycle owner returned by getViewModel(), so the dispatcher
            // drops the callback once that owner is destroyed.
            getHostActivity().getOnBackPressedDispatcher().addCallback(getViewModel(), backPressCallback);
        }
    }
}
