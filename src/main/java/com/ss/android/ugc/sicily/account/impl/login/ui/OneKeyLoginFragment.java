/*
 * Builds the one-click login screen. It reports the ONE_KEY_BIND page type and the
 * fragment_one_key_login layout, and it supplies five components targeted at
 * one_key_login_container: page presenter, auth login, agreement, login options and back. onCreate
 * logs a login-page entry event tagged with a page type. Views found by id are memoized in
 * viewCache, which onDestroyView clears. Every method except the three constant getters first
 * calls PatchProxy.proxy with its own integer id, and a supported result is returned without
 * running the rest of the method. toString formats through describe.
 */
package com.ss.android.ugc.sicily.account.impl.login.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.account.impl.login.fragment.AgreementFragment;
import com.ss.android.ugc.sicily.account.impl.login.fragment.AuthLoginFragment;
import com.ss.android.ugc.sicily.account.impl.login.fragment.LoginBackFragment;
import com.ss.android.ugc.sicily.account.impl.login.fragment.LoginOptionsFragment;
import com.ss.android.ugc.sicily.account.impl.login.fragment.LoginPagePresenter;
import com.ss.android.ugc.sicily.account.impl.method.LoginMethod;
import com.ss.android.ugc.sicily.applog.api.EventLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class OneKeyLoginFragment extends BaseLoginFragment {
    /**
     * Static hook shared by all PatchProxy.proxy calls in this class; it is only read here.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Id-to-View memo, built lazily by findCachedView and emptied by clearViewCache.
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
        return R.layout.fragment_one_key_login;
    }

    @Override
    public List<Pair<Integer, BasePresenter>> getExtraItems() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // Instance calls pass this with false; the static describe passes null with true.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46089);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Every call returns a new list of new instances in a fixed order: page presenter, auth
        // login, agreement, options, then back. All five share one container id.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Pair<>(Integer.valueOf(R.id.one_key_login_container), new LoginPagePresenter()));
        arrayList.add(new Pair<>(Integer.valueOf(R.id.one_key_login_container), new AuthLoginFragment()));
        arrayList.add(new Pair<>(Integer.valueOf(R.id.one_key_login_container), new AgreementFragment()));
        arrayList.add(new Pair<>(Integer.valueOf(R.id.one_key_login_container), new LoginOptionsFragment()));
        arrayList.add(new Pair<>(Integer.valueOf(R.id.one_key_login_container), new LoginBackFragment()));
        return arrayList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // A supported proxy result skips both super.onCreate and the event.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 46088).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The page_type key is attached before send, so the event carries one_click_page. The
        // event is sent again whenever onCreate runs, including for a fragment rebuilt from saved
        // state.
        EventLogger.newEvent().put("page_type", "one_click_page").send("enter_login_page");
    }

    public static String describe(OneKeyLoginFragment oneKeyLoginFragment) {
        String str;
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{oneKeyLoginFragment}, null, changeQuickRedirect, true, 46092);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Superclass text, so that describe does not recurse through this class's toString.
        String this_bindViewModel = oneKeyLoginFragment.bindViewModel();
        FragmentActivity activity = oneKeyLoginFragment.getActivity();
        // A detached fragment yields activity(null), for example fragment(...OneKeyLoginFragment),
        // activity(null), toString(...).
        if (activity == null || (str = activity.getClass().getName()) == null) {
            str = "null";
        }
        return "fragment(" + oneKeyLoginFragment.getClass().getName() + "), activity(" + str + "), toString(" + this_bindViewModel + ")";
    }

    @Override
    public View findCachedView(int i) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 46090);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Before creation or after destruction of the view there is no root, so the result is
            // null and nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // Even a null lookup result is stored, but get returns null for it, so a missing id is
            // searched again on every call.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap;
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // Returns early when patched, or when the map was never created.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46086).isSupported || (hashMap = this.viewCache) == null) {
            return;
        }
        hashMap.clear();
    }

    public String bindViewModel() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46087);
        // Uses the superclass toString because toString reaches this method through describe;
        // calling the override would loop forever.
        return proxy.isSupported ? (String) proxy.result : super.toString();
    }

    @Override
    public void onDestroyView() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46093).isSupported) {
            return;
        }
        super.onDestroyView();
        // Emptying the cache after teardown keeps views of the old hierarchy from being handed out
        // after the view is recreated.
        clearViewCache();
    }

    @Override
    public String toString() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46091);
        return proxy.isSupported ? (String) proxy.result : describe(this);
    }
}
