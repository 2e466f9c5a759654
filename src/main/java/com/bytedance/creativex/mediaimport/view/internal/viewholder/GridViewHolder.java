/*
 * A single-select grid cell that binds a MediaItem by passing it to a composite of three part
 * holders, all built on the cell's itemView: secondary text, image and selection control. The
 * composite is created lazily on the first getAdapter call, so the holders are built on first
 * bind, after the superclass constructor has run. onBindItem casts the untyped item to MediaItem
 * and forwards it, with position and state, to the composite.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewholder;

import android.view.View;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.SelectionCollection;
import com.bytedance.creativex.mediaimport.view.internal.base.SingleSelectViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.holder.CompositeBinder;
import com.bytedance.creativex.mediaimport.view.internal.holder.ImageHolder;
import com.bytedance.creativex.mediaimport.view.internal.holder.SelectableHolder;
import com.bytedance.creativex.mediaimport.view.internal.holder.TextHolder;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

@Metadata
public class GridViewHolder extends SingleSelectViewHolder {
   public final Lazy lazyAdapter$delegate;

   /**
    * This method is public and not final, so a subclass can override it to change the holder set;
    * the override runs on the first getAdapter call.
    */
   public SelectionCollection<MediaItem, SingleSelectViewHolder.SingleItemState> createDelegates() {
      Object[] holders = new Object[3];
      View view = this.itemView;
      holders[0] = new TextHolder.SecondaryTextMediaHolder(view);
      view = this.itemView;
      // The null, 2, null arguments follow the Kotlin default-argument form, where mask 2 selects
      // ImageMediaHolder's default for its second parameter.
      holders[1] = new ImageHolder.ImageMediaHolder(view, null, 2, null);
      view = this.itemView;
      holders[2] = new SelectableHolder.SelectableMediaHolder(view);
      List holderList = CollectionsKt.listOf(holders);
      return CompositeBinder.Companion.create(holderList);
   }

   @Override
   public void onBindItem(Object item, int position, SingleSelectViewHolder.SingleItemState state) {
      // The cast throws ClassCastException if the item is not a MediaItem.
      this.dispatchBind((MediaItem)item, position, state);
   }

   public void dispatchBind(MediaItem item, int position, SingleSelectViewHolder.SingleItemState state) {
      SelectionCollection<MediaItem, SingleSelectViewHolder.SingleItemState> adapter = this.getAdapter();
      // If the composite is null, binding is skipped without error.
      if (adapter != null) {
         adapter.bind(item, position, state);
      }

   }

   public final SelectionCollection<MediaItem, SingleSelectViewHolder.SingleItemState> getAdapter() {
      return (SelectionCollection)this.lazyAdapter$delegate.getValue();
   }

   public GridViewHolder(View itemView, View selectView, Function3 onItemClick, Function3 onSelectClick) {
      super(itemView, selectView, onItemClick, onSelectClick);
      // LazyKt.lazy uses synchronized initialization by default, so createDelegates runs at most
      // once per holder, even if getAdapter is called from several threads.
      this.lazyAdapter$delegate = LazyKt.lazy((Function0)(new Function0<SelectionCollection<MediaItem, SingleSelectViewHolder.SingleItemState>>() {
         @Override
         public final SelectionCollection<MediaItem, SingleSelectViewHolder.SingleItemState> invoke() {
            return GridViewHolder.this.createDelegates();
         }
      }));
   }
}
