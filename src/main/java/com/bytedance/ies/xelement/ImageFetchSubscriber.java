package com.bytedance.ies.xelement;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

public final class ImageFetchSubscriber extends com.facebook.imagepipeline.f.b_2 {
    public final LynxLottieView.BitmapLoadCallback callback;
    public final CountDownLatch latch;
    public final com.facebook.b.c_2 dataSource;

    public ImageFetchSubscriber(LynxLottieView.BitmapLoadCallback callback, CountDownLatch latch, com.facebook.b.c_2 dataSource) {
        super();
        this.callback = callback;
        this.latch = latch;
        this.dataSource = dataSource;
    }

    @Override
    public void a(com.facebook.b.c_2<com.facebook.common.h.a_2<com.facebook.imagepipeline.j.c_2>> aVar) {
        this.callback.onFailure();
        if (aVar != null) {
            aVar.h();
        }
        this.latch.countDown();
    }

    @Override
    public void a(Bitmap bitmap) {
        if (this.dataSource.b() && bitmap != null) {
            this.callback.onSuccess(bitmap);
            com.facebook.b.c_2 source = this.dataSource;
            if (source != null) {
                source.h();
            }
        }
        this.latch.countDown();
    }
}
