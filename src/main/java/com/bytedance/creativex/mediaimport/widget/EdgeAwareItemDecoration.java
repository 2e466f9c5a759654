/*
 * Decorates a grid by forwarding offsets to a wrapped spacing decoration. The exception is the
 * first or last item when both checks for that item return true: those items get no offsets from
 * it. It serves as its own adapter provider.
 */
package com.bytedance.creativex.mediaimport.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.creativex.mediaimport.view.internal.AdapterProvider;
import com.bytedance.creativex.mediaimport.view.internal.SpanSizeAdapter;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class EdgeAwareItemDecoration extends RecyclerView.ItemDecoration implements AdapterProvider {
    public final SpanSizeAdapter delegate;
    public final Function0<Boolean> firstItemEndCheck;
    public final Function0<Boolean> firstItemStartCheck;
    public final Function0<Boolean> lastItemEndCheck;
    public final Function0<Boolean> lastItemStartCheck;

    @Override
    public RecyclerView.ItemDecoration getAdapter() {
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter there is no item count, so no offsets are set at all.
        if (adapter == null) return;
        int itemCount = adapter.getItemCount();
        // 首尾项满足条件时不添加间距
        if (position == 0 && this.firstItemStartCheck.invoke().booleanValue() && this.firstItemEndCheck.invoke().booleanValue() || position == itemCount - 1 && this.lastItemStartCheck.invoke().booleanValue() && this.lastItemEndCheck.invoke().booleanValue()) return;
        // Reached only when neither pair of checks skipped this item. With a single item, position
        // 0 is also the last position, so either pair is enough to skip it.
        this.delegate.getAdapter().getItemOffsets(outRect, view, parent, state);
    }

    public EdgeAwareItemDecoration(SpanSizeAdapter spanSizeAdapter, Function0<Boolean> firstItemStartCheck, Function0<Boolean> firstItemEndCheck, Function0<Boolean> lastItemStartCheck, Function0<Boolean> lastItemEndCheck) {
        this.delegate = spanSizeAdapter;
        this.firstItemStartCheck = firstItemStartCheck;
        this.firstItemEndCheck = firstItemEndCheck;
        this.lastItemStartCheck = lastItemStartCheck;
        this.lastItemEndCheck = lastItemEndCheck;
    }
}
