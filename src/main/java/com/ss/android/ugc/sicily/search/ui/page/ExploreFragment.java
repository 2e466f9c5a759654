/*
 * Serves the search page for the RECOMMEND stage and returns a fixed page URL from getPageUrl;
 * onCreate runs the base onCreate and then calls observeTabState. Most methods first pass their
 * arguments, the shared patchRedirect and a per-method number to PatchProxy.proxy, and skip their
 * own body when the result reports isSupported. toString is built from the class name, the host
 * activity and the inherited toString, and onDestroyView empties the view cache after the base
 * teardown.
 */
package com.ss.android.ugc.sicily.search.ui.page;

import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.search.model.SearchStage;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public final class ExploreFragment extends BaseSearchFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Emptied by clearFindViewByIdCache, which skips the clear while the field is still null.
     */
    public HashMap viewCache51;

    @Override
    public SearchStage getSearchType() {
        return SearchStage.RECOMMEND;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 66100).isSupported) {
            return;
        }
        super.onCreate(bundle);
        observeTabState();
    }

    public static String describeFragment(ExploreFragment fragment) {
        // Static, so the proxy gets a null receiver and true as its fourth argument, where the
        // instance methods pass this and false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, patchRedirect, true, 66105);
        if (result.isSupported) {
            return (String) result.result;
        }
        String defaultText = fragment.defaultToString();
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, so the literal "null" is used instead, giving for
        // example activity(null) in the result.
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + defaultText + ")";
    }

    @Override
    public void clearFindViewByIdCache() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66099).isSupported) {
            return;
        }
        HashMap viewCache = this.viewCache51;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public String getPageUrl() {
        return "sslocal://lynxview/?channel=fe_sicily_reactlynx&bundle=pages/search_explore/template.js&use_gecko_first=1&surl=https%3A%2F%2Fstatic.example%2Fobj%2Fsicily%2Ffe_sicily_main%2Ffe_sicily_reactlynx%2Fpages%2Fsearch_explore%2Ftemplate.js&dynamic=1";
    }

    /**
     * describeFragment calls this rather than toString, because this class's toString calls
     * describeFragment and would recurse.
     */
    public String defaultToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66101);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66104).isSupported) {
            return;
        }
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66103);
        if (result.isSupported) {
            return (String) result.result;
        }
        return describeFragment(this);
    }
}
