/*
 * Loads images for the IM screens through Fresco or Lighten, and answers disk-cache questions
 * about them. Callers fill an ImageLoadConfig, directly or through ImageLoadBuilder, and hand it
 * to displayWithFresco. That method moves to the main thread, applies the drawee hierarchy, builds
 * requests through buildRequests, buildRequest and buildImageRequest, and installs a controller
 * with the right listener; displayWithLighten is the Lighten counterpart. Requests from
 * buildImageRequest carry pipelineListener and Lighten loads carry lightenListener, so
 * ImagePerfReporter sees both paths. The cache-choice chain (autoPlay, then autoRotate, then the
 * IM-cache flag) recurs in buildImageRequest, isInDiskCache, saveToLocal and displayWithLighten,
 * so lookups consult the cache a matching load would use.
 */
package com.ss.android.ugc.aweme.im.sdk.fresco;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.CacheChoice;
import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.core.ImageRequestBuilder;
import com.bytedance.lighten.core.LightenRequestListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.storage.SaveDirProvider;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.UrlUtils;
import com.ss.android.ugc.aweme.base.model.ImageSourceModel;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.im.sdk.abtest.CachedIntSetting;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatThreadUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.perf.ImageLoadMonitorViewModel;
import com.ss.android.ugc.aweme.im.sdk.perf.ImageMonitorProvider;
import com.ss.android.ugc.aweme.im.sdk.perf.ImagePerfProvider;
import com.ss.android.ugc.aweme.im.sdk.perf.ImagePerfReporter;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.service.FrescoImCacheConfig;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.video.VideoConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class ImFrescoHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared instance the static entry points use to reach the instance helpers. All fields are
     * static, so every caller shares the same state.
     */
    public static final ImFrescoHelper INSTANCE = new ImFrescoHelper();

    /**
     * Registered on every Lighten load in displayWithLighten, after any per-config listener. It
     * marks the start, removes the request on success or failure, and passes the ultimate producer
     * outcome to ImagePerfReporter. Each callback does nothing when ImagePerfProvider returns no
     * reporter.
     */
    public static final LightenRequestListener lightenListener = new LightenRequestListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onUltimateProducerReached(final String requestId, final String extra,
                                              final boolean successful) {
            if (PatchProxy.proxy(new Object[]{requestId, extra, new Byte(successful ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, 16445).isSupported) {
                return;
            }
            final ImagePerfReporter reporter = ImagePerfProvider.getReporter();
            if (reporter != null) {
                reporter.recordRequestEnd(requestId, extra, successful);
            }
        }

        @Override
        public void onRequestSuccess(final Uri uri, final ImageRequestBuilder request,
                                     final String requestId, final boolean isPrefetch) {
            if (PatchProxy.proxy(new Object[]{uri, request, requestId, new Byte(isPrefetch ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, 16447).isSupported) {
                return;
            }
            final ImagePerfReporter reporter = ImagePerfProvider.getReporter();
            if (reporter != null) {
                reporter.removeRequest(uri, requestId);
            }
        }

        @Override
        public void onRequestFailure(final Uri uri, final ImageRequestBuilder request,
                                     final String requestId, final Throwable throwable, final boolean isPrefetch) {
            if (PatchProxy.proxy(new Object[]{uri, request, requestId, throwable,
                    new Byte(isPrefetch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16448).isSupported) {
                return;
            }
            final ImagePerfReporter reporter = ImagePerfProvider.getReporter();
            if (reporter != null) {
                reporter.removeRequest(uri, requestId);
            }
        }

        // Cancellation is not passed to the reporter; only success and failure call removeRequest.
        @Override
        public void onRequestCancellation(final String requestId) {
        }

        @Override
        public void onRequestStart(final Uri uri, final ImageRequestBuilder request,
                                   final Object callerContext, final String requestId, final boolean isPrefetch) {
            if (PatchProxy.proxy(new Object[]{uri, request, callerContext, requestId,
                    new Byte(isPrefetch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16446).isSupported) {
                return;
            }
            final ImagePerfReporter reporter = ImagePerfProvider.getReporter();
            if (reporter != null) {
                reporter.recordRequestStart(uri, requestId);
            }
        }
    };

    /**
     * Set on each ImageRequestBuilder that buildImageRequest creates. It mirrors lightenListener
     * for the Fresco path, taking the URI from the request's source URI. A null request is
     * reported with a null URI instead of throwing.
     */
    public static final com.facebook.imagepipeline.listener.BaseRequestListener pipelineListener = new com.facebook.imagepipeline.listener.BaseRequestListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onRequestSuccess(final com.facebook.imagepipeline.request.ImageRequest request,
                      final String requestId, final boolean isPrefetch) {
            if (PatchProxy.proxy(new Object[]{request, requestId, new Byte(isPrefetch ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, 16460).isSupported) {
                return;
            }
            final ImagePerfReporter reporter = ImagePerfProvider.getReporter();
            if (reporter != null) {
                reporter.removeRequest(request != null ? request.getSourceUri() : null, requestId);
            }
        }

        @Override
        public void onRequestFailure(final com.facebook.imagepipeline.request.ImageRequest request,
                      final String requestId, final Throwable throwable, final boolean isPrefetch) {
            if (PatchProxy.proxy(new Object[]{request, requestId, throwable,
                    new Byte(isPrefetch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16459).isSupported) {
                return;
            }
            final ImagePerfReporter reporter = ImagePerfProvider.getReporter();
            if (reporter != null) {
                reporter.removeRequest(request != null ? request.getSourceUri() : null, requestId);
            }
        }

        @Override
        public void onRequestStart(final com.facebook.imagepipeline.request.ImageRequest request,
                      final Object callerContext, final String requestId, final boolean isPrefetch) {
            if (PatchProxy.proxy(new Object[]{request, callerContext, requestId,
                    new Byte(isPrefetch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16461).isSupported) {
                return;
            }
            final ImagePerfReporter reporter = ImagePerfProvider.getReporter();
            if (reporter != null) {
                reporter.recordRequestStart(request != null ? request.getSourceUri() : null, requestId);
            }
        }

        @Override
        public void onUltimateProducerReached(final String requestId, final String producerName,
                      final boolean successful) {
            if (PatchProxy.proxy(new Object[]{requestId, producerName, new Byte(successful ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, 16458).isSupported) {
                return;
            }
            final ImagePerfReporter reporter = ImagePerfProvider.getReporter();
            if (reporter != null) {
                reporter.recordRequestEnd(requestId, producerName, successful);
            }
        }
    };

    public static void loadFrescoImage(final SimpleDraweeView target, final ImageSourceModel source) {
        if (PatchProxy.proxy(new Object[]{target, source}, null, changeQuickRedirect, true, 16487).isSupported) {
            return;
        }
        // A null target, source or source type loads nothing, and so does a type that falls to the
        // default branch.
        if (target == null || source == null || source.type == null) {
            return;
        }
        switch (source.type) {
            case RES_ID:
                displayWithFresco(new ImageLoadBuilder(target).res(source.getResId()).config);
                break;
            case URL_MODEL:
                displayWithFresco(new ImageLoadBuilder(target).urlModel(source.getUrlModel()).config);
                break;
            case URL:
                // Only the plain-URL case forces ARGB_8888. A URL_MODEL source leaves bitmapConfig
                // unset, which displayWithFresco turns into RGB_565. A RES_ID source goes through
                // setImageURI, where no bitmap config applies.
                displayWithFresco(new ImageLoadBuilder(target).url(source.getUrl())
                        .bitmapConfig(Bitmap.Config.ARGB_8888)
                        .config);
                break;
            default:
                break;
        }
    }

    public static void loadImageFromUrl(final SimpleDraweeView target, final String uri) {
        if (PatchProxy.proxy(new Object[]{target, uri}, null, changeQuickRedirect, true, 16483).isSupported) {
            return;
        }
        if (target == null) {
            return;
        }
        // autoRotate is taken from userFrescoImPrivateCache. In buildImageRequest a true
        // autoRotate selects the private-cache branch, so this flag also decides which cache the
        // load uses.
        displayWithFresco(new ImageLoadBuilder(target)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .autoRotate(ImSdkCore.getInstance().getProxy().userFrescoImPrivateCache())
                .fadeIn(true)
                .url(uri)
                .config);
    }

    public static void loadImageFromModel(final SimpleDraweeView target, final UrlModel model) {
        if (PatchProxy.proxy(new Object[]{target, model}, null, changeQuickRedirect, true, 16472).isSupported) {
            return;
        }
        if (target == null) {
            return;
        }
        // Same setup as loadImageFromUrl but with a UrlModel. A model whose list is null or empty
        // matches no load branch in displayWithFresco.
        displayWithFresco(new ImageLoadBuilder(target)
                .urlModel(model)
                .autoRotate(ImSdkCore.getInstance().getProxy().userFrescoImPrivateCache())
                .fadeIn(true)
                .config);
    }

    /**
     * A null model, or one with a null or empty url list, shows the default avatar drawable.
     */
    public static void bindAvatar(final SimpleDraweeView target, final UrlModel model) {
        // Unlike the other entry points, this overload has no PatchProxy check. It fills the
        // config directly instead of going through ImageLoadBuilder.
        final ImageLoadConfig config = new ImageLoadConfig(target);
        config.fadeIn = true;
        config.autoRotate = ImSdkCore.getInstance().getProxy().userFrescoImPrivateCache();
        if (model == null || model.getUrlList() == null || model.getUrlList().size() == 0) {
            config.res = R.drawable.im_default_useravatar;
        } else {
            config.urlModel = model;
        }
        displayWithFresco(config);
    }

    /**
     * An empty url shows the default avatar drawable.
     */
    public static void bindAvatar(final SimpleDraweeView target, final String url) {
        // As in the UrlModel overload, there is no PatchProxy check. fadeIn true also makes
        // applyHierarchy use the default avatar as the failure image.
        final ImageLoadConfig config = new ImageLoadConfig(target);
        config.fadeIn = true;
        config.autoRotate = ImSdkCore.getInstance().getProxy().userFrescoImPrivateCache();
        if (url == null || url.length() == 0) {
            config.res = R.drawable.im_default_useravatar;
        } else {
            config.url = url;
        }
        displayWithFresco(config);
    }

    public static void bindAvatar(final AvatarImageView target, final SessionRequest request) {
        if (PatchProxy.proxy(new Object[]{target, request}, null, changeQuickRedirect, true, 16476).isSupported) {
            return;
        }
        // The payload decides the source. Null, or a UrlModel with no urls, gives the default
        // avatar; a UrlModel with urls loads them; an ImageSourceModel is mapped by its type. Any
        // other payload type sets no source on the config.
        final ImageLoadConfig config = new ImageLoadConfig(target);
        config.fadeIn = true;
        Object payload = request.payload;
        config.autoRotate = ImSdkCore.getInstance().getProxy().userFrescoImPrivateCache();
        if (payload == null) {
            config.res = R.drawable.im_default_useravatar;
        } else if (payload instanceof UrlModel) {
            final UrlModel urlModel = (UrlModel) payload;
            if (urlModel.getUrlList() == null || urlModel.getUrlList().size() == 0) {
                config.res = R.drawable.im_default_useravatar;
            } else {
                config.urlModel = urlModel;
            }
        } else if (payload instanceof ImageSourceModel) {
            final ImageSourceModel imageSourceModel = (ImageSourceModel) payload;
            if (imageSourceModel.type != null) {
                switch (imageSourceModel.type) {
                    case RES_ID:
                        config.res = imageSourceModel.getResId();
                        break;
                    case URL_MODEL:
                        // Only this ImageSourceModel case falls back to the default avatar on an
                        // empty list. RES_ID and URL sources are used exactly as given.
                        if (imageSourceModel.getUrlModel().getUrlList() == null
                                || imageSourceModel.getUrlModel().getUrlList().size() == 0) {
                            config.res = R.drawable.im_default_useravatar;
                        } else {
                            config.urlModel = imageSourceModel.getUrlModel();
                        }
                        break;
                    case URL:
                        config.url = imageSourceModel.getUrl();
                        break;
                    default:
                        break;
                }
            }
        }
        displayWithFresco(config);
        // The content description is set after the load is started, and only when the request key
        // is non-empty. Otherwise the view keeps its current description.
        final String accessibilityContext = request.getKey();
        if (!TextUtils.isEmpty(accessibilityContext)) {
            AccessibilityUtils.setContentDescription(target, accessibilityContext);
        }
    }

    // Default-argument bridge: bit 0x20 clears autoRotate, bit 0x40 clears retry.
    public static com.facebook.imagepipeline.request.ImageRequest[] buildRequests(final ImFrescoHelper helper, final UrlModel model,
                                                                   final com.facebook.imagepipeline.common.Priority priority,
                                                                   final Bitmap.Config bitmapConfig,
                                                                   final com.facebook.imagepipeline.common.ResizeOptions resize,
                                                                   final com.facebook.imagepipeline.request.Postprocessor decodeOptions,
                                                                   final boolean autoRotate, final boolean retry,
                                                                   final int mask, final Object ignored) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{helper, model, priority, bitmapConfig, resize,
                decodeOptions, new Byte(autoRotate ? (byte) 1 : (byte) 0), new Byte(retry ? (byte) 1 : (byte) 0),
                new Integer(mask), ignored}, null, changeQuickRedirect, true, 16462);
        if (result.isSupported) {
            return (com.facebook.imagepipeline.request.ImageRequest[]) result.result;
        }
        // Example: prefetch passes mask 96 (0x20 | 0x40), which forces both autoRotate and retry
        // to false whatever the arguments say. Mask 0 passes both through unchanged.
        return helper.buildRequests(model, priority, bitmapConfig, resize, decodeOptions,
                (mask & 0x20) != 0 ? false : autoRotate, (mask & 0x40) != 0 ? false : retry);
    }

    private com.facebook.imagepipeline.request.ImageRequest[] buildRequests(final UrlModel model,
                                                             final com.facebook.imagepipeline.common.Priority priority,
                                                             final Bitmap.Config bitmapConfig,
                                                             final com.facebook.imagepipeline.common.ResizeOptions resize,
                                                             final com.facebook.imagepipeline.request.Postprocessor decodeOptions,
                                                             final boolean autoRotate, final boolean retry) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model, priority, bitmapConfig, resize, decodeOptions,
                new Byte(autoRotate ? (byte) 1 : (byte) 0), new Byte(retry ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 16471);
        if (result.isSupported) {
            return (com.facebook.imagepipeline.request.ImageRequest[]) result.result;
        }
        // A null model or url list gives an empty array rather than null, so callers only need to
        // test length.
        if (model == null || model.getUrlList() == null) {
            return new com.facebook.imagepipeline.request.ImageRequest[0];
        }
        final List<com.facebook.imagepipeline.request.ImageRequest> requests = new ArrayList<>();
        for (final String url : model.getUrlList()) {
            if (url == null || url.length() == 0) {
                continue;
            }
            // Mask 64 (0x40) clears autoPlay, so list requests never take the autoPlay cache
            // branch. autoRotate and retry pass through.
            final com.facebook.imagepipeline.request.ImageRequestBuilder imageRequestBuilder = ImFrescoHelper.buildRequest(this, url,
                    priority, bitmapConfig, resize, decodeOptions, autoRotate, false, retry, 64, null);
            if (imageRequestBuilder == null) {
                continue;
            }
            final com.facebook.imagepipeline.request.ImageRequest request = imageRequestBuilder.build();
            if (request != null) {
                requests.add(request);
            }
        }
        if (requests.isEmpty()) {
            return new com.facebook.imagepipeline.request.ImageRequest[0];
        }
        final com.facebook.imagepipeline.request.ImageRequest[] results = requests.toArray(new com.facebook.imagepipeline.request.ImageRequest[0]);
        return results;
    }

    public com.facebook.imagepipeline.request.ImageRequestBuilder buildRequest(final String url,
                                                         final com.facebook.imagepipeline.common.Priority priority,
                                                         final Bitmap.Config preferredConfig,
                                                         final com.facebook.imagepipeline.common.ResizeOptions resize,
                                                         final com.facebook.imagepipeline.request.Postprocessor decodeOptions,
                                                         final boolean autoRotate, final boolean autoPlay,
                                                         final boolean retry) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, priority, preferredConfig, resize, decodeOptions,
                new Byte(autoRotate ? (byte) 1 : (byte) 0), new Byte(autoPlay ? (byte) 1 : (byte) 0),
                new Byte(retry ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16475);
        if (result.isSupported) {
            return (com.facebook.imagepipeline.request.ImageRequestBuilder) result.result;
        }
        // A null or empty url yields null. buildRequests and both uses in displayWithFresco check
        // for that before building.
        if (url == null || TextUtils.isEmpty(url)) {
            return null;
        }
        // Paths starting with "/" are local files
        final Uri uri = (StringsKt.startsWith(url, "/", false))
                ? Uri.fromFile(new File(url))
                : Uri.parse(url);
        return buildImageRequest(uri, priority, preferredConfig, resize, decodeOptions, autoRotate, autoPlay, retry);
    }

    public static boolean isImCacheEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16485);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Read from the SDK proxy on every call, so a change to the flag affects the next request
        // or lookup built.
        return getImCache().enable;
    }

    private boolean isInDiskCache(final Uri uri, final boolean autoRotate, final boolean autoPlay) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri, new Byte(autoRotate ? (byte) 1 : (byte) 0),
                new Byte(autoPlay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16481);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (uri == null) {
            return false;
        }
        // Repeats the cache-choice chain of buildImageRequest for the same uri, autoRotate and
        // autoPlay, so the lookup targets the file cache a load with those flags would use. Every
        // non-default branch sets SMALL. DEFAULT remains only when autoPlay and autoRotate are
        // both false and the IM cache is off.
        com.facebook.imagepipeline.request.ImageRequestBuilder imageRequestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri);
        imageRequestBuilder.setCacheChoice(com.facebook.imagepipeline.request.ImageRequest.CacheChoice.SMALL);
        if (autoPlay) {
            imageRequestBuilder.setCacheChoice(com.facebook.imagepipeline.request.ImageRequest.CacheChoice.SMALL); // im_encrypt_fresco_cache
        } else if (autoRotate) {
            imageRequestBuilder.setCacheChoice(com.facebook.imagepipeline.request.ImageRequest.CacheChoice.SMALL); // im_private_fresco_cache
        } else if (ImFrescoHelper.isImCacheEnabled()) {
            imageRequestBuilder.setCacheChoice(com.facebook.imagepipeline.request.ImageRequest.CacheChoice.SMALL); // im_fresco_cache
        } else {
            imageRequestBuilder.setCacheChoice(com.facebook.imagepipeline.request.ImageRequest.CacheChoice.DEFAULT);
        }
        com.facebook.imagepipeline.request.ImageRequest request = imageRequestBuilder.build();
        // The key comes from DefaultCacheKeyFactory with a null caller context, the same call that
        // getCachedFilePath and saveToLocal use to read the entry.
        com.facebook.cache.common.CacheKey key = com.facebook.imagepipeline.cache.DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, null);
        // An IM-cache (SMALL) request is answered only from the small-image file cache. If there is
        // none the result is false, with no fallback to the main disk cache.
        if (request.getCacheChoice() == com.facebook.imagepipeline.request.ImageRequest.CacheChoice.SMALL) {
            com.facebook.cache.disk.FileCache fileCache =
                    com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getSmallImageFileCache();
            return fileCache != null && fileCache.hasKey(key);
        }
        // A DEFAULT request is checked only against the main file cache.
        return com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().hasKey(key);
    }

    public static void prefetch(UrlModel model, final ImageLoadCallback callback) {
        if (PatchProxy.proxy(new Object[]{model, callback}, null, changeQuickRedirect, true, 16468).isSupported) {
            return;
        }
        // Requests use MEDIUM priority and RGB_565, with no resize or postprocessor, and mask 96
        // turns autoRotate and retry off. If the model yields no requests, the first prefetchNext
        // returns false and neither callback method is ever called.
        final com.facebook.imagepipeline.request.ImageRequest[] requests = ImFrescoHelper.buildRequests(ImFrescoHelper.INSTANCE,
                model, com.facebook.imagepipeline.common.Priority.MEDIUM, Bitmap.Config.RGB_565, null, null, false, false, 96,
                null);
        final com.facebook.imagepipeline.core.ImagePipeline imagePipeline = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline();
        com.facebook.datasource.BaseDataSubscriber<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> subscriber =
                new com.facebook.datasource.BaseDataSubscriber<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Index of the next request to try after a failure. It starts at 1 because index 0 is
            // fetched by the initial prefetchNext call below.
            public int retryCount = 1;

            @Override
            public void onNewResultImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                if (PatchProxy.proxy(new Object[]{dataSource}, this, changeQuickRedirect, false, 16457).isSupported) {
                    return;
                }
                // Runs on the UI-thread executor given in prefetchNext. Once a request produces a
                // result, no later request is started, because prefetchNext is called only from
                // the failure path.
                callback.onSuccess(dataSource);
            }

            @Override
            public void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                if (PatchProxy.proxy(new Object[]{dataSource}, this, changeQuickRedirect, false, 16456).isSupported) {
                    return;
                }
                // The cause is taken before moving on, so onError carries the cause from the last
                // failed request; a null data source gives a null cause.
                Throwable throwable = dataSource != null ? dataSource.getFailureCause() : null;
                // On failure, move on to the next request; report an error when none is left
                if (!ImFrescoHelper.INSTANCE.prefetchNext(imagePipeline, requests, retryCount++, this)) {
                    // Example with two urls: request 0 fails, so prefetchNext(…, 1, …) starts
                    // request 1 and retryCount becomes 2. If that also fails, count 2 equals
                    // length 2, false comes back and onError fires.
                    callback.onError(new RuntimeException(throwable));
                }
            }
        };
        // Starts with request 0. The returned boolean is not checked, which is why an empty
        // request array reports nothing.
        ImFrescoHelper.INSTANCE.prefetchNext(imagePipeline, requests, 0, subscriber);
    }

    public boolean prefetchNext(final com.facebook.imagepipeline.core.ImagePipeline imagePipeline,
                                final com.facebook.imagepipeline.request.ImageRequest[] requests, final int count,
                                final com.facebook.datasource.DataSubscriber<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> subscriber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imagePipeline, requests, new Integer(count),
                subscriber}, this, changeQuickRedirect, false, 16490);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // count is an index into requests. Reaching the end means every request has been tried. A
        // true result only says a fetch was subscribed, not that it succeeded.
        if (count >= requests.length) {
            return false;
        }

        // UiThreadImmediateExecutorService delivers the subscriber callbacks on the main thread,
        // so the callback methods run there.
        imagePipeline.fetchDecodedImage(requests[count], (Object) null).subscribe(subscriber, com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance());
        return true;
    }

    public static void displayWithLighten(final ImageLoadConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, null, changeQuickRedirect, true, 16482).isSupported) {
            return;
        }
        // Source precedence matches displayWithFresco: a UrlModel with urls, then a non-empty url,
        // then a res other than -1. With none of these it returns before the hierarchy is touched,
        // unlike displayWithFresco.
        final ImageView imageView = config.target;
        if (imageView == null) {
            return;
        }
        ImageRequestBuilder load;
        if (hasUrls(config.urlModel)) {
            load = Lighten.load(UrlUtils.convert(config.urlModel));
        } else if (!TextUtils.isEmpty(config.url)) {
            load = Lighten.load(Uri.parse(config.url));
        } else if (config.res != -1) {
            load = Lighten.load(com.facebook.common.util.UriUtil.getUriForResourceId(config.res));
        } else {
            return;
        }


        if (load != null) {
            INSTANCE.applyHierarchy(imageView, config);

            //设置缓存相关
            load.cacheChoice(CacheChoice.CUSTOM);
            // CUSTOM plus a cache name. autoPlay picks the encrypt cache, otherwise autoRotate
            // picks the private cache, otherwise the IM cache is used if it is enabled. Only when
            // all three are off does cacheChoice become DEFAULT, replacing the CUSTOM set just
            // above.
            if (config.autoPlay) {
                load.customCacheName("im_encrypt_fresco_cache");
            } else if (config.autoRotate) {
                load.customCacheName("im_private_fresco_cache");
            } else if (ImFrescoHelper.isImCacheEnabled()) {
                load.customCacheName("im_fresco_cache");
            } else {
                load.cacheChoice(CacheChoice.DEFAULT);
            }

            // The caller id is config.extra with "%%from=im" appended. The Fresco path passes the
            // same string as caller context.
            load.callerId(INSTANCE.appendImSuffix(config.extra));
            if (config.lightenListener != null) {
                load.requestListener(config.lightenListener);
            }
            load.requestListener(lightenListener);
            // Views that implement ImageDisplayTarget are passed as targets; plain ImageViews go
            // through into().
            if (imageView instanceof com.bytedance.lighten.core.ImageDisplayTarget) {
                load.intoTarget((com.bytedance.lighten.core.ImageDisplayTarget) imageView);
            } else {
                load.into(imageView);
            }

            load.autoPlay(config.autoPlayAnimations);
            Bitmap.Config bitmapConfig = config.bitmapConfig;
            // An unset bitmapConfig defaults to RGB_565, as on the Fresco url-model path.
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.RGB_565;
            }
            load.bitmapConfig(bitmapConfig);
            // display is the last call, made after every option above is set. Its listener
            // forwards each event to config.listener when one is set. For the in-view start,
            // success and failure events it also updates the monitor, keyed by String.valueOf(uri)
            // and config.extra.
            load.display(new com.bytedance.lighten.core.listener.ImageDisplayListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onRequest(final Uri uri) {
                    if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 16452).isSupported) {
                        return;
                    }
                    final ImageLoadListener listener = config.listener;
                    if (listener != null) {
                        listener.onRequest(uri);
                    }
                }

                public void onRequestInView(final Uri uri, final View view) {
                    if (PatchProxy.proxy(new Object[]{uri, view}, this, changeQuickRedirect, false,
                            16454).isSupported) {
                        return;
                    }
                    final ImageLoadListener listener = config.listener;
                    if (listener != null) {
                        listener.onRequestInView(uri, view);
                    }
                    // Only the in-view request event marks the start; onRequest above just
                    // forwards.
                    ImageLoadMonitorViewModel monitor = ImageMonitorProvider.getMonitor();
                    if (monitor != null) {
                        monitor.markLoadStart(String.valueOf(uri));
                    }
                }

                public void onFinalImage(final Uri uri, final com.bytedance.lighten.core.ImageInfo bitmap) {
                    if (PatchProxy.proxy(new Object[]{uri, bitmap}, this, changeQuickRedirect, false,
                            16450).isSupported) {
                        return;
                    }
                    // onFinalImage and onFailure only forward. The monitor is updated from the
                    // in-view variants below.
                    final ImageLoadListener listener = config.listener;
                    if (listener != null) {
                        listener.onFinalImage(uri, bitmap);
                    }
                }

                public void onFailure(final Uri uri, final Throwable throwable) {
                    if (PatchProxy.proxy(new Object[]{uri, throwable}, this, changeQuickRedirect, false,
                            16453).isSupported) {
                        return;
                    }
                    final ImageLoadListener listener = config.listener;
                    if (listener != null) {
                        listener.onFailure(uri, throwable);
                    }
                }

                @Override
                public void onFinalImageSet(final Uri uri, final View view, final com.bytedance.lighten.core.ImageInfo bitmap,
                              final Animatable animable) {
                    if (PatchProxy.proxy(new Object[]{uri, view, bitmap, animable}, this, changeQuickRedirect, false,
                            16451).isSupported) {
                        return;
                    }
                    final ImageLoadListener listener = config.listener;
                    if (listener != null) {
                        listener.onSuccessInView(uri, view, bitmap, animable);
                    }
                    ImageLoadMonitorViewModel monitor = ImageMonitorProvider.getMonitor();
                    if (monitor != null) {
                        monitor.markLoadComplete(String.valueOf(uri), config.extra);
                    }
                }

                @Override
                public void onImageFailed(final Uri uri, final View view, final Throwable throwable) {
                    if (PatchProxy.proxy(new Object[]{uri, view, throwable}, this, changeQuickRedirect, false,
                            16455).isSupported) {
                        return;
                    }
                    final ImageLoadListener listener = config.listener;
                    if (listener != null) {
                        listener.onFailureInView(uri, view, throwable);
                    }
                    ImageLoadMonitorViewModel monitor = ImageMonitorProvider.getMonitor();
                    if (monitor != null) {
                        monitor.markLoadFailed(String.valueOf(uri), config.extra, throwable);
                    }
                }
            });
        }
    }

    public static boolean hasUrls(final UrlModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 16464);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A list holding only null or empty strings still counts as having urls. buildRequests
        // then returns an empty array, and displayWithFresco stops without installing a
        // controller.
        return model != null && model.getUrlList() != null && model.getUrlList().size() > 0;
    }

    public static FrescoImCacheConfig getImCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16484);
        if (result.isSupported) {
            return (FrescoImCacheConfig) result.result;
        }
        // Asks the SDK proxy on every call; nothing is cached here.
        return ImSdkCore.getInstance().getProxy().userFrescoImCache();
    }

    public void clearImCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16488).isSupported) {
            return;
        }
        // Nothing happens unless CachedIntSetting reports its threshold exceeded. After the
        // directories are processed, the current threshold is saved back through saveThreshold.
        if (CachedIntSetting.INSTANCE.exceedsThreshold()) {
            try {
                File cacheRootFile = null;
                final ArrayList<File> cacheDirs = new ArrayList<>();
                // The encrypt flag is checked first. With it, the private and plain IM cache dirs
                // are listed; with only the private flag, the encrypt and plain ones; with
                // neither, the private and encrypt ones. Private-cache paths sit under
                // getPrivateCacheDir and the others under getCacheDir.
                if (ImSdkCore.getInstance().getProxy().userFrescoImEncryptCache()) {
                    cacheRootFile = VideoConfig.getPrivateCacheDir();
                    cacheDirs.add(new File(cacheRootFile, "im_private_fresco_cache"));
                    cacheRootFile = VideoConfig.getCacheDir();
                    cacheDirs.add(new File(cacheRootFile, "im_fresco_cache"));
                } else if (ImSdkCore.getInstance().getProxy().userFrescoImPrivateCache()) {
                    cacheRootFile = VideoConfig.getCacheDir();
                    cacheDirs.add(new File(cacheRootFile, "im_encrypt_fresco_cache"));
                    cacheRootFile = VideoConfig.getCacheDir();
                    cacheDirs.add(new File(cacheRootFile, "im_fresco_cache"));
                } else {
                    cacheRootFile = VideoConfig.getPrivateCacheDir();
                    cacheDirs.add(new File(cacheRootFile, "im_private_fresco_cache"));
                    cacheRootFile = VideoConfig.getCacheDir();
                    cacheDirs.add(new File(cacheRootFile, "im_encrypt_fresco_cache"));
                }
                // Only directories that exist are passed, by absolute path, to c.a_2.b.
                for (final File cacheDir : cacheDirs) {
                    if (cacheDir.exists()) {
                        com.bytedance.common.utility.c.a_2.b(cacheDir.getAbsolutePath());
                    }
                }
                CachedIntSetting.INSTANCE.saveThreshold(CachedIntSetting.INSTANCE.getThreshold());
            } catch (final Exception e) {
                ImLog.logError("ImFrescoHelper", "clean im_fresco_cache exception: " + e);
            }
        }
    }

    private String appendImSuffix(final String extra) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{extra}, this, changeQuickRedirect, false, 16466);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: extra "chat_list" becomes "chat_list%%from=im".
        return extra + "%%from=im";
    }

    public static void displayWithFresco(final ImageLoadConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, null, changeQuickRedirect, true, 16474).isSupported) {
            return;
        }
        // View and controller changes are made on the main thread. From any other thread the same
        // config is reposted through ChatThreadUtils.runOnUiThread and this call returns at once,
        // so the view is not yet updated when it returns.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ChatThreadUtils.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16449).isSupported) {
                        return;
                    }
                    displayWithFresco(config);
                }
            });
            return;
        }

        final ImageView imageView = config.target;
        if (imageView == null) {
            return;
        }
        com.facebook.imagepipeline.common.ResizeOptions resize = null;
        // The hierarchy is applied before a source is chosen, so placeholder and failure images
        // change even when no branch below loads anything.
        INSTANCE.applyHierarchy(imageView, config);
        // Resize applies only when both width and height are positive, and a positive radius
        // becomes the third ResizeOptions argument. Example: 200×200 with radius 0 gives
        // ResizeOptions(200, 200); radius 0 with width 0 gives no resize.
        if (config.width > 0 && config.height > 0) {
            resize = config.radius > 0
                    ? new com.facebook.imagepipeline.common.ResizeOptions(config.width, config.height, config.radius)
                    : new com.facebook.imagepipeline.common.ResizeOptions(config.width, config.height);
        }

        // The url-model branch takes precedence over url and res, and both load branches need a
        // SimpleDraweeView. Any other ImageView can only take the res branch.
        if (hasUrls(config.urlModel) && imageView instanceof SimpleDraweeView) {
            final SimpleDraweeView view = (SimpleDraweeView) imageView;
            //设置priority
            com.facebook.imagepipeline.common.Priority priority = config.imageRequest;
            // A missing priority (held in config.imageRequest) defaults to MEDIUM, and a missing
            // bitmapConfig to RGB_565. The url branch below passes both through as they are, so
            // there a null priority stays unset.
            if (priority == null) {
                priority = com.facebook.imagepipeline.common.Priority.MEDIUM;
            }
            //设置bitmap配置
            Bitmap.Config bitmapConfig = config.bitmapConfig;
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.RGB_565;
            }

            com.facebook.imagepipeline.request.ImageRequest[] requests = INSTANCE.buildRequests(
                    config.urlModel, priority, bitmapConfig,
                    resize, config.resizeOptions,
                    config.autoRotate, config.retry);

            // When no usable url is left, the view keeps its old controller.
            if (requests.length == 0) {
                return;
            }

            final com.facebook.drawee.controller.AbstractDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
            // The view's current controller is passed as the old controller. The requests go to
            // setFirstAvailableImageRequests in url-list order.
            final com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) controllerBuilder
                    .setOldController(view.getController())
                    .setFirstAvailableImageRequests(requests);
            // A non-empty tag is used as the url of a low-res request at MEDIUM and RGB_565.
            // setRetainImageOnFailure(true) is set only when that request is built.
            if (!TextUtils.isEmpty(config.tag)) {
                com.facebook.imagepipeline.request.ImageRequestBuilder lowResRequestBuilder = INSTANCE.buildRequest(config.tag,
                        com.facebook.imagepipeline.common.Priority.MEDIUM,
                        Bitmap.Config.RGB_565, resize, config.resizeOptions,
                        config.autoRotate, config.autoPlay, config.retry);
                if (lowResRequestBuilder != null) {
                    com.facebook.imagepipeline.request.ImageRequest request = lowResRequestBuilder.build();
                    if (request != null) {
                        builder.setLowResImageRequest(request);
                        builder.setRetainImageOnFailure(true);
                    }
                }
            }

            // The listener is chosen from config.extra. The caller context string carries the same
            // extra with the IM suffix.
            INSTANCE.attachControllerListener(builder, config);
            builder.setCallerContext((Object) INSTANCE.appendImSuffix(config.extra));
            builder.setAutoPlayAnimations(config.autoPlayAnimations);
            view.setController(builder.build());
        } else if (!TextUtils.isEmpty(config.url)
                && imageView instanceof SimpleDraweeView) {
            final SimpleDraweeView view = (SimpleDraweeView) imageView;
            com.facebook.imagepipeline.request.ImageRequestBuilder imageRequestBuilder = INSTANCE.buildRequest(config.url,
                    config.imageRequest, config.bitmapConfig,
                    resize, config.resizeOptions,
                    config.autoRotate, config.autoPlay, config.retry);
            // A null builder, from a url that buildRequest rejects, leaves the view's controller
            // unchanged.
            if (imageRequestBuilder == null) {
                return;
            }
            // Only with an explicit bitmapConfig; these options carry that config (Fresco 2.3's
            // decode options have no retry flag).
            if (config.bitmapConfig != null) {
                com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder decodeOptions = new com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder();
                decodeOptions.setBitmapConfig(config.bitmapConfig);
                imageRequestBuilder.setImageDecodeOptions(new com.facebook.imagepipeline.common.ImageDecodeOptions(decodeOptions));
            }

            final com.facebook.drawee.controller.AbstractDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
            final com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) controllerBuilder
                    .setOldController(view.getController())
                    .setImageRequest(imageRequestBuilder.build());

            INSTANCE.attachControllerListener(builder, config);
            builder.setAutoPlayAnimations(config.autoPlayAnimations);
            builder.setCallerContext((Object) INSTANCE.appendImSuffix(config.extra));
            view.setController(builder.build());
        } else if (config.res != -1) {
            imageView.setImageURI(com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithResourceId(config.res).build().getSourceUri());
        }
    }

    public static String getCachedFilePath(final String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 16465);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns "" for a null or empty url, for a url not in the disk cache, when no small-image
        // cache exists, or when the cached entry is not a FileBinaryResource.
        if (url == null || TextUtils.isEmpty(url)) {
            return "";
        }
        final Uri uri = Uri.parse(url);
        String file = "";
        // isInDiskCache is called with autoRotate and autoPlay both false. The choice is therefore
        // SMALL when the IM cache is enabled and DEFAULT otherwise, the same two cases the lookup
        // below separates.
        if (ImFrescoHelper.INSTANCE.isInDiskCache(uri, false, false)) {
            final com.facebook.imagepipeline.request.ImageRequestBuilder imageRequestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri);
            if (ImFrescoHelper.isImCacheEnabled()) {
                imageRequestBuilder.setCacheChoice(com.facebook.imagepipeline.request.ImageRequest.CacheChoice.SMALL); // im_fresco_cache
            }
            final com.facebook.imagepipeline.request.ImageRequest request = imageRequestBuilder.build();

            if (request != null) {
                final com.facebook.cache.common.CacheKey key = com.facebook.imagepipeline.cache.DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, null);
                com.facebook.binaryresource.BinaryResource resource;
                if (ImFrescoHelper.isImCacheEnabled()) {
                    final com.facebook.cache.disk.FileCache fileCache =
                            com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getSmallImageFileCache();
                    if (fileCache == null) {
                        // With the IM cache enabled but no small-image file cache, there is no
                        // path to return.
                        return "";
                    }
                    resource = fileCache.getResource(key);
                } else {
                    resource = com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().getResource(key);
                }

                if (resource != null) {
                    final com.facebook.binaryresource.FileBinaryResource binaryResource = resource instanceof com.facebook.binaryresource.FileBinaryResource
                            ? (com.facebook.binaryresource.FileBinaryResource) resource : null;
                    if (binaryResource != null) {
                        File resFile = binaryResource.getFile();
                        if (resFile != null) {
                            file = resFile.getAbsolutePath();
                        }
                    }
                }
            }
        }

        return file;
    }


    private void attachControllerListener(final com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder,
                                          final ImageLoadConfig imageLoadConfig) {
        if (PatchProxy.proxy(new Object[]{builder, imageLoadConfig}, this, changeQuickRedirect, false,
                16478).isSupported) {
            return;
        }
        // An empty extra installs config.controller as it is, possibly null. A non-empty extra
        // wraps it in ForwardingControllerListener, which also reports start, completion and
        // failure to the monitor under that extra.
        if (TextUtils.isEmpty(imageLoadConfig.extra)) {
            if (builder != null) {
                builder.setControllerListener(imageLoadConfig.controller);
            }
        } else if (builder != null) {
            builder.setControllerListener(new ForwardingControllerListener(imageLoadConfig));
        }
    }

    private void applyHierarchy(final ImageView imageView, final ImageLoadConfig imageLoadConfig) {
        if (PatchProxy.proxy(new Object[]{imageView, imageLoadConfig}, this, changeQuickRedirect, false,
                16477).isSupported) {
            return;
        }
        // Only a SimpleDraweeView has a hierarchy; other ImageViews are left unchanged.
        // Placeholder and failure images use their scale type when one is given.
        if (imageView instanceof SimpleDraweeView) {
            final SimpleDraweeView view = (SimpleDraweeView) imageView;
            final com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = view.getHierarchy();

            if (imageLoadConfig.placeholder != null) {
                if (imageLoadConfig.placeholderScale != null) {
                    hierarchy.setPlaceholderImage(imageLoadConfig.placeholder, imageLoadConfig.placeholderScale);
                } else {
                    hierarchy.setPlaceholderImage(imageLoadConfig.placeholder);
                }
            }

            if (imageLoadConfig.failureImage != null) {
                if (imageLoadConfig.failureScale != null) {
                    hierarchy.setFailureImage(imageLoadConfig.failureImage, imageLoadConfig.failureScale);
                } else {
                    hierarchy.setFailureImage(imageLoadConfig.failureImage);
                }
            }

            // retryScale is applied as the actual image scale type.
            if (imageLoadConfig.retryScale != null) {
                hierarchy.setActualImageScaleType(imageLoadConfig.retryScale);
            }

            // Rounding is applied only when roundingOptions is set, through its toRoundingParams
            // conversion.
            if (imageLoadConfig.roundingOptions != null) {
                hierarchy.setRoundingParams(imageLoadConfig.roundingOptions.toRoundingParams());
            }

            // Without an explicit failure image, fadeIn picks the fallback. True gives the default
            // avatar, so every bindAvatar call, which sets fadeIn, shows it on failure. False
            // gives the transparent color resource.
            if (imageLoadConfig.failureImage == null) {
                if (imageLoadConfig.fadeIn) {
                    hierarchy.setFailureImage(
                            androidx.core.content.ContextCompat.getDrawable(view.getContext(), R.drawable.im_default_useravatar));
                } else {
                    hierarchy.setFailureImage(
                            androidx.core.content.ContextCompat.getDrawable(view.getContext(), R.color.transparent));
                }
            }
        }
    }

    public static String getCachedUrl(UrlModel model, boolean autoRotate, boolean autoPlay) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model, new Byte(autoRotate ? (byte) 1 : (byte) 0),
                new Byte(autoPlay ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16489);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns "" when the model is null, when the external storage state is not "mounted", or
        // when reading that state throws.
        try {
            if (model == null) {
                return ("");
            }
            if (!"mounted".equals(Environment.getExternalStorageState())) {
                return ("");
            }
        } catch (Exception e) {
            return ("");
        }
        List<String> urlList = model.getUrlList();
        if (urlList != null && !urlList.isEmpty()) {
            int length = urlList.size();
            // Returns the first url, in list order, that isInDiskCache finds for the given
            // autoRotate and autoPlay, skipping null entries. Example: [null, "u1", "u2"] with
            // only u2 cached returns "u2".
            for (int index = 0; index < length; ++index) {
                if (urlList.get(index) == null) {
                    continue;
                }
                Uri uri = Uri.parse(urlList.get(index));
                if (ImFrescoHelper.INSTANCE.isInDiskCache(uri, autoRotate, autoPlay)) {
                    return (urlList.get(index));
                }
            }
        }

        return ("");
    }

    /**
     * 将缓存内的图片存到本地
     *
     * @param context  上下文
     * @param url      图片地址必须在缓存内保存
     * @return 返回文件路径
     */
    public static String saveToLocal(final Context context, final String url, final boolean autoRotate,
                                     final boolean autoPlay) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url,
                new Byte(autoRotate ? (byte) 1 : (byte) 0), new Byte(autoPlay ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 16463);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns "" for a null context, a null or empty url, a url not in the disk cache, a
        // missing small-image cache, or a cache entry that is not a file.
        if (context == null || url == null || TextUtils.isEmpty(url)) {
            return "";
        }
        final Uri uri = Uri.parse(url);
        String file = "";
        if (ImFrescoHelper.INSTANCE.isInDiskCache(uri, autoRotate, autoPlay)) {
            final com.facebook.imagepipeline.request.ImageRequestBuilder imageRequestBuilder =
                    com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            // Uses the same cache-choice chain as isInDiskCache, so the resource is read from the
            // cache that the check just consulted.
            imageRequestBuilder.setCacheChoice(com.facebook.imagepipeline.request.ImageRequest.CacheChoice.SMALL);
            if (autoPlay) {
                imageRequestBuilder.setCacheChoice(com.facebook.imagepipeline.request.ImageRequest.CacheChoice.SMALL); // im_encrypt_fresco_cache
            } else if (autoRotate) {
                imageRequestBuilder.setCacheChoice(com.facebook.imagepipeline.request.ImageRequest.CacheChoice.SMALL); // im_private_fresco_cache
            } else if (ImFrescoHelper.isImCacheEnabled()) {
                imageRequestBuilder.setCacheChoice(com.facebook.imagepipeline.request.ImageRequest.CacheChoice.SMALL); // im_fresco_cache
            } else {
                imageRequestBuilder.setCacheChoice(com.facebook.imagepipeline.request.ImageRequest.CacheChoice.DEFAULT);
            }
            final com.facebook.imagepipeline.request.ImageRequest request = imageRequestBuilder.build();

            final com.facebook.cache.common.CacheKey key = com.facebook.imagepipeline.cache.DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, null);
            com.facebook.binaryresource.BinaryResource resource;
            if (request.getCacheChoice() == com.facebook.imagepipeline.request.ImageRequest.CacheChoice.SMALL) {
                final com.facebook.cache.disk.FileCache fileCache =
                        com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getSmallImageFileCache();
                if (fileCache == null) {
                    return "";
                }
                resource = fileCache.getResource(key);
            } else {
                resource = com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().getResource(key);
            }

            if (resource != null) {
                final com.facebook.binaryresource.FileBinaryResource binaryResource = resource instanceof com.facebook.binaryresource.FileBinaryResource
                        ? (com.facebook.binaryresource.FileBinaryResource) resource : null;
                if (binaryResource != null) {
                    File resFile = binaryResource.getFile();
                    if (resFile != null) {
                        // The target is SaveDirProvider's save dir plus the name e.b returns for
                        // the cache file's name. c.a_2.a is called with the cache path, dir and
                        // name only when that target does not exist yet. The target path is
                        // returned in both cases.
                        String dir = new SaveDirProvider(context).getSaveDir();
                        String name = com.bytedance.common.utility.e.b(resFile.getName());
                        File newFile = new File(dir, name);
                        if (!newFile.exists()) {
                            com.bytedance.common.utility.c.a_2.a(resFile.getAbsolutePath(), dir, name);
                        }
                        file = newFile.getAbsolutePath();
                    }
                }
            }

        }

        return file;
    }

    private com.facebook.imagepipeline.request.ImageRequestBuilder buildImageRequest(final Uri uri,
                                                                final com.facebook.imagepipeline.common.Priority priority,
                                                                final Bitmap.Config preferredConfig,
                                                                final com.facebook.imagepipeline.common.ResizeOptions resize,
                                                                final com.facebook.imagepipeline.request.Postprocessor decodeOptions,
                                                                final boolean autoRotate, final boolean autoPlay,
                                                                final boolean retry) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri, priority, preferredConfig, resize, decodeOptions,
                new Byte(autoRotate ? (byte) 1 : (byte) 0), new Byte(autoPlay ? (byte) 1 : (byte) 0),
                new Byte(retry ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16470);
        if (result.isSupported) {
            return (com.facebook.imagepipeline.request.ImageRequestBuilder) result.result;
        }
        // A null uri gives null, which buildRequest passes on to its callers.
        if (uri == null) {
            return null;
        }
        // Each builder made here carries pipelineListener, so ImagePerfReporter sees the start and
        // end of every load built through buildRequest.
        final com.facebook.imagepipeline.request.ImageRequestBuilder imageRequestBuilder =
                com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri).setRequestListener(pipelineListener);
        if (priority != null) {
            imageRequestBuilder.setRequestPriority(priority);
        }
        // Decode options always set a 1 ms minimum decode interval and do not force animated
        // images to be static. preferredConfig is added only when it is non-null.
        final com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder aDecodeOptions = new com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder()
                .setMinDecodeIntervalMs(1)
                .setForceStaticImage(false); // Fresco 2.3's decode options have no retry flag
        if (preferredConfig != null) {
            aDecodeOptions.setBitmapConfig(preferredConfig);
        }
        imageRequestBuilder.setImageDecodeOptions(aDecodeOptions.build());
        if (resize != null) {
            imageRequestBuilder.setResizeOptions(resize);
        }

        if (decodeOptions != null) {
            imageRequestBuilder.setPostprocessor(decodeOptions);
        }
        // SMALL is set first and then replaced by the chain, where autoPlay takes precedence over
        // autoRotate and autoRotate over the IM-cache flag. Example: autoPlay false with
        // autoRotate true gives SMALL; all three off gives DEFAULT.
        imageRequestBuilder.setCacheChoice(com.facebook.imagepipeline.request.ImageRequest.CacheChoice.SMALL);
        if (autoPlay) {
            imageRequestBuilder.setCacheChoice(com.facebook.imagepipeline.request.ImageRequest.CacheChoice.SMALL); // im_encrypt_fresco_cache
        } else if (autoRotate) {
            imageRequestBuilder.setCacheChoice(com.facebook.imagepipeline.request.ImageRequest.CacheChoice.SMALL); // im_private_fresco_cache
        } else if (ImFrescoHelper.isImCacheEnabled()) {
            imageRequestBuilder.setCacheChoice(com.facebook.imagepipeline.request.ImageRequest.CacheChoice.SMALL); // im_fresco_cache
        } else {
            imageRequestBuilder.setCacheChoice(com.facebook.imagepipeline.request.ImageRequest.CacheChoice.DEFAULT);
        }
        return imageRequestBuilder;
    }

    // Default-argument bridge: bits 0x20, 0x40 and 0x80 clear autoRotate, autoPlay and retry.
    public static com.facebook.imagepipeline.request.ImageRequestBuilder buildRequest(final ImFrescoHelper helper, final String url,
                                                                final com.facebook.imagepipeline.common.Priority priority,
                                                                final Bitmap.Config config,
                                                                final com.facebook.imagepipeline.common.ResizeOptions resize,
                                                                final com.facebook.imagepipeline.request.Postprocessor decodeOptions,
                                                                final boolean autoRotate, final boolean autoPlay,
                                                                final boolean retry, final int mask,
                                                                final Object ignored) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{helper, url, priority, config, resize, decodeOptions,
                new Byte(autoRotate ? (byte) 1 : (byte) 0), new Byte(autoPlay ? (byte) 1 : (byte) 0),
                new Byte(retry ? (byte) 1 : (byte) 0), new Integer(mask), ignored}, null, changeQuickRedirect, true,
                16467);
        if (result.isSupported) {
            return (com.facebook.imagepipeline.request.ImageRequestBuilder) result.result;
        }
        // Example: mask 64 from buildRequests clears only autoPlay, while mask 0 keeps all three
        // flags as passed.
        return helper.buildRequest(url, priority, config, resize, decodeOptions,
                (mask & 0x20) != 0 ? false : autoRotate, (mask & 0x40) != 0 ? false : autoPlay,
                (mask & 0x80) != 0 ? false : retry);
    }

    /**
     * Result callback for prefetch. onSuccess receives the data source of a request that produced
     * a result. onError receives a RuntimeException wrapping the last failure's cause, once every
     * request has failed.
     */
    public interface ImageLoadCallback {

        void onSuccess(
                final com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource);

        void onError(RuntimeException exception);
    }
}
