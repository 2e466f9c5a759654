/*
 * Wraps another adapter and puts one header row at position 0, shifting every wrapped position up
 * by headerCount(), which is 0 or 1. toOuterPosition and toInnerPosition convert between wrapped
 * and outer positions, and the delegating methods and the observer registered in the constructor
 * go through them. The header uses view type -2147483646, the type GridSpanAdapter makes full
 * width in staggered grids, and its holder comes from the abstract create and bind hooks.
 * showHeader and hideWhenEmpty together decide whether the header is counted.
 */
package com.ss.android.ugc.tools.view.widget.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public abstract class HeaderAdapter extends GridSpanAdapter {
    /**
     * Passed to each PatchProxy.proxy call here; a result reporting isSupported replaces the
     * method's own work.
     */
    public static ChangeQuickRedirect redirect3;
    /**
     * Wrapped adapter that supplies every row after the header.
     */
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * When true, the header is not counted while the wrapped adapter is empty.
     */
    public final boolean hideWhenEmpty;
    /**
     * Whether the header is requested; starts true and is changed only by setShowHeader.
     */
    public boolean showHeader;

    public abstract void bindHeaderViewHolder(RecyclerView.ViewHolder holder);

    public abstract RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup viewGroup);

    /**
     * Returns 1 when showHeader is set and the list is not hidden for emptiness, else 0; with
     * hideWhenEmpty and 0 items it is 0 even though showHeader is true.
     */
    private final int headerCount() {
        int i = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect3, false, 72149);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int itemCount = this.adapter.getItemCount();
        if ((!this.hideWhenEmpty || itemCount != 0) && this.showHeader) {
            i = 1;
        }
        return i;
    }

    /**
     * Wrapped to outer position: with the header counted, wrapped position 2 becomes 3.
     */
    public final int toOuterPosition(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, redirect3, false, 72156);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return i + headerCount();
    }

    /**
     * Outer to wrapped position: with the header counted, 3 becomes 2, and the header's own
     * position 0 would map to -1, so callers test for the header first.
     */
    public final int toInnerPosition(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, redirect3, false, 72153);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return i - headerCount();
    }

    /**
     * Inserts or removes row 0 only when the flag really changes. Under hideWhenEmpty with an
     * empty wrapped adapter the request is dropped and the flag keeps its old value.
     */
    public final void setShowHeader(boolean z) {
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, redirect3, false, 72157).isSupported && this.showHeader != z) {
            if (this.hideWhenEmpty && this.adapter.getItemCount() == 0) {
                return;
            }
            if (z) {
                this.showHeader = true;
                notifyItemInserted(0);
                return;
            }
            this.showHeader = false;
            notifyItemRemoved(0);
        }
    }

    /**
     * The header takes the whole grid row; other rows ask the wrapped adapter at the wrapped
     * position when it is a GridSpanAdapter, and take one column otherwise.
     */
    @Override
    public int getSpanSize(int i, GridLayoutManager gridLayoutManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i), gridLayoutManager}, this, redirect3, false, 72158);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (getItemViewType(i) == -2147483646) {
            return gridLayoutManager.getSpanCount();
        } else {
            if (!(this.adapter instanceof GridSpanAdapter)) {
                return 1;
            }
            return ((GridSpanAdapter) this.adapter).getSpanSize(toInnerPosition(i), gridLayoutManager);
        }
    }

    /**
     * With 5 items and the header shown this returns 6; with hideWhenEmpty and no items it returns
     * 0.
     */
    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect3, false, 72154);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.adapter.getItemCount() + headerCount();
    }

    /**
     * The header test runs before toInnerPosition, so position 0 never reaches the wrapped adapter
     * as -1.
     */
    @Override
    public int getItemViewType(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, redirect3, false, 72150);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // -2147483646 marks the header row
        if (this.showHeader && i == 0) {
            return -2147483646;
        }
        return this.adapter.getItemViewType(toInnerPosition(i));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(i)}, this, redirect3, false, 72148).isSupported) {
            return;
        }
        // Header holders bind through bindHeaderViewHolder; every other row binds in the wrapped
        // adapter at its wrapped position.
        if (getItemViewType(i) == -2147483646) {
            bindHeaderViewHolder(holder);
        } else {
            this.adapter.onBindViewHolder(holder, toInnerPosition(i));
        }
    }

    /**
     * -2147483646 is reserved for the header, so the wrapped adapter's own view types must avoid
     * it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, redirect3, false, 72151);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        } else if (-2147483646 == i) {
            return createHeaderViewHolder(viewGroup);
        } else {
            return this.adapter.onCreateViewHolder(viewGroup, i);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List<Object> list) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(i), list}, this, redirect3, false, 72152).isSupported) {
            return;
        }
        // Payloads are dropped for the header, which gets a full bind through the two-argument
        // overload.
        if (getItemViewType(i) == -2147483646) {
            onBindViewHolder(holder, i);
        } else {
            this.adapter.onBindViewHolder(holder, toInnerPosition(i), list);
        }
    }

    public HeaderAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, boolean z) {
        this.adapter = adapter;
        this.hideWhenEmpty = z;
        // forward changes of the wrapped adapter, shifted past the header
        this.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onChanged() {
                if (PatchProxy.proxy(new Object[0], this, redirect, false, 72142).isSupported) {
                    return;
                }
                HeaderAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int i, int i2) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, redirect, false, 72145).isSupported) {
                    return;
                }
                // Start positions are shifted by toOuterPosition while counts stay the same, e.g.
                // with the header counted, 2 items changed from wrapped 0 are announced from 1.
                HeaderAdapter.this.notifyItemRangeChanged(HeaderAdapter.this.toOuterPosition(i), i2);
            }

            @Override
            public void onItemRangeInserted(int i, int i2) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, redirect, false, 72146).isSupported) {
                    return;
                }
                HeaderAdapter.this.notifyItemRangeInserted(HeaderAdapter.this.toOuterPosition(i), i2);
            }

            @Override
            public void onItemRangeRemoved(int i, int i2) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, redirect, false, 72143).isSupported) {
                    return;
                }
                HeaderAdapter.this.notifyItemRangeRemoved(HeaderAdapter.this.toOuterPosition(i), i2);
            }

            @Override
            public void onItemRangeMoved(int i, int i2, int i3) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), new Integer(i3)}, this, redirect, false, 72144).isSupported) {
                    return;
                }
                HeaderAdapter.this.notifyItemMoved(HeaderAdapter.this.toOuterPosition(i), HeaderAdapter.this.toOuterPosition(i2));
            }

            @Override
            public void onItemRangeChanged(int i, int i2, Object obj) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), obj}, this, redirect, false, 72147).isSupported) {
                    return;
                }
                HeaderAdapter.this.notifyItemRangeChanged(HeaderAdapter.this.toOuterPosition(i), i2, obj);
            }
        });
        // Set after the observer is registered; headerCount reads it on every call rather than
        // caching a value.
        this.showHeader = true;
    }

    /**
     * Constructor with a default mask: when bit value 2 is set, the second argument is replaced by
     * true, so hideWhenEmpty defaults to true.
     */
    public HeaderAdapter(RecyclerView.Adapter adapter, boolean z, int i, DefaultConstructorMarker marker) {
        this(adapter, (i & 2) != 0 ? true : z);
    }
}
