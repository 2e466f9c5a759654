/*
 * Extends StaggeredGridLayoutManager so that IndexOutOfBoundsException thrown during layout or
 * vertical scrolling is swallowed. Unlike the linear and grid versions, it keeps no adapter
 * reference, logs nothing and triggers no data reload. Exceptions of any other type still
 * propagate to the caller.
 */
package com.ss.android.ugc.sicily.common.ui.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class WrapStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public static ChangeQuickRedirect quickRedirect;

    public WrapStaggeredGridLayoutManager(int i, int i2) {
        super(i, i2);
    }

    public WrapStaggeredGridLayoutManager(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{recycler, state}, this, quickRedirect, false, 48783).isSupported) {
            return;
        }
        try {
            // If layout throws an IndexOutOfBoundsException, the pass ends quietly with no logging
            // and no refresh.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException unused) {
        }
    }

    @Override
    public int scrollVerticallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), recycler, state}, this, quickRedirect, false, 48784);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            return super.scrollVerticallyBy(i, recycler, state);
        } catch (IndexOutOfBoundsException unused) {
            // Returning 0 reports that no distance was consumed, so this scroll step moves
            // nothing.
            return 0;
        }
    }
}
