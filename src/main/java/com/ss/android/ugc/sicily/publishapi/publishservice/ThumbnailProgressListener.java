/*
 * Callback pair: an int progress value and a Bitmap thumbnail.
 */
package com.ss.android.ugc.sicily.publishapi.publishservice;

import android.graphics.Bitmap;

public interface ThumbnailProgressListener {
    void onProgress(int progress);

    void onThumbnail(Bitmap bitmap);
}
