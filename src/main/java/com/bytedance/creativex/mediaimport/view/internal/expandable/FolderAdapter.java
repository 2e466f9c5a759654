/*
 * Turns a paged source of FolderItem values into RecyclerView rows by filling the two hooks of
 * BaseMediaAdapter2. createViewHolder inflates one row layout and passes the click callback to a
 * new FolderCoverHolder. bindViewHolder hands the item, its position and the boolean flag to that
 * holder's bind.
 */
package com.bytedance.creativex.mediaimport.view.internal.expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.creativex.mediaimport.repository.api.FolderItem;
import com.bytedance.creativex.mediaimport.view.internal.PageDataSource;
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaAdapter2;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@Metadata
public class FolderAdapter extends BaseMediaAdapter2<FolderItem> {
    public FolderAdapter(Context context, androidx.lifecycle.LifecycleOwner lifecycleOwner, PageDataSource<FolderItem> pageDataSource, ViewGroup viewGroup, boolean z, Function1<? super BaseMediaAdapter2.AdapterConfig, Unit> function1) {
        super(context, lifecycleOwner, pageDataSource, viewGroup, z, function1);
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaAdapter2
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, int i, Function2<? super FolderItem, ? super Integer, Unit> function2) {
        // The view type i is not read, so every row gets the same FolderCoverHolder. Inflating
        // with the parent and attachToRoot false applies the parent's layout params but leaves
        // attaching the row to the RecyclerView.
        return new FolderItemHolder.FolderCoverHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131494025, viewGroup, false), function2);
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaAdapter2
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int i, FolderItem folderItem, boolean z) {
        // A holder that is not a FolderItemHolder is skipped without binding, so a foreign holder
        // type cannot cause a ClassCastException here.
        FolderItemHolder folderItemHolder = viewHolder instanceof FolderItemHolder ? (FolderItemHolder) viewHolder : null;
        if (folderItemHolder != null) {
            folderItemHolder.bind(folderItem, i, z);
        }
    }
}
