/*
 * Builds Fresco image requests and drawee controllers for emoji images and installs them on a
 * RemoteImageView. loadImage and loadImageUrl feed showImageAnimated, which calls
 * showImageWithListener; that method turns every URL into a request through buildImageRequests and
 * buildImageRequest and shows the first request that can be obtained. showImage and showImageUrl
 * build their own controllers without a listener. Every controller carries the caller context made
 * by addEmojiSuffix(""), and each static method first offers its arguments to PatchProxy.proxy,
 * returning the proxy's result when it is supported instead of running its own body.
 */
package com.ss.android.ugc.aweme.emoji.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.emoji.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmojiImageLoader {
    /**
     * Handed to every PatchProxy.proxy call in this class; the returned isSupported flag decides
     * whether a method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String addEmojiSuffix(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 6505);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Every caller here passes "", so the caller context is always "%%from=emoji"; any other
        // input gets the same text appended, e.g. "abc" becomes "abc%%from=emoji".
        return str + "%%from=emoji";
    }

    public static void loadImage(RemoteImageView remoteImageView, UrlModel urlModel) {
        if (PatchProxy.proxy(new Object[]{remoteImageView, urlModel}, null, changeQuickRedirect, true, 6508).isSupported) {
            return;
        }
        // Animations always autoplay on this path, and width and height reach
        // showImageWithListener as 0, so no resize is applied.
        showImageAnimated(remoteImageView, urlModel, true);
    }

    public static void loadImageUrl(RemoteImageView remoteImageView, String str) {
        if (PatchProxy.proxy(new Object[]{remoteImageView, str}, null, changeQuickRedirect, true, 6509).isSupported) {
            return;
        }
        // A null or empty URL does nothing, so the view keeps whatever it showed before.
        if (!TextUtils.isEmpty(str)) {
            List urlList = Collections.singletonList(str);
            UrlModel urlModel = new UrlModel();
            urlModel.setUrlList(urlList);
            loadImage(remoteImageView, urlModel);
        }
    }

    public static void showImage(RemoteImageView remoteImageView, UrlModel urlModel) {
        if (PatchProxy.proxy(new Object[]{remoteImageView, urlModel}, null, changeQuickRedirect, true, 6501).isSupported) {
            return;
        }
        // Each part of the guard is needed because the URL list is read twice below; a null view
        // or an empty list leaves the view untouched.
        if (remoteImageView != null && urlModel != null && urlModel.getUrlList() != null && urlModel.getUrlList().size() != 0) {
            // Passing -1 for both sizes fails the both-positive test in buildImageRequest, so
            // images decode at full size.
            com.facebook.imagepipeline.request.ImageRequest[] imageRequests = buildImageRequests(urlModel, -1, -1);
            if (imageRequests != null && imageRequests.length != 0) {
                // Handing over the current controller lets the builder reuse it, and Fresco tries
                // the requests in array order and shows the first one it can obtain.
                remoteImageView.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setOldController(remoteImageView.getController())
                        .setFirstAvailableImageRequests(imageRequests).setCallerContext((Object) addEmojiSuffix("")).build());
            }
        }
    }

    public static void showImageUrl(RemoteImageView remoteImageView, String str) {
        if (PatchProxy.proxy(new Object[]{remoteImageView, str}, null, changeQuickRedirect, true, 6502).isSupported) {
            return;
        }
        if (remoteImageView == null) {
            return;
        }
        // An empty URL shows the bundled default avatar, using the source URI of a request built
        // from that drawable resource.
        if (TextUtils.isEmpty(str)) {
            remoteImageView.setImageURI(com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithResourceId(R.drawable.im_default_avatar).build().getSourceUri());
            return;
        }
        com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(str));
        com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder optionsBuilder = new com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder();
        // Unlike buildImageRequest, this request sets only the ARGB_8888 config, with no resize
        // and no animation-related decode options.
        optionsBuilder.setBitmapConfig(Bitmap.Config.ARGB_8888);
        requestBuilder.setImageDecodeOptions(new com.facebook.imagepipeline.common.ImageDecodeOptions(optionsBuilder));
        com.facebook.imagepipeline.request.ImageRequest imageRequest = requestBuilder.build();
        remoteImageView.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setOldController(remoteImageView.getController()).setImageRequest(imageRequest).setCallerContext((Object) addEmojiSuffix(""))
                .build());
    }

    public static com.facebook.imagepipeline.request.ImageRequest buildImageRequest(String str, int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, Integer.valueOf(width), Integer.valueOf(height)}, null,
                changeQuickRedirect, true, 6507);
        if (result.isSupported) {
            return (com.facebook.imagepipeline.request.ImageRequest) result.result;
        }
        com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder optionsBuilder = new com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder();
        optionsBuilder.setBitmapConfig(Bitmap.Config.ARGB_8888);
        // The 1 ms minimum decode interval and forceStaticImage false keep animated formats
        // decoded as animations rather than a single frame.
        optionsBuilder.setMinDecodeIntervalMs(1);
        optionsBuilder.setForceStaticImage(false);
        com.facebook.imagepipeline.common.ImageDecodeOptions options = new com.facebook.imagepipeline.common.ImageDecodeOptions(optionsBuilder);
        com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(str)).setImageDecodeOptions(options);
        // Both sizes must be positive; for example 48 by 0 or the -1 and 0 values passed by this
        // class's callers leave the image unresized.
        if (height > 0 && width > 0) {
            requestBuilder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(width, height));
        }
        return requestBuilder.build();
    }

    public static void showImageAnimated(RemoteImageView remoteImageView, UrlModel urlModel, boolean animated) {
        if (!PatchProxy.proxy(new Object[]{remoteImageView, urlModel, Byte.valueOf(animated ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 6510).isSupported) {
            showImageWithListener(remoteImageView, urlModel, 0, 0, null, animated);
        }
    }

    public static com.facebook.imagepipeline.request.ImageRequest[] buildImageRequests(UrlModel urlModel, int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{urlModel, Integer.valueOf(width), Integer.valueOf(height)}, null,
                changeQuickRedirect, true, 6511);
        if (result.isSupported) {
            return (com.facebook.imagepipeline.request.ImageRequest[]) result.result;
        }
        // Returns null, not an empty array, for a null model, a null list or an empty list.
        if (urlModel == null || urlModel.getUrlList() == null || urlModel.getUrlList().size() <= 0) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        // One request per URL in list order, so the list order is the priority order the
        // first-available controller follows.
        for (int i = 0; i < urlModel.getUrlList().size(); i++) {
            arrayList.add(buildImageRequest(urlModel.getUrlList().get(i), width, height));
        }
        return (com.facebook.imagepipeline.request.ImageRequest[]) arrayList.toArray(new com.facebook.imagepipeline.request.ImageRequest[arrayList.size()]);
    }

    public static void showImageWithListener(RemoteImageView remoteImageView, UrlModel urlModel, int width, int height,
            ImageLoadListener imageLoadListener, boolean animated) {
        if (PatchProxy.proxy(new Object[]{remoteImageView, urlModel, Integer.valueOf(width), Integer.valueOf(height),
                imageLoadListener, Byte.valueOf(animated ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 6504).isSupported) {
            return;
        }
        // Stops only when the URL list is empty and the uri is empty as well; a model with only a
        // uri passes this check.
        if (com.bytedance.common.utility.collection.CollectionUtils.isEmpty(urlModel.getUrlList()) && TextUtils.isEmpty(urlModel.getUri())) {
            return;
        }
        com.facebook.imagepipeline.request.ImageRequest[] imageRequests = buildImageRequests(urlModel, width, height);
        // setAutoPlayAnimations starts animated images once they are set, according to the
        // animated flag.
        com.facebook.drawee.controller.AbstractDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setOldController(remoteImageView.getController()).setFirstAvailableImageRequests(imageRequests).setAutoPlayAnimations(animated).setFirstAvailableImageRequests(imageRequests).setCallerContext((Object) addEmojiSuffix(""));
        if (imageLoadListener != null) {
            controllerBuilder.setControllerListener(new com.facebook.drawee.controller.ControllerListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onIntermediateImageSet(String str, Object obj) {
                }

                @Override
                public void onIntermediateImageFailed(String str, Throwable throwable) {
                    if (PatchProxy.proxy(new Object[]{str, throwable}, this, changeQuickRedirect, false, 6500).isSupported) {
                        return;
                    }
                }

                public void a(String str, com.facebook.imagepipeline.image.ImageInfo info, Animatable animatable) {
                    if (PatchProxy.proxy(new Object[]{str, info, animatable}, this, changeQuickRedirect, false, 6499).isSupported) {
                        return;
                    }
                }

                @Override
                public void onFinalImageSet(String str, Object obj, Animatable animatable) {
                    // Casts obj to ImageInfo and hands it with the animatable to the
                    // three-argument a, whose body only runs the patch check.
                    a(str, (com.facebook.imagepipeline.image.ImageInfo) obj, animatable);
                }

                @Override
                public void onRelease(String str) {
                }

                public void a(String str, com.facebook.imagepipeline.image.ImageInfo info) {
                }

                @Override
                public void onSubmit(String str, Object obj) {
                }

                @Override
                public void onFailure(String str, Throwable throwable) {
                }
            });
        }
        // The controller is built after the listener is attached because build() captures the
        // builder's settings at that moment.
        remoteImageView.setController(controllerBuilder.build());
    }
}
