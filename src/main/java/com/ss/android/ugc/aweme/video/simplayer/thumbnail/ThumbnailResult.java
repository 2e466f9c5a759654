package com.ss.android.ugc.aweme.video.simplayer.thumbnail;

import android.graphics.Bitmap;

/**
 * The preview frame of a position in a video, cut from its thumbnail sheet; null when the sheet
 * is not downloaded yet.
 */
public class ThumbnailResult {
    public Bitmap bitmap;
}
