/*
 * A LinearLayoutManager that catches some exceptions RecyclerView throws during layout, scrolling
 * and focus search, and returns neutral results instead. onAdapterChanged keeps the current
 * adapter. After a NullPointerException in layout or vertical scrolling, notifyAdapterSafely can
 * then request a full notifyDataSetChanged on the UI thread. WrapGridLayoutManager also uses the
 * static notifyAdapterSafely.
 */
package com.ss.android.ugc.aweme.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.Callable;

public class WrapLinearLayoutManager extends LinearLayoutManager {
  /**
   * Set from onAdapterChanged; while it is null, no refresh is attempted after an exception.
   */
  public RecyclerView.Adapter adapter;
    public static ChangeQuickRedirect changeQuickRedirect;

    public WrapLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapLinearLayoutManager(Context context, AttributeSet atts, int attrId, int resId) {
        super(context, atts, attrId, resId);
    }

    /**
     * A null adapter returns at once. Otherwise the refresh runs through a bolts Task on
     * Task.UI_THREAD_EXECUTOR, so callers on any thread can use it, and any exception from
     * notifyDataSetChanged is caught and dropped.
     */
    public static void notifyAdapterSafely(final RecyclerView.Adapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, null, changeQuickRedirect, true, 41861).isSupported) {
            return;
        }
        if (adapter == null) {
            return;
        }

        // The returned Task is not kept, so the caller neither waits for the refresh nor learns
        // how it went.
        Task.call(new Callable<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Void call() {
                // call delegates to notifySafely, whose result can only be null since Void has no
                // other value.
                return notifySafely();
            }

            public Void notifySafely() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41857);
                if (result.isSupported) {
                    return (Void) result.result;
                }
                try {
                    adapter.notifyDataSetChanged();
                    return null;
                } catch (Exception e) {
                    return null;
                }
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        if (PatchProxy.proxy(new Object[]{oldAdapter, newAdapter}, this, changeQuickRedirect, false, 41858).isSupported) {
            return;
        }
        super.onAdapterChanged(oldAdapter, newAdapter);
        adapter = newAdapter;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{recycler, state}, this, changeQuickRedirect, false, 41859).isSupported) {
            return;
        }
        // IndexOutOfBoundsException and IllegalArgumentException end the pass without a refresh;
        // only a NullPointerException requests one.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
        } catch (IllegalArgumentException e) {
        } catch (NullPointerException e) {
            RecyclerView.Adapter currentAdapter = adapter;
            if (currentAdapter != null) {
                notifyAdapterSafely(currentAdapter);
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(dx), recycler, state}, this, changeQuickRedirect, false, 41863);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Only IndexOutOfBoundsException is caught for horizontal scrolling, so a
        // NullPointerException here still propagates; returning 0 reports that no distance was
        // consumed.
        try {
            return super.scrollHorizontallyBy(dx, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(dy), recycler, state}, this, changeQuickRedirect, false, 41862);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            return 0;
        } catch (NullPointerException e) {
            // Both branches return 0; the null check only decides whether a refresh is requested.
            RecyclerView.Adapter currentAdapter = adapter;
            if (currentAdapter == null) {
                return 0;
            }
            notifyAdapterSafely(currentAdapter);
            return 0;
        }
    }

    @Override
    public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{focused, Integer.valueOf(direction), recycler, state}, this, changeQuickRedirect, false, 41864);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Returning null tells RecyclerView that no view could take focus, the same result the
        // superclass gives when it finds none.
        try {
            return super.onFocusSearchFailed(focused, direction, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }
}
