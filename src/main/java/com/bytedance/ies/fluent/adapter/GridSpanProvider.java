/*
 * Contract for working out grid span counts, groups and sizes per adapter position, with hooks to
 * bind spans to a PagedList and adapter, react as spans are attached, bound and recycled, and tie
 * the provider to its FluentAdapter host.
 */
package com.bytedance.ies.fluent.adapter;

import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.ies.fluent.item.FluentAdapter;
import java.util.List;
import kotlin.Metadata;

@Metadata
public interface GridSpanProvider {
    int getSpanCount(List<?> items);

    int getSpanGroup(int position);

    /**
     * The boxed Integer return lets an implementation answer null for a position.
     */
    Integer getSpanAt(List<?> items, int position);

    int getSpanSize(int position);

    void bindSpans(androidx.paging.PagedList<?> dataSource, RecyclerView.Adapter<?> viewHolder);

    void onAttachSpan(RecyclerView.Adapter<?> viewHolder, int spanSize);

    void onBindSpan(RecyclerView.Adapter<?> viewHolder, int position);

    void onRecycleSpan(RecyclerView.Adapter<?> viewHolder, int position);

    void setHost(FluentAdapter<?> host);
}
