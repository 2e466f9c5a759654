/*
 * A grid adapter for MediaItem lists, built on the generic base adapter. It inflates each cell
 * into a MediaViewHolder, binds items only into MultiSelectViewHolder instances, and formats a
 * label for a list position. The image and video adapters extend it and change the holders it
 * creates.
 */
package com.bytedance.creativex.mediaimport.view.internal.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.creativex.mediaimport.format.MediaFormatKt;
import com.bytedance.creativex.mediaimport.format.MediaFormatter;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.repository.api.CategoryBase;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.IndexedPageSource;
import com.bytedance.creativex.mediaimport.view.internal.MediaSelectionManager;
import com.bytedance.creativex.mediaimport.view.internal.SelectionSink;
import com.bytedance.creativex.mediaimport.view.internal.SelectionState;
import com.bytedance.creativex.mediaimport.view.internal.base.MultiSelectViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.viewholder.MediaViewHolder;
import com.bytedance.creativex.mediaimport.R;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class MediaGridAdapter extends com.bytedance.creativex.mediaimport.view.internal.base.MediaGridAdapter<MediaItem> {

  @Override
  public CharSequence formatPosition(int position) {
    // Negative positions and positions at or above the item count give an empty string instead
    // of reading the list.
    if ((position < 0) || (position >= getListAdapter().getItemCount())) {
      return "";
    }
    MediaItem item = getListAdapter().getItem(position);
    // The item's size value is read as a count of seconds, turned into a kotlin.time Duration and
    // rendered with the shared date format. For example, a size of 90 becomes a 90-second duration
    // before formatting.
    return
      MediaFormatter.format(
      MediaFormatKt.getDateFormat(), kotlin.time.DurationKt.toDuration(item.getSize(), kotlin.time.DurationUnit.SECONDS));
  }

  /**
   * Holders of any other type are skipped silently, and their views stay as they were.
   */
  @Override
  public void bindViewHolder(RecyclerView.ViewHolder holder, int position, MediaItem item, MultiSelectViewHolder.ItemState selection) {
    MultiSelectViewHolder viewHolder = (MultiSelectViewHolder) ((holder instanceof MultiSelectViewHolder) ? holder : null);
    if (viewHolder != null) {
      viewHolder.bind(item, position, selection);
    }
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType,
    Function3<? super MediaItem, ? super Integer, ? super SelectionState, Unit> onCreated,
    Function3<? super MediaItem, ? super Integer, ? super SelectionState, Unit> onBound) {
    // attachToRoot is false because RecyclerView adds the cell itself. Passing the parent still
    // lets the layout's own layout params apply.
    View itemRoot = LayoutInflater.from(parent.getContext()).inflate(2131494027, parent, false);
    View thumbnailRoot = itemRoot.findViewById(R.id.media_thumbnail);
    // Both callbacks are handed straight to the holder, and the last constructor argument is left
    // null.
    return
      new MediaViewHolder(
      itemRoot, thumbnailRoot, onCreated, onBound, null);
  }

  /**
   * Forwards all nine arguments to the base adapter and stores nothing itself.
   */
  public MediaGridAdapter(Context context, LifecycleOwner owner ,LocalMediaCategory.CategoryType
  categoryType , MediaSelectionManager<MediaItem> mediaSelectionManager , IndexedPageSource<MediaItem>
  indexedPageSource , SelectionSink<CategoryBase> selectionSink , ViewGroup viewGroup

    , boolean itemClickEnabled
    , Function1<? super com.bytedance.creativex.mediaimport.view.internal.base.MediaGridAdapter.AdapterConfig<MediaItem>, Unit> configuration
  ) {
    super(context, owner, categoryType,
      mediaSelectionManager, indexedPageSource, selectionSink, viewGroup, itemClickEnabled, configuration);
  }

  // mask 中置位的参数使用默认值
  public MediaGridAdapter(Context context, LifecycleOwner owner ,LocalMediaCategory.CategoryType
  categoryType , MediaSelectionManager mediaSelectionManager , IndexedPageSource
  indexedPageSource , SelectionSink selectionSink , ViewGroup viewGroup
    , boolean itemClickEnabled
    , Function1 configuration
    , int mask
    , DefaultConstructorMarker marker
  ) {
    // Bits 0x20 to 0x100 null or clear the sixth to ninth arguments. For example, mask 0x80 turns
    // itemClickEnabled to false. The first five arguments pass through unchanged.
    this(context, owner, categoryType, mediaSelectionManager, indexedPageSource,
      (mask & 0x20) != 0 ? null : selectionSink,
      (mask & 0x40) != 0 ? null : viewGroup,
      (mask & 0x80) != 0 ? false : itemClickEnabled,
      (mask & 0x100) != 0 ? null : configuration);
  }

}
