/*
 * Exposes a decoded Bitmap, held as a Fresco closeable reference, as a Lighten ImageResult.
 */
package com.bytedance.lighten.loader;

import android.graphics.Bitmap;

import com.bytedance.lighten.core.listener.ImageResult;

public class BitmapResult implements ImageResult {
    public com.facebook.common.references.CloseableReference<Bitmap> bitmapReference;
}
