/*
 * Singleton front for ISearchPageService that forwards both calls unchanged to a delegate from
 * SearchPageServiceImpl's factory. Callers go through instance, so the delegate is resolved once
 * for the process. A patch hook can intercept each call before it reaches the delegate.
 */
package com.ss.android.ugc.sicily.search.api;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.search.service.SearchPageServiceImpl;

import kotlin.Metadata;

@Metadata
public final class SearchPageServiceProxy implements ISearchPageService {
    /**
     * Created once per proxy object as a field initializer, and the false argument is passed to
     * the factory as is.
     */
    public final ISearchPageService delegate = SearchPageServiceImpl.createISearchPageServicebyMonsterPlugin(false);
    public static final SearchPageServiceProxy instance = new SearchPageServiceProxy();
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void openSearchHistoryPage(Activity activity, String keyword) {
        if (PatchProxy.proxy(new Object[]{activity, keyword}, this, changeQuickRedirect, false, 65833).isSupported) {
            return;
        }
        this.delegate.openSearchHistoryPage(activity, keyword);
    }

    @Override
    public Fragment getSearchMainFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65834);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return this.delegate.getSearchMainFragment();
    }
}
