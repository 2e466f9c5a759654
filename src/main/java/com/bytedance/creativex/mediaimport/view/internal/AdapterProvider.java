/*
 * Supplies one RecyclerView.ItemDecoration, returned by getAdapter.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;

@Metadata
public interface AdapterProvider {
     RecyclerView.ItemDecoration getAdapter();
}
