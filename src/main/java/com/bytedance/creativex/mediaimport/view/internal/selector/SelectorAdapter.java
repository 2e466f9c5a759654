/*
 * A BaseMediaAdapter for MediaItem that inflates each row from a fixed layout into a
 * GridViewHolder and binds it through the SingleSelectViewHolder type. Constructor arguments go
 * straight to the base class; this class supplies only holder creation and binding.
 */
package com.bytedance.creativex.mediaimport.view.internal.selector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.MediaSelectionManager;
import com.bytedance.creativex.mediaimport.view.internal.SelectionState;
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaAdapter;
import com.bytedance.creativex.mediaimport.view.internal.base.SingleSelectViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.viewholder.GridViewHolder;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class SelectorAdapter extends BaseMediaAdapter<MediaItem> {

    public SelectorAdapter(Context context, LifecycleOwner lifecycleOwner, MediaSelectionManager selectionManager, ViewGroup recyclerView, boolean animateChanges, Function1 configBlock, int defaultsMask, DefaultConstructorMarker marker) {
        // Kotlin default bridge: bits 8, 16 and 32 of defaultsMask replace recyclerView,
        // animateChanges and configBlock with null, false and null, while the first three
        // arguments have no default.
        this(context, lifecycleOwner, selectionManager, (defaultsMask & 8) != 0 ? null : recyclerView, (defaultsMask & 16) != 0 ? false : animateChanges, (defaultsMask & 32) != 0 ? null : configBlock);
    }

    public SelectorAdapter(Context context, LifecycleOwner lifecycleOwner, MediaSelectionManager<MediaItem> selectionManager, ViewGroup recyclerView, boolean animateChanges, Function1<? super BaseMediaAdapter.Config2, Unit> configBlock) {
        super(context, lifecycleOwner, selectionManager, recyclerView, animateChanges, configBlock);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType, Function3<? super MediaItem, ? super Integer, ? super SelectionState, Unit> onSelect, Function3<? super MediaItem, ? super Integer, ? super SelectionState, Unit> onDeselect) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing parent with false gives the row the parent's layout params without attaching it,
        // since RecyclerView attaches holder views itself.
        View view2 = inflater.inflate(2131494037, parent, false);
        View view = view2.findViewById(2131296848);
        // The inflated root, the child view found in it, and both selection callbacks go to the
        // holder as given.
        return new GridViewHolder(view2, view, onSelect, onDeselect);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, MediaItem item, SingleSelectViewHolder.SingleItemState state) {
        // Holders other than a GridViewHolder are skipped without binding; a GridViewHolder is
        // bound through the SingleSelectViewHolder cast.
        SingleSelectViewHolder singleSelectViewHolder = (SingleSelectViewHolder) (!(viewHolder instanceof GridViewHolder) ? null : viewHolder);
        if (singleSelectViewHolder != null) {
            singleSelectViewHolder.bind(item, position, state);
        }
    }
}
