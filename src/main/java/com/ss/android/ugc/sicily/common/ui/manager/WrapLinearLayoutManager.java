/*
 * Extends LinearLayoutManager so that it tracks the current adapter and catches exceptions from
 * layout, scrolling and focus search. IndexOutOfBoundsException and IllegalArgumentException are
 * re-wrapped with the adapter's class name as the message and logged. NullPointerException is
 * logged and followed by notifyAdapterSafely, a static helper that WrapGridLayoutManager also
 * calls. After handling a failure, each guarded method returns 0 or null instead of throwing.
 */
package com.ss.android.ugc.sicily.common.ui.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.LogUtils;

import java.util.concurrent.Callable;

public class WrapLinearLayoutManager extends LinearLayoutManager {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Kept in sync by onAdapterChanged; while it is null, caught exceptions are still swallowed
     * but nothing is logged.
     */
    public RecyclerView.Adapter adapter;

    public WrapLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapLinearLayoutManager(Context context, int i, boolean z) {
        super(context, i, z);
    }

    public WrapLinearLayoutManager(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    /**
     * Does nothing for a null adapter. Otherwise it submits notifyDataSetChanged through Task.call
     * on Task.UI_THREAD_EXECUTOR, so callers on any thread can use it. An exception thrown by the
     * notify is logged under the adapter's class name, and the task still returns null.
     */
    public static void notifyAdapterSafely(final RecyclerView.Adapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, null, quickRedirect, true, 48778).isSupported) {
            return;
        }
        if (adapter != null) {
            Task.call(new Callable<Void>() {
                public static ChangeQuickRedirect quickRedirect;

                public Void callNotifyDataSetChanged() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48774);
                    if (proxy.isSupported) {
                        return (Void) proxy.result;
                    }
                    try {
                        adapter.notifyDataSetChanged();
                        return null;
                    } catch (Exception e) {
                        LogUtils.logException(adapter.getClass().getName(), e);
                        return null;
                    }
                }

                @Override
                public Void call() {
                    return callNotifyDataSetChanged();
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Returns a new exception whose message is the adapter's class name and whose cause is the
     * original; with no adapter, the original is returned unchanged.
     */
    public IllegalArgumentException wrapIllegalArgument(IllegalArgumentException illegalArgumentException) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{illegalArgumentException}, this, quickRedirect, false, 48777);
        return proxy.isSupported ? (IllegalArgumentException) proxy.result : this.adapter != null ? new IllegalArgumentException(this.adapter.getClass().getName(), illegalArgumentException) : illegalArgumentException;
    }

    public IndexOutOfBoundsException wrapIndexOutOfBounds(IndexOutOfBoundsException indexOutOfBoundsException) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{indexOutOfBoundsException}, this, quickRedirect, false, 48782);
        if (proxy.isSupported) {
            return (IndexOutOfBoundsException) proxy.result;
        }
        if (this.adapter != null) {
            // IndexOutOfBoundsException has no constructor that takes a cause, so the original is
            // attached with initCause on the next line.
            IndexOutOfBoundsException indexOutOfBoundsException2 = new IndexOutOfBoundsException(this.adapter.getClass().getName());
            indexOutOfBoundsException2.initCause(indexOutOfBoundsException);
            indexOutOfBoundsException = indexOutOfBoundsException2;
        }
        return indexOutOfBoundsException;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        if (PatchProxy.proxy(new Object[]{oldAdapter, newAdapter}, this, quickRedirect, false, 48775).isSupported) {
            return;
        }
        super.onAdapterChanged(oldAdapter, newAdapter);
        // Stored after super, for use by the wrap methods and the NullPointerException handling.
        this.adapter = newAdapter;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{recycler, state}, this, quickRedirect, false, 48776).isSupported) {
            return;
        }
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            if (this.adapter != null) {
                // Layout failures of this kind are only logged; no refresh follows, and the pass
                // ends without rethrowing.
                LogUtils.logException(this.adapter.getClass().getName(), wrapIndexOutOfBounds(e));
            }
        } catch (IllegalArgumentException e2) {
            if (this.adapter != null) {
                LogUtils.logException(this.adapter.getClass().getName(), wrapIllegalArgument(e2));
            }
        } catch (NullPointerException e3) {
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                LogUtils.logException(adapter.getClass().getName(), e3);
                // Unlike the other cases, a NullPointerException also forces a full data reload
                // through the adapter.
                notifyAdapterSafely(this.adapter);
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), recycler, state}, this, quickRedirect, false, 48780);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            return super.scrollHorizontallyBy(i, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            if (this.adapter != null) {
                LogUtils.logException(this.adapter.getClass().getName(), wrapIndexOutOfBounds(e));
            }
            // Only IndexOutOfBoundsException is caught for horizontal scrolling; other exceptions
            // propagate, and 0 reports that no distance was consumed.
            return 0;
        }
    }

    @Override
    public int scrollVerticallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), recycler, state}, this, quickRedirect, false, 48779);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            return super.scrollVerticallyBy(i, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            if (this.adapter != null) {
                LogUtils.logException(this.adapter.getClass().getName(), wrapIndexOutOfBounds(e));
            }
            return 0;
        } catch (NullPointerException e2) {
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                LogUtils.logException(adapter.getClass().getName(), e2);
                notifyAdapterSafely(this.adapter);
            }
            return 0;
        }
    }

    @Override
    public View onFocusSearchFailed(View view, int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, new Integer(i), recycler, state}, this, quickRedirect, false, 48781);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        try {
            return super.onFocusSearchFailed(view, i, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            if (this.adapter != null) {
                LogUtils.logException(this.adapter.getClass().getName(), wrapIndexOutOfBounds(e));
            }
            // Null reports that no view could take focus, the same result the base method gives
            // for a failed search.
            return null;
        }
    }
}
