/*
 * Builds the one-key bind screen. It reports the ONE_KEY_BIND page type and the
 * fragment_one_key_bind layout, and it supplies title, back and mobile-bind-entry components, all
 * targeted at one_key_login_container. findCachedView memoizes id lookups in viewCache against the
 * current root view, and onDestroyView clears the cache once the superclass teardown is done. Each
 * non-constant method checks PatchProxy.proxy first; a supported result is returned in place of
 * the normal body. toString relies on describe, which pulls in the superclass text through
 * bindViewModel.
 */
package com.ss.android.ugc.sicily.account.impl.login.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.account.impl.login.fragment.LoginBackFragment;
import com.ss.android.ugc.sicily.account.impl.login.fragment.LoginTitleFragment;
import com.ss.android.ugc.sicily.account.impl.login.fragment.MobileBindEntryFragment;
import com.ss.android.ugc.sicily.account.impl.method.LoginMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class OneKeyBindFragment extends BaseLoginFragment {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Maps a boxed view id to its View, or to null when the id was absent. It is null until
     * findCachedView first runs.
     */
    public HashMap viewCache;

    @Override
    public List<ViewItem> getPages() {
        return null;
    }

    @Override
    public LoginMethod getPageType() {
        return LoginMethod.ONE_KEY_BIND;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_key_bind;
    }

    @Override
    public List<Pair<Integer, BasePresenter>> getExtraItems() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // The receiver is this and the flag is false here; the static describe passes null and
        // true instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46080);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A new list is built on every call with new instances. The order is title, back, then
        // mobile-bind entry, all under one container id.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Pair<>(Integer.valueOf(R.id.one_key_login_container), new LoginTitleFragment()));
        arrayList.add(new Pair<>(Integer.valueOf(R.id.one_key_login_container), new LoginBackFragment()));
        arrayList.add(new Pair<>(Integer.valueOf(R.id.one_key_login_container), new MobileBindEntryFragment()));
        return arrayList;
    }

    public static String describe(OneKeyBindFragment oneKeyBindFragment) {
        String str;
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{oneKeyBindFragment}, null, changeQuickRedirect, true, 46084);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The superclass string, not this class's toString, so describe never recurses into
        // itself.
        String this_bindViewModel = oneKeyBindFragment.bindViewModel();
        FragmentActivity activity = oneKeyBindFragment.getActivity();
        // Without an attached activity, the activity part reads activity(null).
        if (activity == null || (str = activity.getClass().getName()) == null) {
            str = "null";
        }
        return "fragment(" + oneKeyBindFragment.getClass().getName() + "), activity(" + str + "), toString(" + this_bindViewModel + ")";
    }

    @Override
    public View findCachedView(int i) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 46081);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Without a root view, nothing can be found, so the method gives null and leaves the
            // cache untouched.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // A null result is cached too, yet it reads back as a miss, so an absent id is looked
            // up every time.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap;
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // Skips clearing when patched, or when no lookup ever created the map.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46079).isSupported || (hashMap = this.viewCache) == null) {
            return;
        }
        hashMap.clear();
    }

    public String bindViewModel() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46085);
        // Bypasses this class's override, because toString goes through describe, which calls back
        // here.
        return proxy.isSupported ? (String) proxy.result : super.toString();
    }

    @Override
    public void onDestroyView() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46083).isSupported) {
            return;
        }
        super.onDestroyView();
        // Runs after the superclass teardown so that views from the destroyed hierarchy are not
        // returned once a new view is created.
        clearViewCache();
    }

    @Override
    public String toString() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46082);
        return proxy.isSupported ? (String) proxy.result : describe(this);
    }
}
