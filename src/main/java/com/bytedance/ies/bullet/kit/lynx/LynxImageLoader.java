/*
 * Loads one image by trying the processors in list order. Each processor gets the request through
 * onRender together with a callback. The first non-null result goes to onSuccess. A null result or
 * a thrown exception moves on to the next processor, and once none remain, the last error goes to
 * onFailure. The only state shared across attempts is the single iterator passed between
 * processFrom and retryOrFail.
 */
package com.bytedance.ies.bullet.kit.lynx;

import com.bytedance.ies.bullet.builder.BulletContext;
import com.bytedance.ies.bullet.service.base.lifecycle.BulletLifecycle;

import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@Metadata
public final class LynxImageLoader {
    public final BulletContext loaderConfig;
    public final List<BulletLifecycle> processors;

    /**
     * @param config     Lynx Config
     * @param processors registered Lynx clients, tried in order until one loads the image
     */
    public LynxImageLoader(BulletContext config, List<? extends BulletLifecycle> processors) {
        loaderConfig = config;
        // Unchecked cast of the read-only wildcard list; the loader only reads from it.
        this.processors = (List<BulletLifecycle>) processors;
    }

    public final void loadImage(
            LynxImageInfo imageInfo,
            Function1<Object, Unit> onSuccess,
            Function1<? super Throwable, Unit> onFailure) {
        // With an empty processor list, onFailure is called at once and no processor is asked.
        Iterator iterator = processors.iterator();
        if (iterator.hasNext()) {
            processFrom(iterator, imageInfo, onSuccess, onFailure);
            return;
        }
        onFailure.invoke(
                new Throwable("None of ILynxClientDelegate processor for image " + imageInfo.src));
    }

    private final void processFrom(
            Iterator<? extends BulletLifecycle> iterator,
            LynxImageInfo imageInfo,
            Function1<Object, Unit> onSuccess,
            Function1<? super Throwable, Unit> onFailure) {
        // Advances the shared iterator, so callers must check hasNext first; both loadImage and
        // retryOrFail do.
        BulletLifecycle processor = iterator.next();
        try {
            processor.onRender(
                    loaderConfig,
                    imageInfo.context,
                    imageInfo.cacheKey,
                    imageInfo.src,
                    imageInfo.width,
                    imageInfo.height,
                    imageInfo.transformer,
                    new Function2() {
                        @Override
                        public Object invoke(Object result, Object error) {
                            onResult(result, (Throwable) error);
                            return Unit.INSTANCE;
                        }

                        public final void onResult(
                                Object object, final Throwable throwable) {
                            // A null result counts as a failure even when the processor reports no
                            // error.
                            if (object != null) {
                                onSuccess.invoke(object);
                                return;
                            }
                            // When no error was supplied, an IllegalStateException stands in as
                            // the reason passed on.
                            retryOrFail(
                                    iterator,
                                    imageInfo,
                                    onSuccess,
                                    onFailure,
                                    (throwable != null
                                            ? throwable
                                            : new IllegalStateException(
                                                    "loadImage failed, Bitmap is null")));
                        }
                    });
        } catch (Exception e) {
            // An exception thrown directly by onRender is handled the same way as a failure
            // reported through the callback.
            retryOrFail(iterator, imageInfo, onSuccess, onFailure, e);
        }
    }

    public final void retryOrFail(
            Iterator<? extends BulletLifecycle> iterator,
            LynxImageInfo imageInfo,
            Function1<Object, Unit> onSuccess,
            Function1<? super Throwable, Unit> onFailure,
            Throwable throwable) {
        // Earlier errors are dropped: with processors A and B, if A fails with X and B fails with
        // Y, onFailure receives only Y.
        if (iterator.hasNext()) {
            processFrom(iterator, imageInfo, onSuccess, onFailure);
        } else {
            onFailure.invoke(throwable);
        }
    }
}
