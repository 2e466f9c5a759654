/*
 * A singleton DataFilter that accepts every MediaItem. Before accepting, it fills width and height
 * through MediaSizeFiller when either one is zero, changing the item as a side effect.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator;

import com.bytedance.creativex.mediaimport.preview.contract.DataFilter;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;

import kotlin.Metadata;

@Metadata
public final class SizeFallbackFilter implements DataFilter<MediaItem> {
   public static final SizeFallbackFilter INSTANCE = new SizeFallbackFilter();

   // Fills in missing dimensions; never filters an item out.
   @Override
   public boolean accept(MediaItem item) {
      // Both dimensions must be nonzero to skip filling; a zero height alone makes MediaSizeFiller
      // rewrite both width and height.
      if (item.getWidth() != 0 && item.getHeight() != 0) {
         return true;
      } else {
         MediaSizeFiller.fillItemSize(item);
         return true;
      }
   }
}
