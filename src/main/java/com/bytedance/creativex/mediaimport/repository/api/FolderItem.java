/*
 * Parcelable folder of media with a name, a path, and its items as all, image and video lists.
 */
package com.bytedance.creativex.mediaimport.repository.api;

import android.os.Parcelable;

import java.util.List;

public interface FolderItem extends Parcelable {
    List<MediaItem> getAllItems();

    List<MediaItem> getImageItems();

    String getName();

    String getPath();

    List<MediaItem> getVideoItems();
}
