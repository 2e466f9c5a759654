/*
 * Static helpers that build Fresco image requests and install them on a SimpleDraweeView through a
 * new controller built on top of the view's current one. URL strings flow loadImageUrl to
 * loadImageUrlSized, which adds no resize, to loadImage, which picks ARGB_8888, to
 * loadImageWithListener; Uris flow loadImageUri to loadUriWithRequest, which picks RGB_565, to
 * loadUriWithListener. loadImageWithPreview turns a UrlModel into an ordered request array through
 * createImageRequests. Every method first calls PatchProxy.proxy and returns early when its result
 * reports isSupported.
 */
package com.ss.android.ugc.tools.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.listener.RequestListener;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.ArrayList;
import java.util.List;

public class FrescoImageLoader {
    /**
     * Shared by all static methods; each PatchProxy.proxy call passes it with a null instance,
     * since no object is involved.
     */
    public static ChangeQuickRedirect sPatchRedirect;
    public FrescoImageLoader() {
    }

    /**
     * Passes -1 for both sizes, which fails the positive-size check downstream, so the image loads
     * at full size.
     */
    public static void loadImageUrl(SimpleDraweeView view, String imageUrl) {
        if (PatchProxy.proxy(new Object[]{view, imageUrl}, null, sPatchRedirect, true, 69437).isSupported) {
            return;
        }

        loadImageUrlSized(view, imageUrl, -1, -1);
    }
    public static void loadImageUrlSized(SimpleDraweeView view, String imageUrl, int width, int height) {
        if (PatchProxy.proxy(new Object[]{view, imageUrl, width, height}, null, sPatchRedirect, true, 69451).isSupported) {
            return;
        }

        loadImage(view, imageUrl, width, height, Bitmap.Config.ARGB_8888);
    }
    /**
     * Passes null for both listeners; the null controller listener still reaches
     * setControllerListener in loadImageWithListener.
     */
    public static void loadImage(SimpleDraweeView view, String imageUrl, int width, int height, Bitmap.Config config) {
        if (PatchProxy.proxy(new Object[]{view, imageUrl, width, height, config}, null, sPatchRedirect, true, 69446).isSupported) {
            return;
        }

        loadImageWithListener(view, imageUrl, width, height, config, null, null);
    }
    public static void loadImageWithListener(SimpleDraweeView view, String imageUrl, int width, int height, Bitmap.Config config, RequestListener requestListener, BaseControllerListener controllerListener) {
        if (PatchProxy.proxy(new Object[]{view, imageUrl, width, height, config, requestListener, controllerListener}, null, sPatchRedirect, true, 69436).isSupported) {
            return;
        }

        // A null view is ignored silently; nothing is loaded and no error is raised.
        if (view == null) {
            return;
        }

        // TextUtils.isEmpty is true for both null and "", so either case shows the bundled
        // placeholder drawable instead of making a request.
        if (TextUtils.isEmpty(imageUrl)) {
            loadImageResource(view, R.drawable.image_loader_placeholder);
            return;
        }

        ResizeOptions resizeOptions = null;
        // Resizing needs both sizes positive: (300, 200) resizes, while (300, 0) or the (-1, -1)
        // from loadImageUrl loads full size.
        if (width > 0 && height > 0) {
            resizeOptions = new ResizeOptions(width, height);
        }

        com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl));
        if (resizeOptions != null) {
            requestBuilder.setResizeOptions(resizeOptions);
        }

        // A null config leaves Fresco's default decode options on the request.
        if (config != null) {
            com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder imageDecodeOptionsBuilder = new com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder();
            imageDecodeOptionsBuilder.setBitmapConfig(config);
            requestBuilder.setImageDecodeOptions(new com.facebook.imagepipeline.common.ImageDecodeOptions(imageDecodeOptionsBuilder));
        }

        if (requestListener != null) {
            requestBuilder.setRequestListener(requestListener);
        }

        com.facebook.imagepipeline.request.ImageRequest request = requestBuilder.build();
        // setOldController lets Fresco reuse the view's existing controller; the listener is set
        // here even when null, unlike loadUriWithListener.
        view.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setOldController(view.getController()).setControllerListener(controllerListener).setImageRequest(request).build());
    }
    /**
     * Builds a request from the resource id only to obtain its source Uri, then hands that Uri to
     * the view, so no resize, decode options or listeners apply.
     */
    public static void loadImageResource(SimpleDraweeView view, int resId) {
        if (PatchProxy.proxy(new Object[]{view, resId}, null, sPatchRedirect, true, 69424).isSupported) {
            return;
        }

        if (view == null) {
            return;
        }

        Uri uri = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithResourceId(resId).build().getSourceUri();
        view.setImageURI(uri);
    }
    /**
     * Decodes as RGB_565 with no postprocessor, unlike the string path, which uses ARGB_8888.
     */
    public static void loadImageUri(SimpleDraweeView view, Uri uri, int width, int height) {
        if (PatchProxy.proxy(new Object[]{view, uri, width, height}, null, sPatchRedirect, true, 69439).isSupported) {
            return;
        }

        loadUriWithRequest(view, uri, width, height, null, Bitmap.Config.RGB_565);
    }
    public static void loadUriWithRequest(SimpleDraweeView view, Uri uri, int width, int height, com.facebook.imagepipeline.request.Postprocessor postprocessor, Bitmap.Config config) {
        if (PatchProxy.proxy(new Object[]{view, uri, width, height, postprocessor, config}, null, sPatchRedirect, true, 69447).isSupported) {
            return;
        }

        loadUriWithListener(view, uri, width, height, postprocessor, config, null);
    }
    public static void loadUriWithListener(SimpleDraweeView view, Uri uri, int width, int height, com.facebook.imagepipeline.request.Postprocessor postprocessor, Bitmap.Config config, BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener) {
        if (PatchProxy.proxy(new Object[]{view, uri, width, height, postprocessor, config, controllerListener}, null, sPatchRedirect, true, 69429).isSupported) {
            return;
        }

        // Unlike the string path, a null Uri shows no placeholder; the view keeps whatever it
        // already had.
        if (view == null || uri == null) {
            return;
        }

        com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri);
        if (width > 0 && height > 0) {
            requestBuilder.setResizeOptions(new ResizeOptions(width, height));
        }

        if (config != null) {
            com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder imageDecodeOptionsBuilder = new com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder();
            imageDecodeOptionsBuilder.setBitmapConfig(config);
            requestBuilder.setImageDecodeOptions(new com.facebook.imagepipeline.common.ImageDecodeOptions(imageDecodeOptionsBuilder));
        }

        // The postprocessor runs on the decoded image before display; null skips it.
        if (postprocessor != null) {
            requestBuilder.setPostprocessor(postprocessor);
        }

        com.facebook.imagepipeline.request.ImageRequest request = requestBuilder.build();
        com.facebook.drawee.controller.AbstractDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setOldController(view.getController()).setImageRequest(request);
        // The listener is set only when non-null, so the builder keeps its own default otherwise.
        if (controllerListener != null) {
            controllerBuilder.setControllerListener(controllerListener);
        }

        view.setController(controllerBuilder.build());
    }
    /**
     * Needs a view, a model and a view context; the model's URLs become medium-priority requests
     * with no resize or postprocessor, and Fresco is given the ordered array to show the first
     * available image.
     */
    public static void loadImageWithPreview(SimpleDraweeView view, UrlModel coverModel, Bitmap.Config config, boolean autoPlay, com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener) {
        if (PatchProxy.proxy(new Object[]{view, coverModel, config, Byte.valueOf(autoPlay ? (byte)1 : (byte)0), controllerListener}, null, sPatchRedirect, true, 69434).isSupported) {
            return;
        }

        if (view != null && coverModel != null && view.getContext() != null) {
            com.facebook.imagepipeline.request.ImageRequest[] requestList = createImageRequests(coverModel, null, Priority.MEDIUM, null, config);
            // When every URL is empty, the array is empty and the view is left untouched.
            if (requestList != null && requestList.length > 0) {
                // passThroughPreview is given a null listener and returns it, so the first slot of
                // the forwarding array is null and only controllerListener gets callbacks.
                com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo> passThrough = passThroughPreview(null, requestList[0].getSourceUri(), view.getContext(), coverModel);
                com.facebook.drawee.controller.AbstractDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setOldController(view.getController()).setFirstAvailableImageRequests(requestList).setAutoPlayAnimations(autoPlay);
                com.facebook.drawee.controller.ControllerListener[] listeners = new com.facebook.drawee.controller.ControllerListener[]{passThrough, controllerListener};
                controllerBuilder.setControllerListener(new ForwardingControllerListener(listeners));
                view.setController(controllerBuilder.build());
            }
        }
    }
    /**
     * Returns the listener argument unchanged.
     */
    public static com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo> passThroughPreview(com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo> listener, final Uri uri, final Context context, UrlModel coverModel) {
        return listener;
    }
    /**
     * Builds one request per non-empty URL in list order, each with the same priority, decode
     * options, optional postprocessor and optional resize. A null model, null list or empty list
     * gives an empty array. Example: URLs ["", "a", null, "b"] give two requests, for "a" then
     * "b", because TextUtils.isEmpty skips "" and null.
     */
    public static com.facebook.imagepipeline.request.ImageRequest[] createImageRequests(UrlModel imageUrlModel, ResizeOptions resizeOptions, Priority priority, com.facebook.imagepipeline.request.Postprocessor postprocessor, Bitmap.Config config) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imageUrlModel, resizeOptions, priority, postprocessor, config}, null, sPatchRedirect, true, 69433);
        // When PatchProxy reports isSupported, its result object is cast and returned in place of
        // the built array.
        if (result.isSupported) {
            return ((com.facebook.imagepipeline.request.ImageRequest[])result.result);
        }

        if (imageUrlModel != null && imageUrlModel.getUrlList() != null && imageUrlModel.getUrlList().size() != 0) {
            List requests = new ArrayList();
            for (String url : imageUrlModel.getUrlList()) {
                if (TextUtils.isEmpty(url)) {
                    continue;
                }

                com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder imageDecodeOptionsBuilder = new com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder();
                imageDecodeOptionsBuilder.setBitmapConfig(config);
                // Sets a 1 ms minimum decode interval and leaves static-only decoding off, so
                // animated images can decode as animations.
                imageDecodeOptionsBuilder.setMinDecodeIntervalMs(1);
                imageDecodeOptionsBuilder.setForceStaticImage(false);
                com.facebook.imagepipeline.common.ImageDecodeOptions imageDecodeOptions = new com.facebook.imagepipeline.common.ImageDecodeOptions(imageDecodeOptionsBuilder);
                com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setRequestPriority(priority).setImageDecodeOptions(imageDecodeOptions);
                if (postprocessor != null) {
                    requestBuilder.setPostprocessor(postprocessor);
                }

                if (resizeOptions != null) {
                    requestBuilder.setResizeOptions(resizeOptions);
                }

                requests.add(requestBuilder.build());
            }

            // Reached when the list had entries but all were empty, again giving an empty array.
            if (requests.size() == 0) {
                return new com.facebook.imagepipeline.request.ImageRequest[0];
            }

            // A correctly sized target array keeps the list's order, which sets the order Fresco
            // tries the requests in.
            return ((com.facebook.imagepipeline.request.ImageRequest[])requests.toArray(new com.facebook.imagepipeline.request.ImageRequest[requests.size()]));
        } else {
            return new com.facebook.imagepipeline.request.ImageRequest[0];
        }
    }
}
