/*
 * Callback interface that receives a Bitmap once it is ready.
 */
package com.ss.android.ugc.aweme.im.sdk;

import android.graphics.Bitmap;

import kotlin.Metadata;

@Metadata
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
