/*
 * Fragment that reports the quick video layout, contributes three presenters bound to the swipe
 * view pager, and keeps a per-id cache of looked-up child views. Instances come from
 * Companion.create, which stores the given bundle as arguments. findCachedView fills the cache
 * lazily from the fragment's root view, and onDestroyView empties it after the parent teardown, so
 * lookups against a later view search the fresh hierarchy. Most methods first consult PatchProxy
 * and, when it reports the call as supported, return its result instead of running their own body.
 */
package com.ss.android.ugc.sicily.video.ui.feed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.base.BaseFragment;
import com.ss.android.ugc.sicily.video.R;
import com.ss.android.ugc.sicily.video.ui.quick.pager.PagerBackFragment;
import com.ss.android.ugc.sicily.video.ui.quick.pager.ProfilePagerFragment;
import com.ss.android.ugc.sicily.video.ui.quick.pager.SwipeControlFragment;

import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class QuickFragment extends BaseFragment {

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a fresh fragment with the bundle attached as its arguments; a null bundle leaves
         * the fragment without arguments.
         */
        public final QuickFragment create(Bundle bundle) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 68342);
            if (patchProxyResult.isSupported) {
                return (QuickFragment) patchProxyResult.result;
            }
            QuickFragment fragment = new QuickFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Layout id handed to the base fragment through getLayoutId.
     */
    public final int layoutResId = R.layout.fragment_quick_video;

    /**
     * Static entry point that forwards to the companion factory, so both paths set up arguments
     * the same way.
     */
    public static QuickFragment newInstance(Bundle bundle) {
        return Companion.create(bundle);
    }
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * Map from view id to the View found for it; created on the first lookup and emptied by
     * clearViewCache. A null result from findViewById is stored too, but a stored null reads as a
     * miss and triggers a fresh search.
     */
    public HashMap viewCache68;

    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public List<Pair<Integer, BasePresenter>> getExtraItems() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68345);
        if (patchProxyResult.isSupported) {
            return (List)patchProxyResult.result;
        } else {
            // All three presenters target the same container id, and new presenter instances in a
            // new list are built on every call.
            List extraItems = CollectionsKt.listOf(new Pair[]{TuplesKt.to(R.id.swipe_view_pager, new ProfilePagerFragment()), TuplesKt.to(R.id.swipe_view_pager, new SwipeControlFragment()), TuplesKt.to(R.id.swipe_view_pager, new PagerBackFragment())});
            return extraItems;
        }
    }

    @Override
    public List<ViewItem> getPages() {
        return null;
    }

    /**
     * Combines the fragment's class name, the host activity's class name (or the text null when no
     * activity is attached) and the inherited toString text, giving e.g.
     * fragment(...QuickFragment), activity(null), toString(<inherited text>).
     */
    public static String describeFragment(QuickFragment fragment) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 68346);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String defaultString = fragment.toStringDefault();
        FragmentActivity activity = fragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + defaultString + ")";
    }

    /**
     * Exposes the inherited toString so describeFragment can include it without calling this
     * class's own override, which would recurse back into describeFragment.
     */
    public String toStringDefault() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68343);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68349).isSupported) {
            return;
        }else {
            // Parent teardown runs first, then cached views are dropped so they no longer point
            // into the destroyed hierarchy.
            super.onDestroyView();
            this.clearViewCache();
        }
    }

    @Override
    public String toString() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68348);
        if(patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }else {
            return describeFragment(this);
        }
    }

    @Override
    public View findCachedView(int id) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 68347);
        if(patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }else {
            if(this.viewCache68 == null) {
                this.viewCache68 = new HashMap();
            }

            View view = (View)this.viewCache68.get(Integer.valueOf(id));
            // A miss searches the current root view; before a view exists or after it is
            // destroyed, null is returned and nothing is cached.
            if(view == null) {
                View mView = this.getView();
                if(mView == null) {
                    return null;
                }

                view = mView.findViewById(id);
                this.viewCache68.put(Integer.valueOf(id), view);
            }

            return view;
        }
    }

    @Override
    public void clearViewCache() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68344).isSupported) {
            return;
        }else {
            HashMap cache = this.viewCache68;
            // The cache is still null when no lookup has ever happened.
            if(cache != null) {
                cache.clear();
            }

        }
    }
}
