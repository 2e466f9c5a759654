/*
 * Writes width and height onto a MediaItem in place and picks the source by media type. Videos are
 * measured from their URI string through MediaMetaInfoReader; other media go through
 * MediaSizeProvider. SizeFallbackFilter calls it for items whose width or height is zero.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator;

import com.bytedance.creativex.mediaimport.format.FeatureFlags;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaItemUtilsKt;
import com.ss.android.ugc.aweme.tools.MediaSizeProvider;
import com.ss.android.ugc.aweme.utils.MediaMetaInfoReader;
import com.ss.android.ugc.tools.ToolsContextProvider;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class MediaSizeFiller {
   // Reads the media's dimensions and stores them on the item.
   public static final void fillItemSize(MediaItem item) {
      if (MediaItemUtilsKt.isVideo(item)) {
         // The returned array is read as width at index 0 and height at index 1.
         int[] size = MediaMetaInfoReader.getVideoSize(item.getUri().toString(), 3);
         item.setWidth(size[0]);
         item.setHeight(size[1]);
      } else {
         Pair<Integer, Integer> size;
         // With the feature flag on, the size is read from the item's URI using the tools context;
         // with it off, the size is looked up by display name.
         if (FeatureFlags.isEnabled()) {
            size = MediaSizeProvider.getSize(ToolsContextProvider.getContext(), item.getUri());
         } else {
            size = MediaSizeProvider.getSize(item.getDisplayName());
         }

         // The Pair components are unboxed as width first, then height.
         item.setWidth(((Number)size.component1()).intValue());
         item.setHeight(((Number)size.component2()).intValue());
      }

   }
}
