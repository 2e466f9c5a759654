/*
 * Fresco subscriber that turns one decoded-image fetch into a single callback and releases the
 * thread waiting in LynxLottieView.fetchImageBitmap. Each result or failure counts the shared
 * one-count latch down, so the waiting thread wakes on whichever arrives first.
 */
package com.bytedance.ies.xelement;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

public final class ImageFetchSubscriber extends com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber {
    public final LynxLottieView.BitmapLoadCallback callback;
    public final CountDownLatch latch;
    public final com.facebook.datasource.DataSource dataSource;

    public ImageFetchSubscriber(LynxLottieView.BitmapLoadCallback callback, CountDownLatch latch, com.facebook.datasource.DataSource dataSource) {
        super();
        this.callback = callback;
        this.latch = latch;
        this.dataSource = dataSource;
    }

    @Override
    public void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> aVar) {
        this.callback.onFailure();
        if (aVar != null) {
            aVar.close();
        }
        this.latch.countDown();
    }

    @Override
    public void onNewResultImpl(Bitmap bitmap) {
        // Success is reported only once the source has finished and produced a bitmap; the latch
        // is counted down either way, so an unfinished result also ends the wait.
        if (this.dataSource.isFinished() && bitmap != null) {
            this.callback.onSuccess(bitmap);
            com.facebook.datasource.DataSource source = this.dataSource;
            if (source != null) {
                source.close();
            }
        }
        this.latch.countDown();
    }
}
