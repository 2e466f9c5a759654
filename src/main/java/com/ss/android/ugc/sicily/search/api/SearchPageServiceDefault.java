/*
 * Fallback search page service. Its main fragment is an empty Fragment created anew on each call.
 * Its history-page request returns after the patch check without opening anything.
 */
package com.ss.android.ugc.sicily.search.api;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class SearchPageServiceDefault implements ISearchPageService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void openSearchHistoryPage(Activity activity, String keyword) {
        if (PatchProxy.proxy(new Object[]{activity, keyword}, this, changeQuickRedirect, false, 65835).isSupported) {
        }
    }

    @Override
    public Fragment getSearchMainFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65836);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // A plain androidx Fragment with no view of its own, and callers get a distinct instance
        // each time.
        return new Fragment();
    }
}
