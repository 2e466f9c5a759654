/*
 * Builds the SMS login screen. It reports the MOBILE_LOGIN page type and the fragment_mobile_login
 * layout, and it supplies three child components in mobile_login_container: phone entry, code
 * verification and back. onCreate logs a page-entry event after the superclass has run. Views
 * looked up by id are kept in viewCache until onDestroyView clears it. Every method except the
 * constant getters calls PatchProxy.proxy first, and a supported result replaces the method's own
 * work. toString formats its text through describe.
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
import com.ss.android.ugc.sicily.account.impl.login.fragment.CodeVerifyFragment;
import com.ss.android.ugc.sicily.account.impl.login.fragment.LoginBackFragment;
import com.ss.android.ugc.sicily.account.impl.login.fragment.PhoneLoginFragment;
import com.ss.android.ugc.sicily.account.impl.method.LoginMethod;
import com.ss.android.ugc.sicily.applog.api.EventLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class MobileLoginFragment extends BaseLoginFragment {
    /**
     * Static hook handed to each PatchProxy.proxy call in this class; the class only reads it and
     * never assigns it.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Lazily created id-to-View map used only by findCachedView and clearViewCache.
     */
    public HashMap viewCache;

    @Override
    public List<ViewItem> getPages() {
        return null;
    }

    @Override
    public LoginMethod getPageType() {
        return LoginMethod.MOBILE_LOGIN;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mobile_login;
    }

    @Override
    public List<Pair<Integer, BasePresenter>> getExtraItems() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46073);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A fresh list and fresh component instances are made per call. The order is phone entry,
        // code verification, then back, and all three share one container id.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Pair<>(Integer.valueOf(R.id.mobile_login_container), new PhoneLoginFragment()));
        arrayList.add(new Pair<>(Integer.valueOf(R.id.mobile_login_container), new CodeVerifyFragment()));
        arrayList.add(new Pair<>(Integer.valueOf(R.id.mobile_login_container), new LoginBackFragment()));
        return arrayList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // A supported proxy result skips super.onCreate as well as the logging.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 46072).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The event is sent on each onCreate, so a fragment rebuilt from saved state logs it
        // again.
        EventLogger.newEvent().send("enter_phone_sms_login_page");
    }

    public static String describe(MobileLoginFragment mobileLoginFragment) {
        String str;
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mobileLoginFragment}, null, changeQuickRedirect, true, 46076);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Taken from the superclass toString so that describe does not loop back through this
        // class's toString.
        String this_bindViewModel = mobileLoginFragment.bindViewModel();
        FragmentActivity activity = mobileLoginFragment.getActivity();
        // The literal "null" stands in for the activity name while the fragment is not attached.
        if (activity == null || (str = activity.getClass().getName()) == null) {
            str = "null";
        }
        return "fragment(" + mobileLoginFragment.getClass().getName() + "), activity(" + str + "), toString(" + this_bindViewModel + ")";
    }

    @Override
    public View findCachedView(int i) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 46074);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The map is created on first use, so clearViewCache must handle a null map.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // No view hierarchy exists yet, or it has already been destroyed. The lookup gives
            // null, and the miss is not remembered.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // The found view, or null, is cached under the boxed id. A cached null still counts as
            // a miss next time.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap;
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // Returns early if patched or if no lookup ever created the map.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46071).isSupported || (hashMap = this.viewCache) == null) {
            return;
        }
        hashMap.clear();
    }

    public String bindViewModel() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46077);
        return proxy.isSupported ? (String) proxy.result : super.toString();
    }

    @Override
    public void onDestroyView() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46078).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clearing after super.onDestroyView keeps stale views from a torn-down hierarchy from
        // being served.
        clearViewCache();
    }

    @Override
    public String toString() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46075);
        return proxy.isSupported ? (String) proxy.result : describe(this);
    }
}
