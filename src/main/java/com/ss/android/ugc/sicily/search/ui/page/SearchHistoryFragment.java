/*
 * Search history page: a BaseSearchFragment that loads a fixed page URL and reports the HISTORY
 * stage. It reaches the parent fragment's SearchViewModel to blank lastQuery on creation and each
 * time the page is shown again, then reloads the container; it also re-announces its stage after
 * page start and after a load error. toString describes the fragment and activity class names.
 */
package com.ss.android.ugc.sicily.search.ui.page;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.search.model.SearchStage;
import com.ss.android.ugc.sicily.search.viewmodel.SearchViewModel;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public final class SearchHistoryFragment extends BaseSearchFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This subclass's own view cache; the clearFindViewByIdCache override clears only this map,
     * not the inherited viewCache.
     */
    public HashMap historyViewCache;

    @Override // com.ss.android.ugc.sicily.search.ui.page.BaseSearchFragment
    public SearchStage getSearchType() {
        return SearchStage.HISTORY;
    }

    private final void clearSearchQuery() {
        SearchViewModel parentSearchViewModel;
        // Both a supported proxy result and a missing parent view model end the call, so with no
        // parent fragment lastQuery is left unchanged.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66082).isSupported || (parentSearchViewModel = getParentSearchViewModel()) == null) {
            return;
        }
        parentSearchViewModel.lastQuery = "";
    }

    /**
     * Returns null when the fragment has no parent, so each caller must handle null; otherwise it
     * returns the parent-scoped instance shared with sibling pages.
     */
    private final SearchViewModel getParentSearchViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66083);
        if (result.isSupported) {
            return (SearchViewModel) result.result;
        }
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            return ViewModelProviders.of(fragment).get(SearchViewModel.class);
        }
        return null;
    }

    @Override // com.ss.android.ugc.sicily.search.ui.page.BaseSearchFragment
    public void onBulletPageStarted(Uri uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 66078).isSupported) {
            return;
        }
        super.onBulletPageStarted(uri);
        // The stage is announced here as well as in onHiddenChanged because a first display never
        // triggers onHiddenChanged(false), yet the parent must still be updated.
        observeTabState();
    }

    @Override // com.ss.android.ugc.sicily.search.ui.page.BaseSearchFragment
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 66076).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Runs after super.onCreate, which may already have called loadUri.
        clearSearchQuery();
    }

    @Override // com.ss.android.ugc.sicily.search.ui.page.BaseSearchFragment
    public void onHiddenChanged(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 66077).isSupported) {
            return;
        }
        super.onHiddenChanged(z);
        if (!z) {
            // lastQuery is blanked before the reload starts; super has already re-announced
            // HISTORY to the parent.
            clearSearchQuery();
            reload();
        }
    }

    @Override // com.ss.android.ugc.sicily.search.ui.page.BaseSearchFragment
    public void onBulletError(Uri uri, Throwable th) {
        if (PatchProxy.proxy(new Object[]{uri, th}, this, changeQuickRedirect, false, 66080).isSupported) {
            return;
        }
        super.onBulletError(uri, th);
        // A failed load still announces HISTORY, so the parent's stage stays accurate even when
        // the page cannot render.
        observeTabState();
    }

    @Override // com.ss.android.ugc.sicily.search.ui.page.BaseSearchFragment
    public void clearFindViewByIdCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66075).isSupported) {
            return;
        }
        HashMap hashMap = this.historyViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // com.ss.android.ugc.sicily.search.ui.page.BaseSearchFragment
    public String getPageUrl() {
        // The sslocal lynxview schema names the channel and bundle in its query string;
        // BaseSearchFragment.onCreate passes it through the schema service before loading.
        return "sslocal://lynxview/?channel=fe_sicily_reactlynx&bundle=pages/search_history/template.js&use_gecko_first=1&surl=https%3A%2F%2Fcdn.example%2Fpages%2Fsearch_history%2Ftemplate.js&dynamic=1";
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66081);
        if (result.isSupported) {
            return (String) result.result;
        }
        return describeFragment(this);
    }

    /**
     * Example: with no attached activity it yields fragment(<this class name>), activity(null),
     * toString(<default Fragment string>).
     */
    public static String describeFragment(SearchHistoryFragment searchHistoryFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{searchHistoryFragment}, null, changeQuickRedirect, true, 66074);
        if (result.isSupported) {
            return (String) result.result;
        }
        String defaultToString = searchHistoryFragment.defaultToString();
        FragmentActivity activity = searchHistoryFragment.getActivity();
        String name = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + searchHistoryFragment.getClass().getName() + "), activity(" + name + "), toString(" + defaultToString + ')';
    }

    public String defaultToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66085);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Calling super.toString avoids recursing back into this class's toString through
        // describeFragment.
        return super.toString();
    }

    @Override // com.ss.android.ugc.sicily.search.ui.page.BaseSearchFragment
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66084).isSupported) {
            return;
        }
        super.onDestroyView();
        clearFindViewByIdCache();
    }
}
