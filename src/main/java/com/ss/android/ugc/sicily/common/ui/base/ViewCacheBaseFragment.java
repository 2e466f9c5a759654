/*
 * Base fragment that caches findViewById results by id and disposes collected RxJava
 * subscriptions. findCachedView creates the map lazily, returns a stored view when there is one,
 * and otherwise searches the current root view and stores what it found. onDestroyView empties the
 * map, so views from a destroyed hierarchy are not handed out for the next one. Subscriptions are
 * cleared only in onDestroy, after the superclass, not when the view goes away. Each method except
 * isPreloadEnabled first calls PatchProxy.proxy and skips its body when the result isSupported.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.uikit.base.LifecycleFragment;

import java.util.HashMap;

@kotlin.Metadata
public abstract class ViewCacheBaseFragment extends LifecycleFragment {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Maps Integer view ids to View objects or null; created on first lookup and emptied, not
     * dropped, by clearViewCache.
     */
    public HashMap viewIdCache;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, this, quickRedirect, false, 48262).isSupported) {
            return;
        }
        if (disposable != null) {
            this.disposables.add(disposable);
        }
    }

    /**
     * Only delegates to addDisposable, so null is likewise ignored.
     */
    public final void addDisposableSafely(io.reactivex.disposables.Disposable disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, this, quickRedirect, false, 48263).isSupported) {
            return;
        }
        addDisposable(disposable);
    }

    public View findCachedView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 48264);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this.viewIdCache == null) {
            this.viewIdCache = new HashMap();
        }
        HashMap hashMap = this.viewIdCache;
        // A miss and a stored null look the same, so an id missing from the layout is searched
        // again on every call.
        View view = hashMap != null ? (View) hashMap.get(Integer.valueOf(i)) : null;
        if (view != null) {
            return view;
        }
        View mView = getView();
        // With no root view, for example before onCreateView or after onDestroyView, nothing is
        // cached and null is returned.
        if (mView == null) {
            return null;
        }
        View findViewById = mView.findViewById(i);
        HashMap hashMap2 = this.viewIdCache;
        if (hashMap2 != null) {
            hashMap2.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

    public void clearViewCache() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48261).isSupported) {
            HashMap hashMap = this.viewIdCache;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
    }

    public boolean isPreloadEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48265).isSupported) {
            return;
        }
        super.onDestroy();
        // Subscriptions outlive onDestroyView and are disposed only here, after the superclass has
        // run.
        this.disposables.clear();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48266).isSupported) {
            return;
        }
        super.onDestroyView();
        clearViewCache();
    }
}
