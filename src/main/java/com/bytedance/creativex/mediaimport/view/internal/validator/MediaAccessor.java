/*
 * An interface that lets rules read the dimensions, id, path value and URI of any item type.
 * MediaItemAccessor is the MediaItem implementation and is exposed as DEFAULT_ACCESSOR. RatioRule
 * implements this interface so that its evaluate can read width and height without knowing the
 * item type.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator;

import android.net.Uri;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaItemUtilsKt;

import kotlin.Metadata;

@Metadata
public interface MediaAccessor<DATA> {
   MediaAccessor.MediaItemAccessor DEFAULT_ACCESSOR = MediaAccessor.MediaItemAccessor.INSTANCE;

   String getPath(DATA data);

   int getHeight(DATA data);

   String getId(DATA data);

   Uri getUri(DATA data);

   int getWidth(DATA data);

   boolean isSizeMissing(DATA data);

   @Metadata
   public static final class MediaItemAccessor implements MediaAccessor<MediaItem> {
      public static final MediaAccessor.MediaItemAccessor INSTANCE = new MediaAccessor.MediaItemAccessor();

      @Override
      public boolean isSizeMissing(MediaItem data) {
         // Reports the size as missing for every video item, whatever width and height the item
         // currently stores.
         return MediaItemUtilsKt.isVideo(data);
      }

      @Override
      public int getWidth(MediaItem data) {
         return data.getWidth();
      }

      @Override
      public int getHeight(MediaItem data) {
         return data.getHeight();
      }

      @Override
      public String getId(MediaItem data) {
         // The id is the display name, so two items with equal display names get the same id.
         return data.getDisplayName();
      }

      @Override
      public String getPath(MediaItem data) {
         // Returns the result of MediaItemUtilsKt.formatDuration for the item rather than a field
         // read directly from it.
         return MediaItemUtilsKt.formatDuration(data);
      }

      @Override
      public Uri getUri(MediaItem data) {
         return data.getUri();
      }
   }
}
