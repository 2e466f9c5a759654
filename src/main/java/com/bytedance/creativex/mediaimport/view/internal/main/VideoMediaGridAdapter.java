/*
 * Takes the holders built by MediaGridAdapter and replaces every SelectableItemHolder observer on
 * their selection collection with a NumberedItemHolder on the item root. Apart from that swap it
 * behaves like its parent, and both constructors only forward arguments.
 */
package com.bytedance.creativex.mediaimport.view.internal.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.repository.api.CategoryBase;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.IndexedPageSource;
import com.bytedance.creativex.mediaimport.view.internal.MediaSelectionManager;
import com.bytedance.creativex.mediaimport.view.internal.SelectionCollection;
import com.bytedance.creativex.mediaimport.view.internal.SelectionSink;
import com.bytedance.creativex.mediaimport.view.internal.SelectionState;
import com.bytedance.creativex.mediaimport.view.internal.base.MultiSelectViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.holder.SelectableItemHolder;
import com.bytedance.creativex.mediaimport.view.internal.viewholder.MediaViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class VideoMediaGridAdapter extends MediaGridAdapter {

  public VideoMediaGridAdapter(
    Context context, LifecycleOwner lifecycleOwner , LocalMediaCategory.CategoryType categoryType , MediaSelectionManager<MediaItem>
    mediaSelectionManager , IndexedPageSource<MediaItem> indexedPageSource , SelectionSink<CategoryBase>
    selectionSink , ViewGroup viewGroup

    , boolean itemClickEnabled
    , Function1<? super com.bytedance.creativex.mediaimport.view.internal.base.MediaGridAdapter.AdapterConfig<MediaItem>, Unit> configuration
    ) {
    super(context, lifecycleOwner, categoryType, mediaSelectionManager, indexedPageSource, selectionSink, viewGroup, itemClickEnabled, configuration );
  }

  // mask 中置位的参数使用默认值
  public VideoMediaGridAdapter(
    Context context, LifecycleOwner lifecycleOwner , LocalMediaCategory.CategoryType categoryType , MediaSelectionManager
    mediaSelectionManager , IndexedPageSource indexedPageSource , SelectionSink
    selectionSink , ViewGroup viewGroup
    , boolean itemClickEnabled
    , Function1 configuration
    , int mask
    , DefaultConstructorMarker marker
    ) {
    // Bits 0x20, 0x40, 0x80 and 0x100 map to selectionSink, viewGroup, itemClickEnabled and
    // configuration. For example, mask 0x180 keeps selectionSink and viewGroup but passes false
    // and null for the last two. The first five arguments are never replaced.
    this(context, lifecycleOwner, categoryType, mediaSelectionManager, indexedPageSource,
      (mask & 0x20) != 0 ? null : selectionSink,
      (mask & 0x40) != 0 ? null : viewGroup,
      (mask & 0x80) != 0 ? false : itemClickEnabled,
      (mask & 0x100) != 0 ? null : configuration);
  }


  @Override
  public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType,
    Function3<? super MediaItem, ? super Integer, ? super SelectionState, Unit> onCreated,
    Function3<? super MediaItem, ? super Integer, ? super SelectionState, Unit> onBound) {
    // Both callbacks pass through to the parent unchanged.
    RecyclerView.ViewHolder wholder = super.createViewHolder( parent, viewType, onCreated, onBound);
    SelectionCollection<MediaItem, MultiSelectViewHolder.ItemState> adapter = null;
    // Holders that are not a MediaViewHolder, or whose collection is null, skip the swap and are
    // returned as built.
    MediaViewHolder mediaViewHolder = (MediaViewHolder) ((wholder instanceof MediaViewHolder) ? wholder : null);
    if (mediaViewHolder != null) {
      adapter = mediaViewHolder.getAdapter();
    }

    if (adapter != null) {
      // Removal runs before the add, so the predicate cannot catch the new numbered holder,
      // whatever its type.
      adapter.removeObservers(VideoHolderPredicate.INSTANCE);
      View itemRoot = wholder.itemView;
      adapter.addObserver((new SelectableItemHolder.NumberedItemHolder(itemRoot)));
    }
    return wholder;


  }
}
