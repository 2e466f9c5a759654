/*
 * Abstract dialog fragment base that paints the created root view with a fixed background color,
 * makes a debounced tap on that root dismiss the dialog, and keeps a per-fragment cache of views
 * looked up by id. findCachedView fills the cache lazily from the current view hierarchy, and
 * onDestroyView empties it, so lookups after the view is recreated do not return views from the
 * destroyed hierarchy.
 */
package com.ss.android.ugc.sicily.common.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.sicily.base.BaseDialogFragment;
import com.ss.android.ugc.sicily.common.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;

import java.util.HashMap;
import java.util.List;

public abstract class CommonBaseFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Raw map from boxed view id to the found View. It stays null until the first lookup creates
     * it.
     */
    public HashMap viewCache43;

    /**
     * Resolved once per instance, when the fragment is constructed.
     */
    public final int backgroundColor = DisplayUtils.getColor2(R.color.backgroundColor);
    public final boolean dismissOnClick = true;
    public final float dimAlpha = 1f;

    @Override
    public List<ViewItem> getPages() {
        // Returns null: this base declares no pages of its own.
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View findCachedView(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 48666);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (viewCache43 == null) {
            viewCache43 = new HashMap<>();
        }

        // The int id is boxed to Integer, matching the key used by put below.
        View cachedView = (View) viewCache43.get(id);
        if (cachedView == null) {
            View realv = getView();
            // When there is no view, before onCreateView or after onDestroyView, nothing is
            // cached, so a later call repeats the lookup.
            if (realv == null) {
                return null;
            }
            cachedView = realv.findViewById(id);
            // A null result from findViewById is stored too, but because get then returns null,
            // the next call searches again.
            viewCache43.put(id, cachedView);
        }
        return cachedView;
    }

    @Override
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48665).isSupported) {
            return;
        }
        HashMap realv = viewCache43;
        if (realv != null) {
            realv.clear();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48667).isSupported) {
            return;
        }

        // The superclass runs first; the cache is then cleared so it holds no references to the
        // destroyed views.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 48668);
        if (result.isSupported) {
            return (View) result.result;
        }
        View created = super.onCreateView(inflater, container, savedInstanceState);
        if (created != null) {
            // The root returned by the superclass gets the solid background. If the superclass
            // returns null, neither the background nor the click handler is set.
            created.setBackground(new ColorDrawable(backgroundColor));
            if (dismissOnClick) {
                // A debounced tap on the root view dismisses the dialog. dismissOnClick is a final
                // true field, so this branch runs for every non-null created view.
                ViewClickKt.setDebouncedClickListener$default(created, null, new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View it) {
                        if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 48664).isSupported) {
                            return;
                        }
                        dismiss();
                    }
                }, 1, null);
            }
        }
        return created;
    }
}
