/*
 * Wraps image requests for a RemoteImageView into ImageLoadBuilder configs and hands each one to
 * ImFrescoHelper.displayWithFresco. Most entry points funnel into showImageFull. That method
 * rejects bad inputs, then applies height, corner radius, ARGB_8888 bitmaps and the skip-memory
 * flag, plus a failure drawable when no listener is given. showImage and the non-GIF, non-WebP
 * branch of showFallbackImage build their own smaller configs instead. Each public method first
 * lets PatchProxy intercept the call.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.saas.pack.R;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;

import java.util.List;

public class ImImageLoader {

    public static ChangeQuickRedirect changeRedirect;

    public static void loadAvatar(RemoteImageView imageView, UrlModel urlModel, boolean swipingControl) {
        if (PatchProxy.proxy(new Object[]{imageView, urlModel, swipingControl ? (byte) 1 : (byte) 0}, null, changeRedirect, true, 29850).isSupported) return;
        // Height and radius of 0 are passed through to the builder unchanged, and swipingControl
        // ends up in setSkipMemory.
        showImageFull(imageView, urlModel,0,0, null, swipingControl, true);
    }

    public static void loadImage(RemoteImageView imageView, UrlModel urlModel) {
        if (PatchProxy.proxy(new Object[]{imageView, urlModel}, null, changeRedirect, true, 29847).isSupported) return;
        // This always passes swipingControl as true, so every load made through here asks the
        // builder to skip memory.
        loadAvatar(imageView, urlModel, true);
    }


    public static GestureDetector createGestureDetector(Context context, GestureDetector.SimpleOnGestureListener gestureListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, gestureListener}, null, changeRedirect, true, 29844);
        if (result.isSupported) return (GestureDetector) result.result;
        // Binding the detector's Handler to the main Looper means it can be built off the main
        // thread while its timed callbacks, such as long-press, still run on the main thread.
        return new GestureDetector(context, gestureListener, new Handler(Looper.getMainLooper()));
    }

    public static void showImage(final RemoteImageView imageView, final UrlModel urlModel) {
        if (PatchProxy.proxy(new Object[]{imageView, urlModel}, null, changeRedirect, true, 29846).isSupported) return;
        if (imageView == null || urlModel == null) {
            return;
        }
        // The URL list takes priority over the URI. The URI path forces ARGB_8888, while the list
        // path leaves the builder's bitmap config at its default. If either argument is null, or
        // both the list and the URI are empty, nothing is loaded and the view keeps its current
        // image.
        List<String> urlList = urlModel.getUrlList();
        if (!CollectionUtils.isEmpty(urlList)) {
            ImageLoadBuilder builder = new ImageLoadBuilder(imageView)
                    .setUrlModel(urlModel);
            ImFrescoHelper.displayWithFresco(builder.config);
        } else if (!TextUtils.isEmpty(urlModel.getUri())) {
            ImageLoadBuilder builder = new ImageLoadBuilder(imageView)
                    .setBitmapConfig(Bitmap.Config.ARGB_8888)
                    .setUrl(urlModel.getUri());
            ImFrescoHelper.displayWithFresco(builder.config);
        }
    }

    public static void showImageWithCallback(RemoteImageView imageView,
                                             UrlModel urlModel,
                                             BaseControllerListener<ImageInfo> controllerListener) {
        if (PatchProxy.proxy(new Object[]{imageView, urlModel, controllerListener}, null, changeRedirect, true, 29848).isSupported) return;
        // Because a listener is passed, showImageFull sets no failure drawable, and failures are
        // left to the listener.
        showImageFull(imageView, urlModel, 0, 0, controllerListener, true, true);
    }

    public static void showImageSized(RemoteImageView imageView, UrlModel urlModel, int height, int radius) {
        if (PatchProxy.proxy(new Object[]{imageView, urlModel, height, radius}, null, changeRedirect, true, 29845).isSupported) return;
        showImageFull(imageView, urlModel, height, radius, null, true, true);
    }

    public static void showImageSizedFlag(RemoteImageView imageView, UrlModel urlModel, int height, int radius, boolean needFadeIn) {
        if (PatchProxy.proxy(new Object[]{imageView, urlModel, height, radius, needFadeIn ? (byte) 1 : (byte) 0}, null, changeRedirect, true, 29852).isSupported) return;
        showImageFull(imageView, urlModel, height, radius, null, true, needFadeIn);
    }

    public static void showFallbackImage(RemoteImageView imageView, int height, int radius,
                                         String filePath, UrlModel stickerModel, UrlModel fallbackModel) {
        if (PatchProxy.proxy(new Object[]{imageView, height, radius, filePath, stickerModel, fallbackModel}, null, changeRedirect, true, 29851).isSupported) return;
        // ImageFormatUtils' checks on filePath pick the route. GIF or WebP files go through
        // showImageSized and so get ARGB_8888, skip-memory and the failure drawable. Other files
        // get only height, radius and the URL model. In both branches stickerModel is used when
        // present and fallbackModel otherwise.
        if (ImageFormatUtils.isGif(filePath) || ImageFormatUtils.isWebp(filePath)) {
            if (stickerModel == null)
                showImageSized(imageView, fallbackModel, height, radius);
            else
                showImageSized(imageView, stickerModel, height, radius);
        } else {
            if (stickerModel == null)
                ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(imageView)
                        .setHeight(height).setRadius(radius)
                        .setUrlModel(fallbackModel).config);
            else
                ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(imageView)
                        .setHeight(height).setRadius(radius)
                        .setUrlModel(stickerModel).config);
        }
    }

    public static void showImageFull(RemoteImageView imageView, UrlModel urlModel, int height,
                                     int radius, BaseControllerListener<ImageInfo> controllerListener,
                                     boolean swipingControl, boolean needFadeIn) {
        if (PatchProxy.proxy(new Object[]{imageView, urlModel, height, radius, controllerListener, swipingControl ? (byte) 1 : (byte) 0, needFadeIn ? (byte) 1 : (byte) 0}, null, changeRedirect, true, 29853).isSupported) return;
        // These guards run before any builder exists. A null model, a model with neither URLs nor
        // a URI, or a null view all leave the view untouched.
        if (urlModel == null) {
            return;
        }
        if (CollectionUtils.isEmpty(urlModel.getUrlList()) && TextUtils.isEmpty(urlModel.getUri())) {
            return;
        }
        if (imageView == null) {
            return;
        }
        // Every load through here uses ARGB_8888 and passes swipingControl straight to
        // setSkipMemory.
        ImageLoadBuilder builder = new ImageLoadBuilder(imageView)
                .setUrlModel(urlModel)
                .setHeight(height)
                .setRadius(radius)
                .setController(controllerListener)
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .setSkipMemory(swipingControl);

        // The failure drawable is only applied when the caller gave no listener, so a listener
        // replaces it entirely.
        if (controllerListener == null) {
            Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.im_emoji_download_fail);
            builder.setFailureImage(drawable);
        }

        ImFrescoHelper.displayWithFresco(builder.config);
    }

}
