package com.bytedance.creativex.mediaimport.repository.api;

import android.os.Parcelable;

/**
 * Width and height can be changed in place through setters. Rotation is instead applied through
 * withRotation, which returns an item.
 */
public interface MediaItem extends Parcelable, MediaIdentity {
    /**
     * When the media was added or last changed, whichever is later, in seconds.
     */
    long getDate();

    long getDuration();

    String getPath();

    String getFileName();

    String getFilePath();

    int getHeight();

    MediaType getMediaType();

    int getRotation();

    long getSize();

    String getTitle();

    int getWidth();

    MediaItem withRotation(int i);

    void setHeight(int i);

    void setWidth(int i);
}
