/*
 * Provides the settings page fragment. It supplies a new SettingFragment as its content and a new
 * DebugInfoFragment as its one extra presenter, and logs enter_setting_page once its view is
 * created. View lookups by id are cached in viewCache, which onDestroyView clears, so the next
 * view is looked up fresh. toString gives a readable description through describeFragment.
 */
package com.ss.android.ugc.sicily.settingpage.impl.setting;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.settingpage.impl.SettingPageContentFragment;
import com.ss.android.ugc.sicily.settingpage.impl.SettingPageFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class SettingFragment2 extends SettingPageFragment {
    public static ChangeQuickRedirect redirector;
    /**
     * Maps view id to the view found for it; created on first lookup and emptied when the view is
     * destroyed.
     */
    public HashMap viewCache;

    // Describes the fragment by its class, its host activity and the default toString.
    public static String describeFragment(SettingFragment2 fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, redirector, true, 66582);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Uses defaultToString rather than toString, because this class's toString calls back into
        // this method and would recurse.
        String defaultString = fragment.defaultToString();
        FragmentActivity activity = fragment.getActivity();
        // When the fragment is detached, the description reads, for example, "activity(null)".
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + defaultString + ")";
    }

    // Looks up a view by id and keeps it until the view is destroyed.
    @Override
    public View findCachedView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirector, false, 66583);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The cache map is created only when the first lookup needs it.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            // With no root view, null is returned and nothing is cached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            // If findViewById returns null, that null is stored, and the next get misses again and
            // repeats the search.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap;
        // Does nothing if no lookup has created the map yet.
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 66581).isSupported && (hashMap = this.viewCache) != null) {
            hashMap.clear();
        }
    }

    @Override
    public SettingPageContentFragment getContentFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 66584);
        // Each call returns a new SettingFragment instance.
        return proxy.isSupported ? (SettingPageContentFragment) proxy.result : new SettingFragment();
    }

    @Override
    public List<BasePresenter> getExtraPresenters() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 66587);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        // A new DebugInfoFragment is built on each call, so the caller owns the list and its
        // presenter.
        arrayList.add(new DebugInfoFragment());
        return arrayList;
    }

    public String defaultToString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 66589);
        // Object-style string from the superclass, kept apart from the overridden toString.
        return proxy.isSupported ? (String) proxy.result : super.toString();
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 66588).isSupported) {
            super.onDestroyView();
            // The cache is cleared after the superclass destroys the view, so views from the old
            // hierarchy are not returned once a new view is created.
            clearViewCache();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, redirector, false, 66586).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // The page-entry event is sent after the superclass has handled the new view.
        EventLogger.helper.newEvent().send("enter_setting_page");
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 66585);
        return proxy.isSupported ? (String) proxy.result : describeFragment(this);
    }
}
