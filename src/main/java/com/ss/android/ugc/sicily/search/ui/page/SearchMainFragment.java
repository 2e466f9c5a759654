/*
 * Hosts the native search screen: it scopes a SearchViewModel to itself, attaches four presenters
 * to one layout container, and starts from the stage passed in its arguments. A RESULT stage
 * submits the query from the arguments through the view model, and any other stage is posted to
 * eventData. Visibility changes set enabledState, resumed time is tracked and reported through
 * StayTimeLogger, and findCachedView caches view lookups until the view is destroyed.
 */
package com.ss.android.ugc.sicily.search.ui.page;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.base.BaseFragment;
import com.ss.android.ugc.sicily.common.utils.ResumeDurationTracker;
import com.ss.android.ugc.sicily.search.model.SearchStage;
import com.ss.android.ugc.sicily.search.fragment.SearchFragment;
import com.ss.android.ugc.sicily.search.fragment.SearchHostFragment;
import com.ss.android.ugc.sicily.search.fragment.SearchInputFragment;
import com.ss.android.ugc.sicily.search.fragment.SearchTabsFragment;
import com.ss.android.ugc.sicily.search.viewmodel.SearchViewModel;
import com.ss.android.ugc.sicily.search.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SearchMainFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Id-to-View lookup cache, created on the first findCachedView call and emptied in
     * onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * LazyThreadSafetyMode.NONE does no locking, so first access must come from one thread,
     * normally the main thread; deferring the lookup until first use keeps it from running before
     * the fragment is attached, where ViewModelProviders.of fails.
     */
    public final Lazy searchViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SearchViewModelInitializer());

    @Metadata
    final class SearchViewModelInitializer extends Lambda<SearchViewModel> implements Function0<SearchViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SearchViewModelInitializer() {
            super(0);
        }

        @Override
        public final SearchViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66087);
            if (result.isSupported) {
                return (SearchViewModel) result.result;
            }
            // Scoped to this fragment, so any code calling ViewModelProviders.of with this
            // fragment gets the same instance, which lives until this fragment is destroyed for
            // good.
            return ViewModelProviders.of(SearchMainFragment.this).get(SearchViewModel.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_main;
    }

    @Override
    public List<ViewItem> getPages() {
        return null;
    }

    private final SearchViewModel getSearchViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66092);
        // The first call runs the lazy initializer; later calls return the cached instance.
        return (SearchViewModel) (result.isSupported ? result.result : this.searchViewModelLazy.getValue());
    }

    // All presenters are attached to the same container view.
    @Override
    public List<Pair<Integer, BasePresenter>> getExtraItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66091);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Presenters are created new on every call, in the order tabs, search, input, host, and
        // the list hands them to the base class in that order.
        ArrayList arrayList = new ArrayList();
        Integer valueOf = Integer.valueOf(R.id.search_main_container);
        SearchTabsFragment searchTabsFragment = new SearchTabsFragment();
        arrayList.add(new Pair(valueOf, searchTabsFragment));
        Integer valueOf2 = Integer.valueOf(R.id.search_main_container);
        SearchFragment searchFragment = new SearchFragment();
        arrayList.add(new Pair(valueOf2, searchFragment));
        Integer valueOf3 = Integer.valueOf(R.id.search_main_container);
        SearchInputFragment searchInputFragment = new SearchInputFragment();
        arrayList.add(new Pair(valueOf3, searchInputFragment));
        Integer valueOf4 = Integer.valueOf(R.id.search_main_container);
        SearchHostFragment searchHostFragment = new SearchHostFragment();
        arrayList.add(new Pair(valueOf4, searchHostFragment));
        return arrayList;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66088).isSupported || (hashMap = this._$_findViewCache) == null) {
            return;
        }
        hashMap.clear();
    }

    @Override
    public void onHiddenChanged(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 66090).isSupported) {
            return;
        }
        super.onHiddenChanged(z);
        // The value is the hidden flag as given: true when this fragment is hidden, false when it
        // is shown.
        getSearchViewModel().enabledState.setValue(Boolean.valueOf(z));
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 66089).isSupported) {
            return;
        }
        super.onCreate(bundle);
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            bundle2.get("search_enter_page_type");
        }
        Bundle bundle3 = getArguments();
        Serializable serializable = null;
        // A missing argument bundle or key leaves serializable null, and a value of any other type
        // is discarded by the instanceof check, so only a SearchStage gets through.
        if (bundle3 != null) {
            serializable = bundle3.getSerializable("search_enter_page_type");
        }
        if (!(serializable instanceof SearchStage)) {
            serializable = null;
        }
        SearchStage searchStage = (SearchStage) serializable;
        if (searchStage != null) {
            // Example: arguments with search_enter_page_type RESULT, searchText "cat" and no
            // searchType submit ("cat", "") through the view model; with HISTORY, as
            // SearchPageServiceImpl sends, eventData is set to HISTORY instead; with no stage
            // neither happens.
            if (searchStage == SearchStage.RESULT) {
                Bundle bundle4 = getArguments();
                String searchText;
                // A missing bundle or key becomes an empty string, so submitQuery never receives
                // null here.
                if (bundle4 == null || (searchText = bundle4.getString("searchText")) == null) {
                    searchText = "";
                }
                Bundle bundle5 = getArguments();
                String searchType;
                if (bundle5 == null || (searchType = bundle5.getString("searchType")) == null) {
                    searchType = "";
                }
                // requireActivity throws if no activity is attached; during onCreate the fragment
                // is attached.
                getSearchViewModel().submitQuery(requireActivity(), searchText, searchType);
            } else {
                getSearchViewModel().eventData.setValue(searchStage);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 66097).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // Starts tracking resumed time for this fragment and hands StayTimeLogger the callback
        // that receives the measured duration.
        ResumeDurationTracker.INSTANCE.trackResumeDuration(this, StayTimeLogger.INSTANCE);
    }

    @Override
    public View findCachedView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 66094);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The map is built lazily, so a fragment that never looks up a view allocates nothing.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View mView = getView();
            if (mView == null) {
                // Before onCreateView or after onDestroyView there is no root view, so null is
                // returned and nothing is cached.
                return null;
            }
            view = mView.findViewById(i);
            // A null result from findViewById is stored too, but get then returns null again, so
            // the lookup repeats on each call.
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66095);
        if (result.isSupported) {
            return (String) result.result;
        }
        return describeFragment(this);
    }

    /**
     * Same format as SearchHistoryFragment.describeFragment: fragment class, then the activity
     * class or "null", then the default Fragment string.
     */
    public static String describeFragment(SearchMainFragment searchMainFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{searchMainFragment}, null, changeQuickRedirect, true, 66093);
        if (result.isSupported) {
            return (String) result.result;
        }
        String defaultToString = searchMainFragment.defaultToString();
        FragmentActivity activity = searchMainFragment.getActivity();
        String name = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + searchMainFragment.getClass().getName() + "), activity(" + name + "), toString(" + defaultToString + ')';
    }

    public String defaultToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66096);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66098).isSupported) {
            return;
        }
        super.onDestroyView();
        // Emptying the cache after the view is destroyed keeps a recreated view from being served
        // View objects from the old hierarchy.
        clearViewCache();
    }
}
