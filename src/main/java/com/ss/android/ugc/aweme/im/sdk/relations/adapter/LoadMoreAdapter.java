/*
 * Base adapter for relation lists that can hold one extra view at position 0 and requests more
 * data when binding reaches a trigger position near the end. While a footer view is set,
 * getHeaderCount is 1 and position 0 gets the reserved type Integer.MAX_VALUE. onCreateViewHolder
 * turns that type into a NoOpViewHolder, and onBindViewHolder skips it. Every other position gets
 * a subclass holder, its margin, its item, the previous item and the click listener. A scroll
 * listener added on attach records the scroll state that decides whether loading may start.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.arch.adapter.BaseListAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.AnimatedRelationViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.NoOpViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class LoadMoreAdapter<T> extends BaseListAdapter<AnimatedRelationViewHolder<T>, T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Subclass view types must differ from this value, or their rows would be built and skipped as
     * the footer.
     */
    private static final int FOOTER_VIEW_TYPE = Integer.MAX_VALUE;
    /**
     * Changed through setFooterView and removeFooterView, which send the matching notify call for
     * position 0.
     */
    public View footerView;
    /**
     * Invoked when binding hits the trigger position; while null, no load is requested.
     */
    public Function0<Unit> loadMoreCallback;
    public LifecycleOwner lifecycleOwner;
    /**
     * Extra bottom margin for the last row, computed once in the constructor from 40f and the
     * application context.
     */
    public int bottomMargin;
    /**
     * Last state seen by the scroll listener; 0 is RecyclerView's idle state.
     */
    public int scrollState;
    /**
     * Filled by ThreeQuarterHeight on first read and cached after that, so later changes to its
     * source value are not seen.
     */
    public final Lazy screenHeight$delegate;
    public Function3<? super Integer, ? super Integer, ? super View, Unit> clickListener;
    private RecyclerView.OnScrollListener scrollListener;

    private final int getLoadMoreThreshold() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26515);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ((Number) screenHeight$delegate.getValue()).intValue();
    }

    public Function3<Integer, Integer, View, Unit> getClickListener() {
        return (Function3<Integer, Integer, View, Unit>) clickListener;
    }

    public LoadMoreAdapter(LifecycleOwner lifecycleOwner) {
        super(null, 1, null);
        this.lifecycleOwner = lifecycleOwner;
        this.bottomMargin = (int) com.bytedance.common.utility.p.a(AppContextManager.INSTANCE.getApplicationContext(), 40f);
        this.screenHeight$delegate = LazyKt.lazy(ThreeQuarterHeight.INSTANCE);
    }

    @Override
    public int getHeaderCount() {
        // While set, the footer takes position 0, so rows after it start at position 1.
        return footerView == null ? 0 : 1;
    }

    public final void removeFooterView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26516).isSupported) {
            return;
        }
        if (footerView != null) {
            footerView = null;
            // Notifies only when a footer existed, so calling this twice sends one removal.
            this.notifyItemRemoved(0);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 26514).isSupported) {
            return;
        }
        super.onAttachedToRecyclerView(recyclerView);
        scrollListener = new RecyclerView.OnScrollListener(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int n) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(n)}, this, changeQuickRedirect, false, 26511).isSupported) {
                    return;
                }
                scrollState = n;
                super.onScrollStateChanged(recyclerView, n);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removing the listener kept from attach time stops it from updating scrollState after
        // detach.
        recyclerView.removeOnScrollListener(scrollListener);
        scrollListener = null;
    }

    private final void maybeLoadMore(int n) {
        if (PatchProxy.proxy(new Object[]{new Integer(n)}, this, changeQuickRedirect, false, 26521).isSupported) {
            return;
        }
        Function0<Unit> function0 = loadMoreCallback;
        // Loading starts only when the bound position equals max(itemCount - 1 - threshold, 0)
        // exactly. For example, 30 items and a threshold of 10 give position 19. The list must
        // also be scrolling, unless the target is 0, which happens when the threshold reaches the
        // last position and lets a short list load without a scroll.
        if (function0 != null && n == Math.max(this.getItemCount() - 1 - this.getLoadMoreThreshold(), 0) && (scrollState != 0 || n == 0)) {
            function0.invoke();
        }
    }

    @Override
    public int getItemViewType(int n) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(n)}, this, changeQuickRedirect, false, 26522);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Only position 0 can be below the header count, and only while a footer is set.
        return n < this.getHeaderCount() ? FOOTER_VIEW_TYPE : super.getItemViewType(n);
    }

    public final void setFooterView(View newView) {
        if (PatchProxy.proxy(new Object[]{newView}, this, changeQuickRedirect, false, 26517).isSupported) {
            return;
        }
        View view = footerView;
        if (view == null) {
            footerView = newView;
            // A first footer is inserted at 0, a different one is reported as a change at 0, and
            // the same view sends nothing.
            this.notifyItemInserted(0);
        } else if (!Intrinsics.areEqual(view, newView)) {
            footerView = newView;
            this.notifyItemChanged(0);
        }
    }

    public abstract AnimatedRelationViewHolder<T> createItemViewHolder(ViewGroup viewGroup, int viewType, LifecycleOwner lifecycleOwner);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(n)}, this, changeQuickRedirect, false, 26519);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        if (n == FOOTER_VIEW_TYPE) {
            return new NoOpViewHolder<>(footerView);
        }
        return this.createItemViewHolder(viewGroup, n, lifecycleOwner);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(n)}, this, changeQuickRedirect, false, 26513).isSupported) {
            return;
        }
        if (n < this.getHeaderCount()) {
            return;
        }
        AnimatedRelationViewHolder<T> animatedRelationViewHolder = (AnimatedRelationViewHolder<T>) viewHolder;
        // The margin is set on every bind because recycled holders move between the last position
        // and the others.
        this.applyBottomMargin(animatedRelationViewHolder, n);
        T t = this.getItem(n);
        if (t != null) {
            animatedRelationViewHolder.bind(t, this.getItem(n - 1), n);
            // Reassigned on each bind, so a recycled holder gets the adapter's current listener.
            animatedRelationViewHolder.clickListener = this.getClickListener();
        }
        // Runs even when the item is null, so the trigger position still fires.
        this.maybeLoadMore(n);
    }

    public void applyBottomMargin(AnimatedRelationViewHolder<T> animatedRelationViewHolder, int n) {
        if (PatchProxy.proxy(new Object[]{animatedRelationViewHolder, new Integer(n)}, this, changeQuickRedirect, false, 26518).isSupported) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = animatedRelationViewHolder.itemView.getLayoutParams();
        // The item view's layout params must be RecyclerView.LayoutParams, or this cast throws.
        RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams)layoutParams;
        // Only the last position gets bottomMargin; other positions reset it to 0, and the left,
        // top and right margins are kept.
        if (n == this.getItemCount() - 1) {
            layoutParams2.setMargins(layoutParams2.leftMargin, layoutParams2.topMargin, layoutParams2.rightMargin, this.bottomMargin);
        } else {
            layoutParams2.setMargins(layoutParams2.leftMargin, layoutParams2.topMargin, layoutParams2.rightMargin, 0);
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
