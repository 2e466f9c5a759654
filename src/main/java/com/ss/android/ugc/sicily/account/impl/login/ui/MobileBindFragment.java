/*
 * Builds the mobile-number bind screen of the login flow. It reports the MOBILE_BIND page type and
 * the fragment_mobile_bind layout, and it supplies two child components, input and back, both
 * aimed at mobile_login_container. Views found by id are memoized in viewCache, and onDestroyView
 * empties that map. Each method other than the three constant getters first calls PatchProxy.proxy
 * with its own integer id. When the proxy's result is marked supported, that result is returned
 * and the method body is skipped.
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
import com.ss.android.ugc.sicily.account.impl.login.fragment.LoginInputFragment;
import com.ss.android.ugc.sicily.account.impl.method.LoginMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class MobileBindFragment extends BaseLoginFragment {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Raw map from a boxed view id to the View found for it. It stays null until the first
     * findCachedView call, and it can hold null values for ids missing from the layout.
     */
    public HashMap viewCache;

    @Override
    public List<ViewItem> getPages() {
        return null;
    }

    @Override
    public LoginMethod getPageType() {
        return LoginMethod.MOBILE_BIND;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mobile_bind;
    }

    @Override
    public List<Pair<Integer, BasePresenter>> getExtraItems() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // Instance methods pass this and false, while the static describe passes null and true.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46065);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Every call builds a new list with new component instances, in a fixed order: input
        // first, then back, both under one container id.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Pair<>(Integer.valueOf(R.id.mobile_login_container), new LoginInputFragment()));
        arrayList.add(new Pair<>(Integer.valueOf(R.id.mobile_login_container), new LoginBackFragment()));
        return arrayList;
    }

    public static String describe(MobileBindFragment mobileBindFragment) {
        String str;
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mobileBindFragment}, null, changeQuickRedirect, true, 46070);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String this_bindViewModel = mobileBindFragment.bindViewModel();
        FragmentActivity activity = mobileBindFragment.getActivity();
        // A detached fragment has no activity, so the text becomes, for example,
        // fragment(...MobileBindFragment), activity(null), toString(...).
        if (activity == null || (str = activity.getClass().getName()) == null) {
            str = "null";
        }
        return "fragment(" + mobileBindFragment.getClass().getName() + "), activity(" + str + "), toString(" + this_bindViewModel + ")";
    }

    @Override
    public View findCachedView(int i) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 46066);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Before the view is created or after it is destroyed, getView is null, so null is
            // returned and nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // A null from findViewById is stored as well, but get then returns null again, so a
            // missing id is searched anew on every call.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap;
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46064).isSupported || (hashMap = this.viewCache) == null) {
            return;
        }
        hashMap.clear();
    }

    public String bindViewModel() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46068);
        // Uses the superclass toString instead of this class's override, because toString calls
        // describe, which calls this method; calling toString here would recurse without end.
        return proxy.isSupported ? (String) proxy.result : super.toString();
    }

    @Override
    public void onDestroyView() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46069).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clearing after the superclass teardown keeps views of the destroyed hierarchy from being
        // returned once a new view exists.
        clearViewCache();
    }

    @Override
    public String toString() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46067);
        return proxy.isSupported ? (String) proxy.result : describe(this);
    }
}
