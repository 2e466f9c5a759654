/*
 * Sets up a pager of search pages for one keyword, with a tab strip bound to it. The keyword is
 * fixed at construction. shouldHide finds the pager and the strip, and then setupPager builds the
 * adapter on the host's child fragment manager, binds the strip and moves the pager to the page
 * index held by the SearchViewModel of the host's parent fragment.
 */
package com.ss.android.ugc.sicily.search.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.ui.base.PagerSlidingTabStrip;
import com.ss.android.ugc.sicily.search.R;
import com.ss.android.ugc.sicily.search.adapter.SearchPagerAdapter;
import com.ss.android.ugc.sicily.search.ui.widget.SearchLazyViewPager;
import com.ss.android.ugc.sicily.search.viewmodel.SearchViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class SearchPagerFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String keyword;
    /**
     * Scoped to the host's parent fragment, not to the host itself. requireParentFragment throws
     * IllegalStateException on first access when the host has no parent.
     */
    public final Lazy parentViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<SearchViewModel>() {
        public static ChangeQuickRedirect quickRedirect;

        public final SearchViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 66017);
            if (proxy.isSupported) {
                return (SearchViewModel) proxy.result;
            }
            return ViewModelProviders.of(SearchPagerFragment.hostFragmentOf(SearchPagerFragment.this).requireParentFragment()).get(SearchViewModel.class);
        }
    });
    public SearchLazyViewPager viewPager;
    public PagerSlidingTabStrip tabStrip;
    public SearchPagerAdapter pagerAdapter;

    /**
     * The keyword cannot change later; each new keyword needs a new instance.
     */
    public SearchPagerFragment(String str) {
        this.keyword = str;
    }

    private final SearchViewModel getParentViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66021);
        return (SearchViewModel) (proxy.isSupported ? proxy.result : this.parentViewModel$delegate.getValue());
    }

    /**
     * The adapter is set first, so that the strip binding and setCurrentItem both act on the
     * pager's pages.
     */
    private final void setupPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66019).isSupported) {
            return;
        }
        // The pages are child fragments of the host, so they follow the host's lifecycle.
        this.pagerAdapter = new SearchPagerAdapter(getHostFragment().getChildFragmentManager(), this.keyword);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabStrip.setViewPager(this.viewPager);
        // pageIndex is read only once, here. Later changes in the model do not move the pager.
        this.viewPager.setCurrentItem(getParentViewModel().pageIndex);
    }

    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 66018).isSupported) {
            return;
        }
        super.shouldHide(countable);
        // The pager is found on the content view, while the strip comes through the query. Both
        // must exist before setupPager runs.
        this.viewPager = (SearchLazyViewPager) getContentView().findViewById(2131298574);
        this.tabStrip = (PagerSlidingTabStrip) getQuery().find(R.id.search_tab_strip).getView();
        setupPager();
    }

    /**
     * Used by the lazy delegate to reach the host and then its parent.
     */
    public static final Fragment hostFragmentOf(SearchPagerFragment searchPagerFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchPagerFragment}, null, changeQuickRedirect, true, 66020);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return searchPagerFragment.getHostFragment();
    }
}
