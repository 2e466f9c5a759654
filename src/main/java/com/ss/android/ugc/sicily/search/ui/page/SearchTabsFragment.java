/*
 * A search results page that reads the current query from the SearchViewModel scoped to its parent
 * fragment. On creation it adds that query to the search history, then sets the shared view
 * model's stage to RESULT and sends an "enter_search_result" event. Each time it is shown again it
 * repeats the stage change and copies the query into a SearchSelectionViewModel scoped to itself.
 * Its four child presenters share one container id, and the pager child gets the query when it is
 * constructed. Views looked up by id are memoized until onDestroyView clears the cache.
 */
package com.ss.android.ugc.sicily.search.ui.page;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.base.BaseFragment;
import com.ss.android.ugc.sicily.search.fragment.PagerTabsFragment;
import com.ss.android.ugc.sicily.search.fragment.SearchFilterFragment;
import com.ss.android.ugc.sicily.search.fragment.SearchPagerFragment;
import com.ss.android.ugc.sicily.search.fragment.SearchTabsFragment3;
import com.ss.android.ugc.sicily.search.data.history.SearchHistoryStore;
import com.ss.android.ugc.sicily.search.model.SearchStage;
import com.ss.android.ugc.sicily.search.viewmodel.SearchSelectionViewModel;
import com.ss.android.ugc.sicily.search.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class SearchTabsFragment extends BaseFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Built lazily by findCachedView and keyed by view id; a null value reads as a miss and is
     * searched again.
     */
    public HashMap viewCache53;

    private final void navigateToResults() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66117).isSupported) {
            return;
        }
        // Without a parent fragment there is no shared view model to update, so neither the stage
        // change nor the event happens.
        Fragment mParentFragment = getParentFragment();
        if (mParentFragment != null) {
            // ViewModelProviders.of(parent) returns the instance scoped to the parent, so every
            // child asking with the same parent gets the same SearchViewModel.
            SearchViewModel searchViewModel = ViewModelProviders.of(mParentFragment)
                    .get(SearchViewModel.class);
            searchViewModel.secondaryEventData.setValue(SearchStage.RESULT);
            // The event carries searchViewModel.source under "search_type" and is sent only after
            // the stage has been set.
            EventLogger.helper.newEvent().put("search_type", searchViewModel.source).send("enter_search_result");
        }
    }

    private final String getSearchKeyword() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66126);
        if (result.isSupported) {
            return (String) result.result;
        }
        Fragment mParentFragment = getParentFragment();
        if (mParentFragment != null) {
            return ViewModelProviders.of(mParentFragment).get(SearchViewModel.class).lastQuery;
        }
        // With no parent the keyword is "", so onCreate hands "" to addSearchHistory and
        // SearchPagerFragment is built with "".
        return "";
    }

    private final void pushKeyword() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66122).isSupported) {
            return;
        }
        Fragment mParentFragment = getParentFragment();
        if (mParentFragment != null) {
            String lastQuery = ViewModelProviders.of(mParentFragment).get(SearchViewModel.class).lastQuery;
            // ViewModelProviders.of(this) scopes SearchSelectionViewModel to this fragment, apart
            // from the parent's SearchViewModel that supplies the value.
            ViewModelProviders.of(this).get(SearchSelectionViewModel.class).query.setValue(lastQuery);
        }
    }

    @Override
    public List<Pair<Integer, BasePresenter>> getExtraItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66121);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Order is tabs, pager, results, filter, all in one container; the pager takes the query
        // as it stands when this list is built.
        ArrayList items = new ArrayList<>();
        Integer containerId = 2131298573;
        PagerTabsFragment tabsFragment = new PagerTabsFragment();
        items.add(new Pair(containerId, tabsFragment));
        Integer containerId1 = 2131298573;
        String keyword = getSearchKeyword();
        SearchPagerFragment pagerFragment = new SearchPagerFragment(keyword);
        items.add(new Pair(containerId1, pagerFragment));
        Integer containerId2 = 2131298573;
        SearchTabsFragment3 resultsFragment = new SearchTabsFragment3();
        items.add(new Pair(containerId2, resultsFragment));
        Integer containerId3 = 2131298573;
        SearchFilterFragment filterFragment = new SearchFilterFragment();
        items.add(new Pair(containerId3, filterFragment));
        return items;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 66119).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // History is written before navigateToResults and only here, so showing a hidden instance
        // again does not add the query a second time.
        SearchHistoryStore.instance.addSearchHistory(getSearchKeyword());
        navigateToResults();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The flag is boxed as a Byte, 1 for hidden and 0 for shown, before it goes to the proxy.
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 66120).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing again repeats the stage change and event, then republishes the parent's
            // latest query; onCreate does not call pushKeyword.
            navigateToResults();
            pushKeyword();
        }
    }

    public static String describeFragment(SearchTabsFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, patchRedirect, true, 66124);
        if (result.isSupported) {
            return (String) result.result;
        }
        String defaultText = fragment.defaultToString();
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, so the literal "null" appears, as in
        // activity(null).
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + defaultText + ")";
    }

    @Override
    public View findCachedView(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, patchRedirect, false, 66123);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (viewCache53 == null) {
            viewCache53 = new HashMap<>();
        }
        View view = (View) viewCache53.get(id);
        if (view == null) {
            View mView = getView();
            if (mView == null) {
                // Before the view exists or after it is gone, null is returned and nothing is
                // cached.
                return null;
            }
            view = mView.findViewById(id);
            // The result is stored even when findViewById found nothing.
            viewCache53.put(id, view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return 2131493907;
    }

    @Override
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66118).isSupported) {
            return;
        }
        HashMap viewCache = viewCache53;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public List<ViewItem> getPages() {
        return null;
    }

    /**
     * describeFragment calls this rather than toString, because this class's toString calls
     * describeFragment and would recurse.
     */
    public String defaultToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66128);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66127).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clearing after the base teardown drops references to the old view hierarchy, so a
        // recreated view is looked up fresh.
        clearViewCache();
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66125);
        if (result.isSupported) {
            return (String) result.result;
        }
        return describeFragment(this);
    }
}
