/*
 * Wraps another adapter and appends one footer row after its items. The footer's view type is
 * Integer.MIN_VALUE and its holder comes from the abstract create and bind hooks. Positions before
 * the footer pass to the wrapped adapter unchanged, because the footer sits at index
 * adapter.getItemCount(). The constructor subscribes through forwardNotifications, so wrapped
 * changes reach this adapter's observers without shifting. getItemCount, getItemViewType and
 * setShowFooter share the showFooter and hideWhenEmpty state, and span handling gives the footer a
 * whole row in both grid and staggered layouts.
 */
package com.ss.android.ugc.tools.view.widget.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public abstract class FooterAdapter extends GridSpanAdapter {
    /**
     * Passed to each PatchProxy.proxy call here; a result reporting isSupported replaces the
     * method's own work.
     */
    public static ChangeQuickRedirect redirect2;
    /**
     * Wrapped adapter that supplies every row except the footer; its positions equal this
     * adapter's positions.
     */
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * When true, no footer is counted while the wrapped adapter has zero items.
     */
    public final boolean hideWhenEmpty;
    /**
     * Whether the footer is requested; starts true and is changed only by setShowFooter.
     */
    public boolean showFooter;

    public abstract void bindFooterViewHolder(RecyclerView.ViewHolder holder);

    public abstract RecyclerView.ViewHolder createFooterViewHolder(ViewGroup viewGroup);

    /**
     * Adds or removes the footer and notifies at index adapter.getItemCount(), e.g. with 5 items
     * the footer appears or disappears at position 5. A call matching the current flag does
     * nothing, and under hideWhenEmpty with an empty wrapped adapter the call returns before
     * touching the flag, which keeps its old value.
     */
    public final void setShowFooter(boolean z) {
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, redirect2, false, 72132).isSupported && this.showFooter != z) {
            if (this.hideWhenEmpty && this.adapter.getItemCount() == 0) {
                return;
            }
            if (z) {
                this.showFooter = true;
                notifyItemInserted(this.adapter.getItemCount());
                return;
            }
            this.showFooter = false;
            notifyItemRemoved(this.adapter.getItemCount());
        }
    }

    /**
     * The footer takes gridLayoutManager.getSpanCount() columns, a whole row; other rows ask the
     * wrapped adapter at the same position when it is a GridSpanAdapter and take one column
     * otherwise.
     */
    @Override
    public int getSpanSize(int i, GridLayoutManager gridLayoutManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i), gridLayoutManager}, this, redirect2, false, 72136);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (getItemViewType(i) == Integer.MIN_VALUE) {
            return gridLayoutManager.getSpanCount();
        } else {
            if (!(this.adapter instanceof GridSpanAdapter)) {
                return 1;
            }
            return ((GridSpanAdapter) this.adapter).getSpanSize(i, gridLayoutManager);
        }
    }

    /**
     * Adds one for the footer only when showFooter is set and the list is not hidden for being
     * empty: 5 items give 6, 0 items with hideWhenEmpty give 0, 0 items without it give 1.
     */
    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect2, false, 72134);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int itemCount = this.adapter.getItemCount();
        if ((this.hideWhenEmpty && itemCount == 0) || !this.showFooter) {
            return itemCount;
        }
        return 1 + itemCount;
    }

    /**
     * The footer test compares against the wrapped count, so in a 6-row list over 5 items only
     * position 5 is the footer; every other position goes to the wrapped adapter as is.
     */
    @Override
    public int getItemViewType(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, redirect2, false, 72130);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Integer.MIN_VALUE marks the footer row
        if (i == this.adapter.getItemCount() && this.showFooter) {
            return Integer.MIN_VALUE;
        }
        return this.adapter.getItemViewType(i);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (!PatchProxy.proxy(new Object[]{holder}, this, redirect2, false, 72137).isSupported) {
            // super runs first, so the value assigned below keeps the one GridSpanAdapter set
            // for header-typed rows.
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                // the footer spans the full width of a staggered grid
                boolean fullSpan = params.isFullSpan();
                if (getItemViewType(holder.getLayoutPosition()) == Integer.MIN_VALUE) {
                    fullSpan = true;
                }
                params.setFullSpan(fullSpan);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(i)}, this, redirect2, false, 72129).isSupported) {
            return;
        }
        // The view type, not the position, decides which binder runs, so footer holders never
        // reach the wrapped adapter.
        if (getItemViewType(i) == Integer.MIN_VALUE) {
            bindFooterViewHolder(holder);
        } else {
            this.adapter.onBindViewHolder(holder, i);
        }
    }

    /**
     * Integer.MIN_VALUE is reserved for the footer, so the wrapped adapter's own view types must
     * not use it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, redirect2, false, 72131);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        } else if (Integer.MIN_VALUE == i) {
            return createFooterViewHolder(viewGroup);
        } else {
            return this.adapter.onCreateViewHolder(viewGroup, i);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List<Object> list) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(i), list}, this, redirect2, false, 72133).isSupported) {
            return;
        }
        // Footer rows ignore payloads and get a full bind through the two-argument overload.
        if (getItemViewType(i) == Integer.MIN_VALUE) {
            onBindViewHolder(holder, i);
        } else {
            this.adapter.onBindViewHolder(holder, i, list);
        }
    }

    public FooterAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, boolean z) {
        this.adapter = adapter;
        this.hideWhenEmpty = z;
        // Wrapped changes arrive here with the same positions, which holds because the footer
        // follows all wrapped items.
        AdapterBindingKt.forwardNotifications(this.adapter, this);
        this.showFooter = true;
    }

    /**
     * Constructor with a default mask: when bit value 2 is set, the second argument is replaced by
     * true, so hideWhenEmpty defaults to true.
     */
    public FooterAdapter(RecyclerView.Adapter adapter, boolean z, int i, DefaultConstructorMarker marker) {
        this(adapter, (i & 2) != 0 ? true : z);
    }
}
