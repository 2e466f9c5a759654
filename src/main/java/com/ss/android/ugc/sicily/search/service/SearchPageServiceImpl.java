/*
 * Exposes the search page to other modules: one method hands out a new SearchHomeFragment, another
 * opens the search screen through the router in history mode with a fade transition, and a static
 * factory supplies the ISearchPageService instance. Every instance method first asks PatchProxy to
 * handle the call and returns early when the result is supported.
 */
package com.ss.android.ugc.sicily.search.service;

import android.app.Activity;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.search.R;
import com.ss.android.ugc.sicily.search.api.ISearchPageService;
import com.ss.android.ugc.sicily.search.model.SearchStage;
import com.ss.android.ugc.sicily.search.ui.page.SearchHomeFragment;

import kotlin.Metadata;

@Metadata
public final class SearchPageServiceImpl implements ISearchPageService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.sicily.search.api.ISearchPageService
    public Fragment getSearchMainFragment() {
        // Unless the proxy result is supported, each call builds a new SearchHomeFragment, so the
        // caller owns the instance it gets and nothing is cached.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66042);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return new SearchHomeFragment();
    }

    // Prefers a plugin-provided service, otherwise lazily creates one shared instance.
    public static ISearchPageService createISearchPageServicebyMonsterPlugin(boolean z) {
        Object service = ServiceLookup.lookup(ISearchPageService.class, z);
        if (service != null) {
            return (ISearchPageService) service;
        }
        // Double-checked creation: the unlocked test skips the lock once the shared instance
        // exists, and the second test inside the lock stops two threads that both saw null from
        // each creating one.
        if (ServiceLookup.searchPageService == null) {
            synchronized (ISearchPageService.class) {
                if (ServiceLookup.searchPageService == null) {
                    ServiceLookup.searchPageService = new SearchPageServiceImpl();
                }
            }
        }
        // The cast expects the shared slot to hold a SearchPageServiceImpl; any other
        // ISearchPageService stored there would throw ClassCastException here.
        return (SearchPageServiceImpl) ServiceLookup.searchPageService;
    }

    @Override // com.ss.android.ugc.sicily.search.api.ISearchPageService
    public void openSearchHistoryPage(Activity activity, String str) {
        if (PatchProxy.proxy(new Object[]{activity, str}, this, changeQuickRedirect, false, 66041).isSupported) {
            return;
        }
        SmartRoute buildRoute = SmartRouter.buildRoute(activity, "//search/main");
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.fading_in, R.anim.fading_out);
        // The route carries the HISTORY stage under search_enter_page_type, the key
        // SearchMainFragment.onCreate reads from its arguments, and str as enter_from; open()
        // comes last so every param and the animation bundle are set before the route is opened.
        buildRoute.withParam("search_enter_page_type", SearchStage.HISTORY);
        buildRoute.withParam("enter_from", str);
        buildRoute.withBundleAnimation(options.toBundle());
        buildRoute.open();
    }
}
