package com.bytedance.ies.fluent.adapter;

import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.ies.fluent.item.FluentAdapter;
import java.util.List;
import kotlin.Metadata;

@Metadata
public interface GridSpanProvider {
    int getSpanCount(List<?> items);

    int getSpanGroup(int position);

    Integer getSpanAt(List<?> items, int position);

    int getSpanSize(int position);

    void bindSpans(androidx.g.h<?> dataSource, RecyclerView.a_2<?> viewHolder);

    void onAttachSpan(RecyclerView.a_2<?> viewHolder, int spanSize);

    void onBindSpan(RecyclerView.a_2<?> viewHolder, int position);

    void onRecycleSpan(RecyclerView.a_2<?> viewHolder, int position);

    void setHost(FluentAdapter<?> host);
}
