/*
 * DialogFragment that memoizes findViewById lookups by id in a lazily created HashMap. It empties
 * that map when its view is destroyed, so later lookups search the new view instead of returning
 * views from the old one.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.api;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public class CachedViewFragment extends DialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    public HashMap viewCache;

    /**
     * Returns the cached view for an id, or else searches the fragment's current view and caches
     * the result; with no root view it returns null and caches nothing.
     */
    public View findCachedView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 18384);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // A missing id stores null, which the check above treats as a miss, so that id is
            // searched again on the next call.
            hashMap.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18383).isSupported) {
            return;
        }
        HashMap hashMap2 = this.viewCache;
        if (hashMap2 != null) {
            hashMap2.clear();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18385).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clearing after super keeps views from the destroyed hierarchy out of the cache.
        clearViewCache();
    }
}
