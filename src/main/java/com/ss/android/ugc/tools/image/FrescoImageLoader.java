package com.ss.android.ugc.tools.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.c.c_2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.d.e;
import com.facebook.imagepipeline.d.f;
import com.facebook.imagepipeline.k.d_2;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that build an image request and set it on a SimpleDraweeView. Every method first
 * asks the patch proxy; when it reports the call as supported, the rest of the body is skipped.
 */
public class FrescoImageLoader {
    public static ChangeQuickRedirect sPatchRedirect;
    public FrescoImageLoader() {
    }

    public static void loadImageUrl(SimpleDraweeView view, String imageUrl) {
        if (PatchProxy.proxy(new Object[]{view, imageUrl}, null, sPatchRedirect, true, 69437).isSupported) {
            return;
        }

        // Passing -1 for both sizes means no resize, since resizing needs both values above zero.
        loadImageUrlSized(view, imageUrl, -1, -1);
    }
    public static void loadImageUrlSized(SimpleDraweeView view, String imageUrl, int width, int height) {
        if (PatchProxy.proxy(new Object[]{view, imageUrl, width, height}, null, sPatchRedirect, true, 69451).isSupported) {
            return;
        }

        // ARGB_8888 keeps alpha at 4 bytes per pixel.
        loadImage(view, imageUrl, width, height, Bitmap.Config.ARGB_8888);
    }
    public static void loadImage(SimpleDraweeView view, String imageUrl, int width, int height, Bitmap.Config config) {
        if (PatchProxy.proxy(new Object[]{view, imageUrl, width, height, config}, null, sPatchRedirect, true, 69446).isSupported) {
            return;
        }

        loadImageWithListener(view, imageUrl, width, height, config, null, null);
    }
    public static void loadImageWithListener(SimpleDraweeView view, String imageUrl, int width, int height, Bitmap.Config config, d_2 requestListener, c_2 controllerListener) {
        if (PatchProxy.proxy(new Object[]{view, imageUrl, width, height, config, requestListener, controllerListener}, null, sPatchRedirect, true, 69436).isSupported) {
            return;
        }

        // A null view is ignored silently and nothing is loaded.
        if (view == null) {
            return;
        }

        // A null or empty URL shows the fixed resource instead of building a request.
        if (TextUtils.isEmpty(imageUrl)) {
            loadImageResource(view, 2131232796);
            return;
        }

        f resizeOptions = null;
        // Both dimensions must be positive; a single zero or negative value skips resizing
        // entirely.
        if (width > 0 && height > 0) {
            resizeOptions = new f(width, height);
        }

        com.facebook.imagepipeline.n.c_2 requestBuilder = com.facebook.imagepipeline.n.c_2.a(Uri.parse(imageUrl));
        if (resizeOptions != null) {
            requestBuilder.a(resizeOptions);
        }

        if (config != null) {
            com.facebook.imagepipeline.d.d_2 imageDecodeOptionsBuilder = new com.facebook.imagepipeline.d.d_2();
            imageDecodeOptionsBuilder.a(config);
            requestBuilder.a(new com.facebook.imagepipeline.d.c_2(imageDecodeOptionsBuilder));
        }

        if (requestListener != null) {
            requestBuilder.a(requestListener);
        }

        com.facebook.imagepipeline.n.b_2 request = requestBuilder.b();
        // controllerListener is passed as given, null included, while loadUriWithListener checks
        // it first.
        view.setController(com.facebook.drawee.a.a.c_2.a().b(view.getController()).a(controllerListener).b(request).d());
    }
    public static void loadImageResource(SimpleDraweeView view, int resId) {
        if (PatchProxy.proxy(new Object[]{view, resId}, null, sPatchRedirect, true, 69424).isSupported) {
            return;
        }

        if (view == null) {
            return;
        }

        Uri uri = com.facebook.imagepipeline.n.c_2.a(resId).b().b;
        view.setImageURI(uri);
    }
    public static void loadImageUri(SimpleDraweeView view, Uri uri, int width, int height) {
        if (PatchProxy.proxy(new Object[]{view, uri, width, height}, null, sPatchRedirect, true, 69439).isSupported) {
            return;
        }

        // Requests RGB_565, which Android stores at 2 bytes per pixel without alpha. A 100x100
        // image takes 20,000 bytes, against 40,000 with ARGB_8888.
        loadUriWithRequest(view, uri, width, height, null, Bitmap.Config.RGB_565);
    }
    public static void loadUriWithRequest(SimpleDraweeView view, Uri uri, int width, int height, com.facebook.imagepipeline.n.d_2 postprocessor, Bitmap.Config config) {
        if (PatchProxy.proxy(new Object[]{view, uri, width, height, postprocessor, config}, null, sPatchRedirect, true, 69447).isSupported) {
            return;
        }

        loadUriWithListener(view, uri, width, height, postprocessor, config, null);
    }
    public static void loadUriWithListener(SimpleDraweeView view, Uri uri, int width, int height, com.facebook.imagepipeline.n.d_2 postprocessor, Bitmap.Config config, c_2<com.facebook.imagepipeline.j.f> controllerListener) {
        if (PatchProxy.proxy(new Object[]{view, uri, width, height, postprocessor, config, controllerListener}, null, sPatchRedirect, true, 69429).isSupported) {
            return;
        }

        // A null view or uri makes the call a no-op.
        if (view == null || uri == null) {
            return;
        }

        com.facebook.imagepipeline.n.c_2 requestBuilder = com.facebook.imagepipeline.n.c_2.a(uri);
        if (width > 0 && height > 0) {
            requestBuilder.a(new f(width, height));
        }

        if (config != null) {
            com.facebook.imagepipeline.d.d_2 imageDecodeOptionsBuilder = new com.facebook.imagepipeline.d.d_2();
            imageDecodeOptionsBuilder.a(config);
            requestBuilder.a(new com.facebook.imagepipeline.d.c_2(imageDecodeOptionsBuilder));
        }

        if (postprocessor != null) {
            requestBuilder.a(postprocessor);
        }

        com.facebook.imagepipeline.n.b_2 request = requestBuilder.b();
        com.facebook.drawee.c.b_2 controllerBuilder = com.facebook.drawee.a.a.c_2.a().b(view.getController()).b(request);
        if (controllerListener != null) {
            controllerBuilder.a(controllerListener);
        }

        view.setController(controllerBuilder.d());
    }
    public static void loadImageWithPreview(SimpleDraweeView view, UrlModel coverModel, Bitmap.Config config, boolean autoPlay, com.facebook.drawee.c.d_2<com.facebook.imagepipeline.j.f> controllerListener) {
        // The boolean goes into the argument array as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{view, coverModel, config, Byte.valueOf(autoPlay ? (byte)1 : (byte)0), controllerListener}, null, sPatchRedirect, true, 69434).isSupported) {
            return;
        }

        // Nothing happens unless the view, the cover model and the view's context are all present.
        if (view != null && coverModel != null && view.getContext() != null) {
            com.facebook.imagepipeline.n.b_2[] requestList = createImageRequests(coverModel, null, e.MEDIUM, null, config);
            // An empty array, for example when every URL is empty, leaves the view's controller
            // unchanged.
            if (requestList != null && requestList.length > 0) {
                // passThroughPreview returns its first argument, here null, so only
                // controllerListener receives events. ForwardingControllerListener skips the null
                // entry.
                com.facebook.drawee.c.d_2<com.facebook.imagepipeline.j.f> passThrough = passThroughPreview(null, requestList[0].b, view.getContext(), coverModel);
                com.facebook.drawee.c.b_2 controllerBuilder = com.facebook.drawee.a.a.c_2.a().b(view.getController()).a(requestList).c(autoPlay);
                com.facebook.drawee.c.d_2[] listeners = new com.facebook.drawee.c.d_2[]{passThrough, controllerListener};
                controllerBuilder.a(new ForwardingControllerListener(listeners));
                view.setController(controllerBuilder.d());
            }
        }
    }
    /**
     * Returns listener unchanged; the other arguments are not read.
     */
    public static com.facebook.drawee.c.d_2<com.facebook.imagepipeline.j.f> passThroughPreview(com.facebook.drawee.c.d_2<com.facebook.imagepipeline.j.f> listener, final Uri uri, final Context context, UrlModel coverModel) {
        return listener;
    }
    /**
     * Builds one request per non-empty URL, in list order, all sharing the same priority, config,
     * postprocessor and resize options. This path never returns null: a null model or an empty or
     * all-empty URL list gives an empty array.
     */
    public static com.facebook.imagepipeline.n.b_2[] createImageRequests(UrlModel imageUrlModel, f resizeOptions, e priority, com.facebook.imagepipeline.n.d_2 postprocessor, Bitmap.Config config) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imageUrlModel, resizeOptions, priority, postprocessor, config}, null, sPatchRedirect, true, 69433);
        if (result.isSupported) {
            // The patch proxy's result replaces the whole computation.
            return ((com.facebook.imagepipeline.n.b_2[])result.result);
        }

        if (imageUrlModel != null && imageUrlModel.getUrlList() != null && imageUrlModel.getUrlList().size() != 0) {
            List requests = new ArrayList();
            for (String url : imageUrlModel.getUrlList()) {
                // Null or empty URLs are dropped, so the array can be shorter than the URL list.
                if (TextUtils.isEmpty(url)) {
                    continue;
                }

                com.facebook.imagepipeline.d.d_2 imageDecodeOptionsBuilder = new com.facebook.imagepipeline.d.d_2();
                imageDecodeOptionsBuilder.a(config);
                imageDecodeOptionsBuilder.a(1);
                imageDecodeOptionsBuilder.a(false);
                com.facebook.imagepipeline.d.c_2 imageDecodeOptions = new com.facebook.imagepipeline.d.c_2(imageDecodeOptionsBuilder);
                com.facebook.imagepipeline.n.c_2 requestBuilder = com.facebook.imagepipeline.n.c_2.a(Uri.parse(url)).a(priority).a(imageDecodeOptions);
                if (postprocessor != null) {
                    requestBuilder.a(postprocessor);
                }

                if (resizeOptions != null) {
                    requestBuilder.a(resizeOptions);
                }

                requests.add(requestBuilder.b());
            }

            if (requests.size() == 0) {
                return new com.facebook.imagepipeline.n.b_2[0];
            }

            return ((com.facebook.imagepipeline.n.b_2[])requests.toArray(new com.facebook.imagepipeline.n.b_2[requests.size()]));
        } else {
            return new com.facebook.imagepipeline.n.b_2[0];
        }
    }
}
