/*
 * LinearLayoutManager that catches selected RecyclerView exceptions during layout, scrolling and
 * focus search instead of letting them propagate. The adapter, tracked through onAdapterChanged,
 * names the failing list in log lines. IndexOutOfBounds and IllegalArgument errors are rewrapped
 * with its class name and only logged. A NullPointerException also calls notifyAdapterLater, which
 * posts notifyDataSetChanged to the main looper. The two static notify helpers are shared with
 * WrapGridLayoutManager, and failed scrolls report 0 pixels moved.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

public class WrapLinearLayoutManager extends LinearLayoutManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Follows the attached adapter; while it is null, caught exceptions are dropped with no log
     * line.
     */
    public RecyclerView.Adapter adapter;

    public WrapLinearLayoutManager(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    public static void notifyAdapter(RecyclerView.Adapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, null, changeQuickRedirect, true, 60337).isSupported) {
            return;
        }
        // Any exception from the refresh, such as RecyclerView refusing it during a layout or
        // scroll, is caught and logged with the adapter class.
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            MusicServiceLocator.getService().provideLogService().logError(adapter.getClass().getName() + " : " + e);
        }
    }

    // Refreshes the adapter on the main thread after the current layout pass
    public static void notifyAdapterLater(RecyclerView.Adapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, null, changeQuickRedirect, true, 60338).isSupported || adapter == null) {
            return;
        }
        // A new main-looper Handler is made per call; the lambda captures this adapter, so the
        // refresh targets it even if another adapter is attached before it runs.
        new Handler(Looper.getMainLooper()).post(() -> notifyAdapter(adapter));
    }

    public IllegalArgumentException wrapIllegalArgument(IllegalArgumentException illegalArgumentException) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{illegalArgumentException}, this, changeQuickRedirect, false, 60336);
        // With an adapter, the result is a new IllegalArgumentException whose message is the
        // adapter class name and whose cause is the original; without one, the original is
        // returned as is.
        return proxy.isSupported ? (IllegalArgumentException) proxy.result : this.adapter != null ? new IllegalArgumentException(this.adapter.getClass().getName(), illegalArgumentException) : illegalArgumentException;
    }

    public IndexOutOfBoundsException wrapIndexOutOfBounds(IndexOutOfBoundsException indexOutOfBoundsException) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{indexOutOfBoundsException}, this, changeQuickRedirect, false, 60342);
        if (proxy.isSupported) {
            return (IndexOutOfBoundsException) proxy.result;
        }
        if (this.adapter != null) {
            // IndexOutOfBoundsException has no constructor taking a cause, so the cause is
            // attached with initCause.
            IndexOutOfBoundsException indexOutOfBoundsException2 = new IndexOutOfBoundsException(this.adapter.getClass().getName());
            indexOutOfBoundsException2.initCause(indexOutOfBoundsException);
            return indexOutOfBoundsException2;
        }
        return indexOutOfBoundsException;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        if (PatchProxy.proxy(new Object[]{oldAdapter, newAdapter}, this, changeQuickRedirect, false, 60334).isSupported) {
            return;
        }
        super.onAdapterChanged(oldAdapter, newAdapter);
        // Stored after the superclass call, so the field follows the current adapter, null
        // included.
        this.adapter = newAdapter;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{recycler, state}, this, changeQuickRedirect, false, 60335).isSupported) {
            return;
        }
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            if (this.adapter != null) {
                // Example log text: com.app.MyAdapter : java.lang.IndexOutOfBoundsException:
                // com.app.MyAdapter, since the wrapper's toString gives its type and its
                // class-name message.
                MusicServiceLocator.getService().provideLogService().logError(this.adapter.getClass().getName() + " : " + wrapIndexOutOfBounds(e));
            }
        } catch (IllegalArgumentException e2) {
            if (this.adapter != null) {
                // Logged only; unlike the NullPointerException case below, no refresh is
                // scheduled.
                MusicServiceLocator.getService().provideLogService().logError(this.adapter.getClass().getName() + " : " + wrapIllegalArgument(e2));
            }
        } catch (NullPointerException e3) {
            if (this.adapter != null) {
                MusicServiceLocator.getService().provideLogService().logError(this.adapter.getClass().getName() + " : " + e3);
                // Deferred because notifyDataSetChanged is refused while the layout pass that just
                // failed is still running.
                notifyAdapterLater(this.adapter);
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), recycler, state}, this, changeQuickRedirect, false, 60340);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            // Only IndexOutOfBoundsException is caught for horizontal scrolling; returning 0 tells
            // RecyclerView no distance was consumed.
            return super.scrollHorizontallyBy(i, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            if (this.adapter != null) {
                MusicServiceLocator.getService().provideLogService().logError(this.adapter.getClass().getName() + " : " + wrapIndexOutOfBounds(e));
            }
            return 0;
        }
    }

    @Override
    public int scrollVerticallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), recycler, state}, this, changeQuickRedirect, false, 60339);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            return super.scrollVerticallyBy(i, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            if (this.adapter != null) {
                MusicServiceLocator.getService().provideLogService().logError(this.adapter.getClass().getName() + " : " + wrapIndexOutOfBounds(e));
            }
            return 0;
        } catch (NullPointerException e2) {
            if (this.adapter != null) {
                MusicServiceLocator.getService().provideLogService().logError(this.adapter.getClass().getName() + " : " + e2);
                // Same deferred refresh as in onLayoutChildren, and the scroll still reports 0
                // pixels.
                notifyAdapterLater(this.adapter);
            }
            return 0;
        }
    }

    @Override
    public View onFocusSearchFailed(View view, int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, new Integer(i), recycler, state}, this, changeQuickRedirect, false, 60341);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        try {
            return super.onFocusSearchFailed(view, i, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // null is also the normal result when no focus target is found, so the failure reads
            // as an ordinary miss; without an adapter nothing is logged.
            if (this.adapter == null) {
                return null;
            }
            MusicServiceLocator.getService().provideLogService().logError(this.adapter.getClass().getName() + " : " + wrapIndexOutOfBounds(e));
            return null;
        }
    }
}
