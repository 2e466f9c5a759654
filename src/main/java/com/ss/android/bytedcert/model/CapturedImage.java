package com.ss.android.bytedcert.model;

import android.graphics.Bitmap;
import android.media.ExifInterface;

/**
 * A photo taken on an identity page, with the EXIF data of the original (null when it had none).
 */
public class CapturedImage {
    public final Bitmap bitmap;
    public final ExifInterface exif;

    public CapturedImage(Bitmap bitmap, ExifInterface exif) {
        this.bitmap = bitmap;
        this.exif = exif;
    }
}
