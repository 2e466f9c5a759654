/*
 * Media grid adapter for one category that keeps the superclass's cell creation and then replaces
 * the selection badge on each cell. After the superclass builds a holder, a MediaViewHolder has
 * its SelectableItemHolder observers removed from its selection collection, and a
 * MediaNumberedHolder on the same item view is added in their place. Other holder types are
 * returned untouched. Selection state, paging and the sink all stay with the superclass.
 */
package com.ss.android.ugc.sicily.publish.album.ui.mediaimport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.creativex.mediaimport.repository.api.CategoryBase;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.IndexedPageSource;
import com.bytedance.creativex.mediaimport.view.internal.MediaSelectionManager;
import com.bytedance.creativex.mediaimport.view.internal.SelectionCollection;
import com.bytedance.creativex.mediaimport.view.internal.SelectionSink;
import com.bytedance.creativex.mediaimport.view.internal.SelectionState;
import com.bytedance.creativex.mediaimport.view.internal.base.MultiSelectViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.main.MediaGridAdapter;
import com.bytedance.creativex.mediaimport.view.internal.viewholder.MediaViewHolder;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MediaSelectorAdapter extends MediaGridAdapter {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public RecyclerView.ViewHolder createViewHolder(ViewGroup paramViewGroup, int paramInt, Function3<? super MediaItem, ? super Integer, ? super SelectionState, Unit> paramFunction31, Function3<? super MediaItem, ? super Integer, ? super SelectionState, Unit> paramFunction32) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramViewGroup, Integer.valueOf(paramInt), paramFunction31, paramFunction32 }, this, changeQuickRedirect, false, 54941);
    if (patchProxyResult.isSupported)
      return (RecyclerView.ViewHolder)patchProxyResult.result;
    // Both callbacks go to the superclass unchanged; this override only adjusts the holder that
    // the superclass returns.
    RecyclerView.ViewHolder rawViewHolder = super.createViewHolder(paramViewGroup, paramInt, paramFunction31, paramFunction32);
    // Yields null for a null holder or any holder that is not a MediaViewHolder, so the swap is
    // skipped instead of throwing ClassCastException.
    MediaViewHolder mediaViewHolder = (MediaViewHolder)(!(rawViewHolder instanceof MediaViewHolder) ? null : rawViewHolder);
    if (mediaViewHolder != null) {
      SelectionCollection<MediaItem, MultiSelectViewHolder.ItemState> selectionCollection = mediaViewHolder.getAdapter();
      // A holder without a selection collection keeps its stock observers.
      if (selectionCollection != null) {
        // Drop the stock selectable holders and attach the numbered one instead.
        selectionCollection.removeObservers(MediaSelectorAdapter$1.INSTANCE);
        View view = rawViewHolder.itemView;
        // Adding comes after removal; in the reverse order, the filter would also remove the new
        // holder if it were a SelectableItemHolder.
        selectionCollection.addObserver(new MediaNumberedHolder(view));
      } 
    } 
    // The original holder is returned, not the numbered one; the numbered holder only observes
    // selection on the shared item view.
    return rawViewHolder;
  }

  public MediaSelectorAdapter(Context paramContext, LifecycleOwner paramm, LocalMediaCategory.CategoryType paramCategoryType, MediaSelectionManager<MediaItem> paramMediaSelectionManager, IndexedPageSource<MediaItem> paramIndexedPageSource, SelectionSink<CategoryBase> paramSelectionSink, ViewGroup paramViewGroup, boolean paramBoolean, Function1<? super com.bytedance.creativex.mediaimport.view.internal.base.MediaGridAdapter.AdapterConfig<MediaItem>, Unit> paramFunction1) {
    super(paramContext, paramm, paramCategoryType, paramMediaSelectionManager, paramIndexedPageSource, paramSelectionSink, paramViewGroup, paramBoolean, paramFunction1);
  }

  // Default-arguments constructor: each set mask bit replaces that argument with its default.
  public MediaSelectorAdapter(Context paramContext, LifecycleOwner paramm, LocalMediaCategory.CategoryType paramCategoryType, MediaSelectionManager paramMediaSelectionManager, IndexedPageSource paramIndexedPageSource, SelectionSink paramSelectionSink, ViewGroup paramViewGroup, boolean paramBoolean, Function1 paramFunction1, int paramInt, DefaultConstructorMarker paramDefaultConstructorMarker) {
    // Example: FolderImportView passes 192, which is 0x40 plus 0x80, so the view group becomes
    // null and the boolean false. Bits 0x20 and 0x100 are clear, so the sink and config function
    // pass through. No bits are checked for the first five arguments, so those are always
    // forwarded as given.
    this(paramContext, paramm, paramCategoryType, paramMediaSelectionManager, paramIndexedPageSource, ((paramInt & 0x20) != 0) ? null : paramSelectionSink, ((paramInt & 0x40) != 0) ? null : paramViewGroup, ((paramInt & 0x80) != 0) ? false : paramBoolean, ((paramInt & 0x100) != 0) ? null : paramFunction1);
  }
}
