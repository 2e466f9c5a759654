/*
 * Provides a Bullet container fragment that its Factory builds and starts loading in one step.
 * Factory.create turns a schema string into a Uri through the registered ISchemaService, then sets
 * up the fragment before starting the load. Navigation events can be forwarded to a caller's
 * callback through BulletCallbackAdapter. The fragment's toString adds the class names of the
 * fragment and its activity to the default Fragment string.
 */
package com.ss.android.ugc.sicily.bullet.impl.page;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.bullet.core.container.BulletActivityWrapper;
import com.bytedance.ies.bullet.service.base.ISchemaService;
import com.bytedance.ies.bullet.service.base.impl.ServiceCenter;
import com.bytedance.ies.bullet.ui.common.BulletContainerFragment;
import com.ss.android.ugc.sicily.bullet.api.BulletNavigationCallback;
import com.ss.android.ugc.sicily.bullet.impl.kit.BulletKit;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SicilyBulletFragment extends BulletContainerFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds create, the only way this class offers to build a configured fragment.
     */
    public static final Factory companion = new Factory(null);
    public HashMap viewCache;

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Always returns a fragment. If no schema service is registered, or it yields no Uri for
         * str, the fragment comes back without settings, host or load. Otherwise settings, activity
         * wrapper, tag and listener are set before loadUri starts the load, so they are in place
         * when it begins. The listener stays unset when the callback is null.
         */
        public final Fragment create(String str, Activity activity, BulletNavigationCallback bulletNavigationCallback) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{str, activity, bulletNavigationCallback}, this, changeQuickRedirect, false, 46756);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            SicilyBulletFragment sicilyBulletFragment = new SicilyBulletFragment();
            // The service lookup may return null, in which case nothing is configured or loaded.
            ISchemaService uriService = ServiceCenter.Companion.getInstance().get(ISchemaService.class);
            if (uriService != null) {
                // The schema string is converted with an empty Bundle, an empty list and null as
                // the last argument; a null Uri skips all setup.
                Uri uri = uriService.convert(Uri.parse(str), new Bundle(), new ArrayList<String>(), null);
                if (uri != null) {
                    // Settings, activity wrapper, tag and listener are all set before loadUri
                    // starts the load.
                    sicilyBulletFragment.setCoreProvider(BulletKit.instance.getBulletSettings());
                    sicilyBulletFragment.setActivityWrapper(new BulletActivityWrapper(activity));
                    sicilyBulletFragment.bulletTag = "com.ss.android.ugc.sicily.bullet";
                    if (bulletNavigationCallback != null) {
                        sicilyBulletFragment.loadListener = new BulletCallbackAdapter(str, activity, bulletNavigationCallback);
                    }
                    // The fragment was just constructed, so getArguments returns null here unless
                    // something has set arguments by this point.
                    sicilyBulletFragment.loadUri(uri, sicilyBulletFragment.getArguments());
                }
            }
            return sicilyBulletFragment;
        }
    }

    @Override
    public void clearFindViewByIdCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46757).isSupported) {
            return;
        }
        // Clearing is skipped when the cache was never created.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Exposes Fragment's own toString so describeFragment can include it without calling the
     * overridden toString and recursing.
     */
    public String defaultToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46762);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46763).isSupported) {
            return;
        }
        super.onDestroyView();
        // The view cache is cleared after the base teardown, so stale views are not returned once
        // the view is destroyed.
        clearFindViewByIdCache();
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46761);
        if (result.isSupported) {
            return (String) result.result;
        }
        return describeFragment(this);
    }

    /**
     * For a detached fragment the result looks like
     * fragment(com.ss.android.ugc.sicily.bullet.impl.page.SicilyBulletFragment), activity(null),
     * toString(...), with the default Fragment string inside the last parentheses.
     */
    public static String describeFragment(SicilyBulletFragment sicilyBulletFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sicilyBulletFragment}, null, changeQuickRedirect, true, 46760);
        if (result.isSupported) {
            return (String) result.result;
        }
        String defaultString = sicilyBulletFragment.defaultToString();
        FragmentActivity activity = sicilyBulletFragment.getActivity();
        // getActivity is null before attach and after detach, so the literal "null" is used in
        // that case.
        String name = activity != null ? activity.getClass().getName() : "null";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("fragment(");
        stringBuilder.append(sicilyBulletFragment.getClass().getName());
        stringBuilder.append("), ");
        stringBuilder.append("activity(");
        stringBuilder.append(name);
        stringBuilder.append("), ");
        stringBuilder.append("toString(");
        stringBuilder.append(defaultString);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
