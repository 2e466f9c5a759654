package com.bytedance.lighten.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bytedance.lighten.core.listener.BitmapLoadListener;
import com.bytedance.lighten.core.listener.ImageDisplayListener;
import com.bytedance.lighten.core.listener.ImageFetchListener;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * One image request: its urls, tried in order, where it is shown and how.
 */
public class ImageRequestBuilder {
    private final List<Uri> uris;
    private Context context;
    private ImageView imageView;
    private ImageDisplayTarget target;
    private CircleOptions circleOptions;
    private int placeholder;
    private int fadeDuration = -1;
    private boolean autoPlay;
    private ImageDisplayListener displayListener;
    private ResizeOptions resizeOptions;
    private int[] requestSize;
    private ScaleType scaleType;
    private boolean skipMemoryCache;
    private boolean autoRotate = true;
    private CacheChoice cacheChoice = CacheChoice.DEFAULT;
    private String customCacheName;
    private String callerId;
    private final List<LightenRequestListener> requestListeners = new ArrayList<>();
    private Bitmap.Config bitmapConfig;

    ImageRequestBuilder(List<Uri> uris) {
        this.uris = uris;
    }

    public ImageRequestBuilder with(Context context) {
        this.context = context;
        return this;
    }

    public ImageRequestBuilder into(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public ImageRequestBuilder intoTarget(ImageDisplayTarget target) {
        this.target = target;
        return this;
    }

    public ImageRequestBuilder circle(CircleOptions circleOptions) {
        this.circleOptions = circleOptions;
        return this;
    }

    /** Decodes the image at about this size in pixels instead of its full size. */
    public ImageRequestBuilder scaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public ImageRequestBuilder resize(int width, int height) {
        this.resizeOptions = new ResizeOptions(width, height);
        return this;
    }

    /** The size in pixels the image is shown at; it is decoded at this size unless resize says otherwise. */
    public ImageRequestBuilder requestSize(int width, int height) {
        return requestSize(new int[]{width, height});
    }

    /** Same as requestSize(size[0], size[1]); null clears it. */
    public ImageRequestBuilder requestSize(int[] size) {
        this.requestSize = size;
        return this;
    }

    private ResizeOptions decodeSize() {
        if (resizeOptions != null || requestSize == null || requestSize[0] <= 0 || requestSize[1] <= 0) {
            return resizeOptions;
        }
        return new ResizeOptions(requestSize[0], requestSize[1]);
    }

    /** Whether the decoded image stays out of the memory cache. */
    public ImageRequestBuilder skipMemoryCache(boolean skipMemoryCache) {
        this.skipMemoryCache = skipMemoryCache;
        return this;
    }

    /** Whether the image is turned as its file's rotation says; on by default. */
    public ImageRequestBuilder autoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;
        return this;
    }

    /** The disk cache of the request; a custom one is kept in the small-image cache. */
    public ImageRequestBuilder cacheChoice(CacheChoice cacheChoice) {
        this.cacheChoice = cacheChoice;
        return this;
    }

    /** Names the custom disk cache the request uses. */
    public ImageRequestBuilder customCacheName(String customCacheName) {
        this.customCacheName = customCacheName;
        this.cacheChoice = CacheChoice.CUSTOM;
        return this;
    }

    public String getCustomCacheName() {
        return customCacheName;
    }

    /** Tags the request for the pipeline's listeners; it is passed on as the caller context. */
    public ImageRequestBuilder callerId(String callerId) {
        this.callerId = callerId;
        return this;
    }

    /** Added to those told of the request's start, success and failure. */
    public ImageRequestBuilder requestListener(LightenRequestListener listener) {
        if (listener != null) {
            requestListeners.add(listener);
        }
        return this;
    }

    /** The config the image is decoded to; null keeps the loader's. */
    public ImageRequestBuilder bitmapConfig(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
        return this;
    }

    public ImageRequestBuilder placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /** How long the image fades in, in milliseconds; only a display target applies it. */
    public ImageRequestBuilder fadeDuration(int fadeDuration) {
        this.fadeDuration = fadeDuration;
        return this;
    }

    public int getFadeDuration() {
        return fadeDuration;
    }

    /** Whether an animated image plays as soon as it is shown; only a display target applies it. */
    public ImageRequestBuilder autoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public List<Uri> getUris() {
        return uris;
    }

    public Context getContext() {
        return context;
    }

    public CircleOptions getCircleOptions() {
        return circleOptions;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public ImageDisplayListener getDisplayListener() {
        return displayListener;
    }

    /** The Fresco requests of the urls, in order. */
    public ImageRequest[] toImageRequests() {
        ImageRequest[] requests = new ImageRequest[uris.size()];
        for (int i = 0; i < requests.length; i++) {
            requests[i] = newFrescoRequest(uris.get(i)).build();
        }
        return requests;
    }

    /** A Fresco request of the url in the chosen disk cache, decoded to the chosen config. */
    private com.facebook.imagepipeline.request.ImageRequestBuilder newFrescoRequest(Uri uri) {
        com.facebook.imagepipeline.request.ImageRequestBuilder builder =
                com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri)
                        .setCacheChoice(cacheChoice == CacheChoice.DEFAULT ? ImageRequest.CacheChoice.DEFAULT : ImageRequest.CacheChoice.SMALL);
        if (bitmapConfig != null) {
            builder.setImageDecodeOptions(ImageDecodeOptions.newBuilder().setBitmapConfig(bitmapConfig).build());
        }
        return builder;
    }

    /** Same as display(null). */
    public void display() {
        display(null);
    }

    /** Shows the image in the target or the view given before; the listener may be null. */
    public void display(ImageDisplayListener listener) {
        this.displayListener = listener;
        if (target != null) {
            target.display(this);
            return;
        }
        if (imageView == null) {
            return;
        }
        if (placeholder != 0) {
            imageView.setImageResource(placeholder);
        }
        if (scaleType != null) {
            imageView.setScaleType(scaleType == ScaleType.FOCUS_CROP ? ImageView.ScaleType.CENTER_CROP
                    : ImageView.ScaleType.valueOf(scaleType.name()));
        }
        decodeInto(0);
    }

    private void decodeInto(final int index) {
        final Uri uri = index < uris.size() ? uris.get(index) : Uri.EMPTY;
        if (index >= uris.size()) {
            if (displayListener != null) {
                displayListener.onImageFailed(uri, imageView, new IllegalStateException("no url to load"));
            }
            return;
        }
        com.facebook.imagepipeline.request.ImageRequestBuilder builder = newFrescoRequest(uri).setResizeOptions(decodeSize())
                .setRotationOptions(autoRotate ? RotationOptions.autoRotate() : RotationOptions.disableRotation());
        if (skipMemoryCache) {
            builder.disableMemoryCache();
        }
        final Object callerContext = callerId != null ? callerId : context;
        final String requestId = uri + "#" + System.identityHashCode(this);
        for (LightenRequestListener requestListener : requestListeners) {
            requestListener.onRequestStart(uri, this, callerContext, requestId, false);
        }
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(builder.build(), callerContext);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                for (LightenRequestListener requestListener : requestListeners) {
                    requestListener.onRequestSuccess(uri, ImageRequestBuilder.this, requestId, false);
                }
                if (bitmap == null) {
                    return;
                }
                // The pipeline's bitmap is released after this call; the view keeps a copy.
                Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                imageView.setImageDrawable(toDrawable(copy));
                if (displayListener != null) {
                    displayListener.onFinalImageSet(uri, imageView, new ImageInfo(copy.getWidth(), copy.getHeight()), null);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
                for (LightenRequestListener requestListener : requestListeners) {
                    requestListener.onRequestFailure(uri, ImageRequestBuilder.this, requestId, source.getFailureCause(), false);
                }
                if (index + 1 < uris.size()) {
                    decodeInto(index + 1);
                } else if (displayListener != null) {
                    displayListener.onImageFailed(uri, imageView, source.getFailureCause());
                }
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    private Drawable toDrawable(Bitmap bitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
        if (circleOptions != null) {
            if (circleOptions.roundAsCircle) {
                drawable.setCircular(true);
            } else {
                drawable.setCornerRadius(circleOptions.cornersRadius);
            }
        }
        return drawable;
    }

    /** Loads the first url into the disk cache, without a view; the listener may be null. */
    public void fetch(final ImageFetchListener listener) {
        final Uri uri = uris.isEmpty() ? Uri.EMPTY : uris.get(0);
        DataSource<Void> dataSource = Fresco.getImagePipeline().prefetchToDiskCache(newFrescoRequest(uri).build(), context);
        dataSource.subscribe(new BaseDataSubscriber<Void>() {
            @Override
            protected void onNewResultImpl(DataSource<Void> source) {
                if (source.isFinished() && listener != null) {
                    listener.onCompleted(uri);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<Void> source) {
                if (listener != null) {
                    listener.onFailed(uri, source.getFailureCause());
                }
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Decodes the first url to a bitmap, without a view, and hands the listener a copy of it on
     * the main thread; the listener may be null.
     */
    public void fetchBitmap(final BitmapLoadListener listener) {
        final Uri uri = uris.isEmpty() ? Uri.EMPTY : uris.get(0);
        com.facebook.imagepipeline.request.ImageRequestBuilder builder = newFrescoRequest(uri)
                        .setRotationOptions(autoRotate ? RotationOptions.autoRotate() : RotationOptions.disableRotation());
        if (decodeSize() != null) {
            builder.setResizeOptions(decodeSize());
        }
        if (skipMemoryCache) {
            builder.disableMemoryCache();
        }
        if (listener != null) {
            listener.onStart();
        }
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(builder.build(), context);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (listener == null) {
                    return;
                }
                if (bitmap == null) {
                    listener.onFailed(new IllegalStateException("no bitmap decoded from " + uri));
                    return;
                }
                // The pipeline's bitmap is released after this call; the listener gets a copy.
                listener.onCompleted(bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false));
            }

            @Override
            public void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> source) {
                if (listener != null) {
                    listener.onProgress(source.getProgress());
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
                if (listener != null) {
                    listener.onFailed(source.getFailureCause());
                }
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
