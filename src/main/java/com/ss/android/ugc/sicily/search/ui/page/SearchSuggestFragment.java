/*
 * Suggestion page of the search flow: it gives BaseSearchFragment the SUGGEST stage and a fixed
 * page URL, and starts observing tab state after the page either starts or fails to load. Its only
 * state of its own is a view cache that is emptied when the view is destroyed, and toString builds
 * a description from the class, the activity and the superclass string.
 */
package com.ss.android.ugc.sicily.search.ui.page;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.search.model.SearchStage;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public final class SearchSuggestFragment extends BaseSearchFragment {
    public static ChangeQuickRedirect patchRedirect;
    public HashMap _$_findViewCache;

    @Override
    public SearchStage getSearchType() {
        return SearchStage.SUGGEST;
    }

    @Override
    public String getPageUrl() {
        // Fixed page address that the base class loads for this stage.
        return "sslocal://lynxview/?channel=fe_sicily_reactlynx&bundle=pages/search_sug/template.js&use_gecko_first=1&surl=https%3A%2F%2Fcdn.example%2Fobj%2Ffe_sicily_reactlynx%2Fpages%2Fsearch_sug%2Ftemplate.js&dynamic=1";
    }

    @Override
    public void onBulletError(Uri uri, Throwable th) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri, th}, this, patchRedirect, false, 66197);
        if (result.isSupported) {
            return;
        }
        super.onBulletError(uri, th);
        // The superclass handles the error first, and tab state is then observed anyway, so the
        // tabs are tracked even when the page fails.
        observeTabState();
    }

    @Override
    public void onBulletPageStarted(Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri}, this, patchRedirect, false, 66194);
        if (result.isSupported) {
            return;
        }
        super.onBulletPageStarted(uri);
        // Called on each page start as well, so every start or error callback calls
        // observeTabState again.
        observeTabState();
    }

    public String defaultString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66196);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    public static String describeFragment(SearchSuggestFragment searchSuggestFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{searchSuggestFragment}, null, patchRedirect, true, 66193);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses defaultString, the superclass toString, so building the description does not call
        // this class's toString again.
        String defaultString = searchSuggestFragment.defaultString();
        FragmentActivity activity = searchSuggestFragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + searchSuggestFragment.getClass().getName() + "), activity(" + activityName + "), toString(" + defaultString + ")";
    }

    @Override
    public void onDestroyView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66199);
        if (result.isSupported) {
            return;
        }
        super.onDestroyView();
        // The view cache is emptied after the base teardown, so a recreated view gets fresh
        // lookups.
        clearFindViewByIdCache();
    }

    @Override
    public void clearFindViewByIdCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66192);
        if (result.isSupported) {
            return;
        }
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66198);
        if (result.isSupported) {
            return (String) result.result;
        }
        return describeFragment(this);
    }
}
