/*
 * Builds each view holder through MediaGridAdapter and then swaps its selection observers: every
 * observer matching ImageHolderPredicate (any SelectableItemHolder) is removed, and an
 * OverlayItemHolder on the item root is added. Holders that are not a MediaViewHolder, or that
 * have no selection collection, are returned unchanged. Both constructors only forward to the
 * parent.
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

public class ImageMediaGridAdapter extends MediaGridAdapter {


  public ImageMediaGridAdapter(
    Context context,
    LifecycleOwner owner,
    LocalMediaCategory.CategoryType categoryType,
    MediaSelectionManager<MediaItem> selectionManager,
    IndexedPageSource<MediaItem> source,
    SelectionSink<CategoryBase> holderViewModel,
    ViewGroup dragTarget,
    boolean itemClickEnabled,

    Function1<? super com.bytedance.creativex.mediaimport.view.internal.base.MediaGridAdapter.AdapterConfig<MediaItem>, Unit> configuration
  ) {
    super(context , owner , categoryType ,selectionManager , source ,
      holderViewModel , dragTarget , itemClickEnabled , configuration );
  }

  // mask 中置位的参数使用默认值
  public ImageMediaGridAdapter(
    Context context,
    LifecycleOwner owner,
    LocalMediaCategory.CategoryType categoryType,
    MediaSelectionManager selectionManager,
    IndexedPageSource source,
    SelectionSink holderViewModel,
    ViewGroup dragTarget,
    boolean itemClickEnabled,
    Function1 configuration,
    int mask,
    DefaultConstructorMarker marker
  ) {
    // Bits 0x20, 0x40, 0x80 and 0x100 cover the sixth to ninth arguments. For example, mask 0x60
    // passes null for holderViewModel and dragTarget and keeps itemClickEnabled and configuration.
    // The first five arguments always pass through as given.
    this(context, owner, categoryType, selectionManager, source,
      (mask & 0x20) != 0 ? null : holderViewModel,
      (mask & 0x40) != 0 ? null : dragTarget,
      (mask & 0x80) != 0 ? false : itemClickEnabled,
      (mask & 0x100) != 0 ? null : configuration);
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType,
    Function3<? super MediaItem, ? super Integer, ? super SelectionState, Unit> onItemClick,
    Function3<? super MediaItem, ? super Integer, ? super SelectionState, Unit> onItemLongClick) {

    // The click callbacks go to the parent unchanged, so only the holder's observers differ from
    // the parent's result.
    RecyclerView.ViewHolder wholder = super.createViewHolder(parent, viewType, onItemClick, onItemLongClick
    );
    SelectionCollection<MediaItem, MultiSelectViewHolder.ItemState> adapter = null;
    MediaViewHolder mediaViewHolder = (MediaViewHolder) ((wholder instanceof MediaViewHolder) ? wholder : null);
    if (mediaViewHolder != null) {
      adapter = mediaViewHolder.getAdapter();
    }

    if (adapter != null) {
      // Removing before adding keeps the new holder out of the predicate's reach, whatever its
      // type. The overlay therefore replaces the default observers instead of sitting alongside
      // them.
      adapter.removeObservers(ImageHolderPredicate.INSTANCE);
      View itemRoot = wholder.itemView;
      adapter.addObserver((new SelectableItemHolder.OverlayItemHolder(itemRoot)));
    }
    return wholder;
  }

}
