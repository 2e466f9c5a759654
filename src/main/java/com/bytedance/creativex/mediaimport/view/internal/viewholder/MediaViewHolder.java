/*
 * A multi-select media cell that binds a MediaItem through a lazily built composite of six part
 * holders: text, image, scale, selectable item, badge and toggle. A Config of image options is
 * built with every default, then passed to the optional configurator in the constructor before the
 * composite exists. Binding runs from onBindItem through dispatchBind to the composite's bind.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewholder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.SelectionCollection;
import com.bytedance.creativex.mediaimport.view.internal.SelectionState;
import com.bytedance.creativex.mediaimport.view.internal.base.MultiSelectViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.holder.BadgeHolder;
import com.bytedance.creativex.mediaimport.view.internal.holder.CompositeBinder;
import com.bytedance.creativex.mediaimport.view.internal.holder.BindableViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.holder.ScaleHolder;
import com.bytedance.creativex.mediaimport.view.internal.holder.SelectableItemHolder;
import com.bytedance.creativex.mediaimport.view.internal.holder.TextHolder;
import com.bytedance.creativex.mediaimport.view.internal.holder.ToggleHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class MediaViewHolder extends MultiSelectViewHolder {
   public final Lazy lazyAdapter$delegate;
   /**
    * Mask 127 sets all seven low bits, so every field takes its default: enabled true, RGB_565,
    * the constant placeholder, thumbSize 10, CENTER_CROP, cropEnabled false and DEFAULT_SIZER.
    * This initializer runs after the superclass constructor and before the constructor body, so
    * config exists when the configurator runs.
    */
   public final MediaViewHolder.Config config = new MediaViewHolder.Config(false, (Bitmap.Config)null, 0, 0, (ImageView.ScaleType)null, false, (Function2)null, 127, (DefaultConstructorMarker)null);

   public SelectionCollection<MediaItem, MultiSelectViewHolder.ItemState> createDelegates() {
      CompositeBinder.Companion companion = CompositeBinder.Companion;
      // DraweeItemHolder receives this holder's Config instance, the same one the configurator was
      // given.
      return companion.create((java.util.List) CollectionsKt.listOf(new Object[]{new TextHolder.TextMediaHolder(this.itemView), new BindableViewHolder.DraweeItemHolder(this.itemView, this.config), new ScaleHolder.ScaleMediaHolder(this.itemView), new SelectableItemHolder.MediaItemHolder(this.itemView), new BadgeHolder.BadgeMediaHolder(this.itemView), new ToggleHolder.ToggleMediaHolder(this.itemView)}));
   }

   @Override
   public void onBindItem(Object item, int position, MultiSelectViewHolder.ItemState state) {
      // The cast throws ClassCastException if the item is not a MediaItem.
      this.dispatchBind((MediaItem)item, position, state);
   }

   public void dispatchBind(MediaItem item, int position, MultiSelectViewHolder.ItemState state) {
      SelectionCollection<MediaItem, MultiSelectViewHolder.ItemState> adapter = this.getAdapter();
      // If the composite is null, binding is skipped without error.
      if (adapter != null) {
         adapter.bind(item, position, state);
      }

   }

   public final SelectionCollection<MediaItem, MultiSelectViewHolder.ItemState> getAdapter() {
      return (SelectionCollection)this.lazyAdapter$delegate.getValue();
   }

   public MediaViewHolder(View itemView, View selectView, Function3<? super MediaItem, ? super Integer, ? super SelectionState, Unit> onItemClick, Function3<? super MediaItem, ? super Integer, ? super SelectionState, Unit> onSelectClick, Function1<? super MediaViewHolder.Config, Unit> configurator) {
      super(itemView, selectView, onItemClick, onSelectClick);
      // The configurator is optional; when it is null, all defaults stay. Otherwise it can change
      // config's public fields in place.
      if (configurator != null) {
         configurator.invoke(this.config);
      }

      // The composite is built on the first getAdapter call, after configuration has finished, so
      // createDelegates reads the configured object.
      this.lazyAdapter$delegate = LazyKt.lazy((Function0)(new Function0<SelectionCollection<MediaItem, MultiSelectViewHolder.ItemState>>() {
         @Override
         public final SelectionCollection<MediaItem, MultiSelectViewHolder.ItemState> invoke() {
            return MediaViewHolder.this.createDelegates();
         }
      }));
   }

   @Metadata
   public static class Config {
      public Bitmap.Config bitmapConfig;
      public boolean cropEnabled;
      public boolean enabled;
      public int placeholderRes;
      public Function2<? super Integer, ? super Integer, Pair<Integer, Integer>> sizer;
      public ImageView.ScaleType scaleType;
      public int thumbSize;

      public Config(boolean enabled, Bitmap.Config bitmapConfig, int placeholderRes, int thumbSize, ImageView.ScaleType scaleType, boolean cropEnabled, Function2<? super Integer, ? super Integer, Pair<Integer, Integer>> sizer) {
         this.enabled = enabled;
         this.bitmapConfig = bitmapConfig;
         this.placeholderRes = placeholderRes;
         this.thumbSize = thumbSize;
         this.scaleType = scaleType;
         this.cropEnabled = cropEnabled;
         this.sizer = sizer;
      }

      // Kotlin default-argument constructor: each set bit of mask selects the default for that parameter.
      public Config(boolean enabled, Bitmap.Config bitmapConfig, int placeholderRes, int thumbSize, ImageView.ScaleType scaleType, boolean cropEnabled, Function2 sizer, int mask, DefaultConstructorMarker marker) {
         // For example, mask 8 | 16 = 24 keeps the passed enabled, bitmapConfig, placeholderRes,
         // cropEnabled and sizer, but uses thumbSize 10 and CENTER_CROP.
         this((mask & 1) != 0 ? true : enabled,
                 (mask & 2) != 0 ? Bitmap.Config.RGB_565 : bitmapConfig,
                 (mask & 4) != 0 ? 2131232812 : placeholderRes,
                 (mask & 8) != 0 ? 10 : thumbSize,
                 (mask & 16) != 0 ? ImageView.ScaleType.CENTER_CROP : scaleType,
                 (mask & 32) != 0 ? false : cropEnabled,
                 (mask & 64) != 0 ? DefaultSizing.DEFAULT_SIZER : sizer);
      }

      public Config() {
         // Mask 127 makes every argument given here be ignored, so the no-arg Config gets enabled
         // true and the other defaults listed above.
         this(false, (Bitmap.Config)null, 0, 0, (ImageView.ScaleType)null, false, (Function2)null, 127, (DefaultConstructorMarker)null);
      }
   }
}
