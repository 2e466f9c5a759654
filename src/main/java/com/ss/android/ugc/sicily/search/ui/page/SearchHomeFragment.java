/*
 * A search home page that puts three child presenters into one container and logs
 * "enter_homepage_search" on creation and each time it is shown again. It owns a back callback
 * that switches to the main tab. The callback is registered on the activity's dispatcher with this
 * fragment as lifecycle owner, and onHiddenChanged enables it only while the page is visible, so a
 * hidden instance does not take back presses. onViewCreated pads the container down by however
 * much 45dp exceeds the status bar height. Views looked up by id are memoized until onDestroyView
 * clears the cache.
 */
package com.ss.android.ugc.sicily.search.ui.page;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.base.BaseFragment;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2;
import com.ss.android.ugc.sicily.search.R;
import com.ss.android.ugc.sicily.search.fragment.LynxSearchFragment;
import com.ss.android.ugc.sicily.search.fragment.SearchEntryFragment;
import com.ss.android.ugc.sicily.search.fragment.SearchEntryFragment2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class SearchHomeFragment extends BaseFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Built lazily by findCachedView and keyed by view id; a null value reads as a miss, so an id
     * that found nothing is searched again on the next call.
     */
    public HashMap viewCache52;
    /**
     * Created enabled, then kept equal to !hidden by onHiddenChanged.
     */
    public final HomeBackCallback backCallback = new HomeBackCallback(true);

    @Override
    public List<Pair<Integer, BasePresenter>> getExtraItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66111);
        if (result.isSupported) {
            return (List) result.result;
        }
        // All three entries target search_home_container, in the order SearchEntryFragment2,
        // LynxSearchFragment, SearchEntryFragment, and each call makes new instances.
        ArrayList items = new ArrayList<>();
        Integer containerId = R.id.search_home_container;
        SearchEntryFragment2 fragment = new SearchEntryFragment2();
        items.add(new Pair(containerId, fragment));
        Integer containerId1 = R.id.search_home_container;
        LynxSearchFragment lynxFragment = new LynxSearchFragment();
        items.add(new Pair(containerId1, lynxFragment));
        Integer containerId2 = R.id.search_home_container;
        SearchEntryFragment entryFragment = new SearchEntryFragment();
        items.add(new Pair(containerId2, entryFragment));
        return items;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 66109).isSupported) {
            return;
        }
        super.onCreate(bundle);
        EventLogger.helper.log("enter_homepage_search", null);
        // When the fragment is not attached there is no activity, so no callback is registered and
        // back presses go to other handlers.
        androidx.activity.ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // Passing this as the LifecycleOwner ties the callback to this fragment's
                // lifecycle, so the dispatcher removes it when the fragment is destroyed.
                onBackPressedDispatcher.addCallback(this, backCallback);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The flag is boxed as a Byte, 1 for hidden and 0 for shown, before it goes to the proxy.
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 66110).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        // While hidden, the callback is disabled so a back press on another visible page is not
        // turned into a switch to the main tab.
        backCallback.setEnabled(!hidden);
        if (!hidden) {
            // Only the shown transition logs, so each return to view counts as an entry on top of
            // the one logged in onCreate.
            EventLogger.helper.log("enter_homepage_search", null);
        }
    }

    public static String describeFragment(SearchHomeFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, patchRedirect, true, 66116);
        if (result.isSupported) {
            return (String) result.result;
        }
        String defaultText = fragment.defaultToString();
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + defaultText + ")";
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, patchRedirect, false, 66114).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // For example, if 45dp is 135px and the status bar is 72px, the container gets 63px of top
        // padding; if the status bar is 135px or taller the check fails, no negative padding is
        // set and the layout's own padding stays.
        int searchBarHeight = DisplayUtils.dpToPx(45.0F);
        int statusBarHeight = StatusBarUtils2.instance.getStatusBarHeight(AppInfo2.instance.getContext());
        // Top padding makes up the difference between the status bar and 45dp
        if (searchBarHeight > statusBarHeight) {
            view.findViewById(R.id.search_home_container).setPadding(0, searchBarHeight - statusBarHeight, 0, 0);
        }
    }

    @Override
    public View findCachedView(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, patchRedirect, false, 66112);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (viewCache52 == null) {
            viewCache52 = new HashMap<>();
        }
        // A stored null and an absent key look the same here, and both lead to a fresh
        // findViewById.
        View view = (View) viewCache52.get(id);
        if (view == null) {
            View mView = getView();
            if (mView == null) {
                // Before the view exists or after it is gone there is nothing to search, so null
                // is returned and nothing is cached.
                return null;
            }
            view = mView.findViewById(id);
            // The result is stored even when findViewById found nothing.
            viewCache52.put(id, view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_home;
    }

    @Override
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66107).isSupported) {
            return;
        }
        HashMap viewCache = this.viewCache52;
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66108);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66115).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clearing after the base teardown drops references to the old view hierarchy, so a
        // recreated view is looked up fresh instead of returning views from the destroyed one.
        clearViewCache();
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66113);
        if (result.isSupported) {
            return (String) result.result;
        }
        return describeFragment(this);
    }
}
