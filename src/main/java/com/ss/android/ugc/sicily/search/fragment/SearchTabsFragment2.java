/*
 * Styles a title tab strip and connects it to two view models. Tab taps go to
 * SearchPageViewModel.selectTab, and the model's suggestions list either sets the strip's titles
 * or hides it. When the host has a parent fragment, each sort and content pair from that parent's
 * SearchSelectionViewModel is forwarded to selectItem; SearchFilterFragment writes the same model
 * type. All of this wiring happens in shouldHide, which also fills tabStrip.
 */
package com.ss.android.ugc.sicily.search.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.ui.base.TitleSlidingTabStrip;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.search.R;
import com.ss.android.ugc.sicily.search.model.SearchContentType;
import com.ss.android.ugc.sicily.search.model.SearchSortType;
import com.ss.android.ugc.sicily.search.viewmodel.SearchPageViewModel;
import com.ss.android.ugc.sicily.search.viewmodel.SearchSelectionViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class SearchTabsFragment2 extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TitleSlidingTabStrip tabStrip;
    /**
     * The page model is scoped to the host fragment and created on first access. Mode NONE takes
     * no lock, so the first access must come from a single thread.
     */
    public final Lazy searchViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
        new Function0<SearchPageViewModel>() {
            public static ChangeQuickRedirect quickRedirect;

            public final SearchPageViewModel invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 65985);
                if (proxy.isSupported) {
                    return (SearchPageViewModel) proxy.result;
                }
                return ViewModelProviders.of(SearchTabsFragment2.hostFragmentOf(SearchTabsFragment2.this)).get(SearchPageViewModel.class);
            }
        });

    private final SearchPageViewModel getSearchViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65987);
        return (SearchPageViewModel) (proxy.isSupported ? proxy.result : this.searchViewModel$delegate.getValue());
    }

    /**
     * Returns null when the host has no parent fragment. Unlike the lazy delegate, it asks
     * ViewModelProviders again on each call, and the provider hands back the same instance for the
     * same parent.
     */
    private final SearchSelectionViewModel getParentFilterViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65989);
        if (proxy.isSupported) {
            return (SearchSelectionViewModel) proxy.result;
        }
        Fragment mParentFragment = getHostFragment().getParentFragment();
        if (mParentFragment != null) {
            return ViewModelProviders.of(mParentFragment).get(SearchSelectionViewModel.class);
        }
        return null;
    }

    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 65986).isSupported) {
            return;
        }
        super.shouldHide(countable);
        this.tabStrip = (TitleSlidingTabStrip) getQuery().find(R.id.search_tabs_strip).getView();
        TitleSlidingTabStrip titleSlidingTabStrip = this.tabStrip;
        // The style is set right after the lookup, before any suggestions arrive. Sizes go through
        // dpToPx, while the text size 15 is passed unchanged.
        titleSlidingTabStrip.setLineRoundRadius(90.0f);
        titleSlidingTabStrip.setTextUnderLine(false);
        titleSlidingTabStrip.setDividerColor(DisplayUtils.getColor2(R.color.page_background));
        titleSlidingTabStrip.setIndicatorColor(DisplayUtils.getColor2(R.color.follow_button_followed_bg));
        titleSlidingTabStrip.setIndicatorHeight(DisplayUtils.dpToPx(4.0f));
        titleSlidingTabStrip.setTabPaddingLeftRight(0);
        titleSlidingTabStrip.setEdgePadding(DisplayUtils.dpToPx(8.0f));
        titleSlidingTabStrip.setTabSpaceing(DisplayUtils.dpToPx(24.0f));
        titleSlidingTabStrip.setTextSize(15);
        titleSlidingTabStrip.setTextColors(DisplayUtils.getColor2(R.color.text_title_primary),
            DisplayUtils.getColor2(R.color.text_title_primary));
        this.tabStrip.setTabTopClickListener(new TitleSlidingTabStrip.OnTabClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onTabClick(int i) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 65982).isSupported) {
                    return;
                }
                // The tapped index is passed to the page model unchanged.
                requireViewModel(SearchTabsFragment2.this).selectTab(i);
            }
        });
        this.tabStrip.setBoldAll(true);
        this.tabStrip.setTextBold(true);
        // This observer is registered before the parent-model checks below, so suggestions still
        // drive the strip when there is no parent fragment or no selection.
        getSearchViewModel().suggestions.observe(getLifecycleOwner(), new Observer<List<String>>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onChanged(List<String> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 65983).isSupported) {
                    return;
                }
                // An empty list hides the strip. A non-empty list replaces the titles and
                // makes the strip visible.
                if (list.isEmpty()) {
                    ViewUtilsKt.setGone(SearchTabsFragment2.getTabStrip(SearchTabsFragment2.this));
                } else {
                    SearchTabsFragment2.getTabStrip(SearchTabsFragment2.this).setTabTitles(list);
                    ViewUtilsKt.show(SearchTabsFragment2.getTabStrip(SearchTabsFragment2.this));
                }
            }
        });
        // When either the model or its selection is null, setup ends here and no selection
        // observer is added.
        SearchSelectionViewModel parentFilterViewModel = getParentFilterViewModel();
        if (parentFilterViewModel == null) {
            return;
        }
        LiveData selection = parentFilterViewModel.selection;
        if (selection == null) {
            return;
        }
        selection.observe(getLifecycleOwner(), new Observer<Pair<? extends SearchSortType, ? extends SearchContentType>>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onChanged(Pair<? extends SearchSortType, ? extends SearchContentType> pair) {
                if (PatchProxy.proxy(new Object[]{pair}, this, quickRedirect, false, 65984).isSupported) {
                    return;
                }
                // Both halves of the pair are passed on as they are; the pair object itself is not
                // kept.
                requireViewModel(SearchTabsFragment2.this).selectItem(pair.getFirst(), pair.getSecond());
            }
        });
    }

    /**
     * Lets the anonymous listeners reach the lazily created page model.
     */
    public static final SearchPageViewModel requireViewModel(SearchTabsFragment2 searchTabsFragment2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchTabsFragment2}, null, changeQuickRedirect, true, 65988);
        if (proxy.isSupported) {
            return (SearchPageViewModel) proxy.result;
        }
        return searchTabsFragment2.getSearchViewModel();
    }

    /**
     * Lets the suggestions observer reach tabStrip, which shouldHide has set by the time any value
     * arrives.
     */
    public static final TitleSlidingTabStrip getTabStrip(SearchTabsFragment2 searchTabsFragment2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchTabsFragment2}, null, changeQuickRedirect, true, 65990);
        if (proxy.isSupported) {
            return (TitleSlidingTabStrip) proxy.result;
        }
        return searchTabsFragment2.tabStrip;
    }

    /**
     * The host fragment returned here is the scope of searchViewModel.
     */
    public static final Fragment hostFragmentOf(SearchTabsFragment2 searchTabsFragment2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchTabsFragment2}, null, changeQuickRedirect, true, 65991);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return searchTabsFragment2.getHostFragment();
    }
}
