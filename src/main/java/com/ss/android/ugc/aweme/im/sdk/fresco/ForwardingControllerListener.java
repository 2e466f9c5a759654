/*
 * Wraps the optional Fresco listener held in ImageLoadConfig.controller and adds load monitoring
 * around it. Each Fresco callback is passed on to that controller when it is set. Submit,
 * final-image and failure events also report to the ImageLoadMonitorViewModel from
 * ImageMonitorProvider, using the controller id and config.extra.
 * ImFrescoHelper.attachControllerListener installs this wrapper only when config.extra is
 * non-empty.
 */
package com.ss.android.ugc.aweme.im.sdk.fresco;

import android.graphics.drawable.Animatable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.perf.ImageLoadMonitorViewModel;
import com.ss.android.ugc.aweme.im.sdk.perf.ImageMonitorProvider;

import java.util.Map;

public final class ForwardingControllerListener extends com.facebook.drawee.controller.BaseControllerListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read again on every event, so the controller and extra in use are whatever the config holds
     * at callback time. A null controller skips forwarding but still lets the monitor record
     * events.
     */
    public final ImageLoadConfig config;

    public ForwardingControllerListener(ImageLoadConfig config) {
        super();
        this.config = config;
    }

    @Override
    public void onRelease(final String id) {
        // When PatchProxy.proxy reports isSupported, the call ends here and nothing is forwarded.
        // The other handlers open with the same early return or delegate to a method that does.
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 16436).isSupported) {
            return;
        }
        final com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> controller = config.controller;
        if (controller != null) {
            controller.onRelease(id);
        }
    }

    @Override
    public void onIntermediateImageSet(final String id, final Object imageInfo) {
        // notifyFinalImageSet hands this to the wrapped controller's onIntermediateImageSet and
        // records nothing in the monitor, so intermediate images never count as a completed load.
        notifyFinalImageSet(id, (com.facebook.imagepipeline.image.ImageInfo) imageInfo);
    }

    @Override
    public void onFailure(final String id, final Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{id, throwable}, this, changeQuickRedirect, false, 16439).isSupported) {
            return;
        }
        final com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> controller = config.controller;
        if (controller != null) {
            controller.onFailure(id, throwable);
        }
        // The monitor is fetched per event and may be absent. It runs after the wrapped
        // controller, under the same id that onSubmit used for markLoadStart.
        ImageLoadMonitorViewModel monitor = ImageMonitorProvider.getMonitor();
        if (monitor != null) {
            monitor.markLoadFailed(id, config.extra, throwable);
        }
    }

    /**
     * Fresco 2.3's controller listener has no progress event, so there is nothing to pass it on to.
     */
    public void a(final com.facebook.imagepipeline.request.ImageRequest request, final long progress) {
        if (PatchProxy.proxy(new Object[]{request, new Long(progress)}, this, changeQuickRedirect, false,
                16437).isSupported) {
            return;
        }
    }

    public void notifyFinalImageSet(final String id, final com.facebook.imagepipeline.image.ImageInfo imageInfo) {
        if (PatchProxy.proxy(new Object[]{id, imageInfo}, this, changeQuickRedirect, false, 16443).isSupported) {
            return;
        }
        final com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> controller = config.controller;
        if (controller != null) {
            controller.onIntermediateImageSet(id, imageInfo);
        }
    }

    @Override
    public void onSubmit(final String id, final Object callerContext) {
        if (PatchProxy.proxy(new Object[]{id, callerContext}, this, changeQuickRedirect, false, 16440).isSupported) {
            return;
        }
        // The wrapped controller sees the submit before the monitor marks the start. The start
        // mark uses the controller id that the complete and failure marks later pass.
        final ImageLoadMonitorViewModel monitor;
        final com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> controller = config.controller;

        if (controller != null) {
            controller.onSubmit(id, callerContext);
        }

        monitor = ImageMonitorProvider.getMonitor();
        if (monitor != null) {
            monitor.markLoadStart(id);
        }
    }

    @Override
    public void onIntermediateImageFailed(final String id, final Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{id, throwable}, this, changeQuickRedirect, false, 16442).isSupported) {
            return;
        }
        final com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> controller = config.controller;

        if (controller != null) {
            controller.onIntermediateImageFailed(id, throwable);
        }
        // An intermediate failure is recorded as a failed load, the same as a final failure in
        // onFailure.
        ImageLoadMonitorViewModel monitor = ImageMonitorProvider.getMonitor();
        if (monitor != null) {
            monitor.markLoadFailed(id, config.extra, throwable);
        }

    }

    @Override
    public void onFinalImageSet(final String id, final Object imageInfo, final Animatable animatable) {
        // The final image goes through notifyFinalImageSetWithAnimation. That method is the only
        // place in this class that calls markLoadComplete.
        notifyFinalImageSetWithAnimation(id, (com.facebook.imagepipeline.image.ImageInfo) imageInfo, animatable);
    }


    public void onIntermediateImageSet(final String id, final Object imageInfo, final Animatable animatable) {
        // Forwards without the animatable and without any monitor call.
        notifyIntermediateImageSet(id, (com.facebook.imagepipeline.image.ImageInfo) imageInfo, animatable);
    }


    public void notifyIntermediateImageSet(final String id, final com.facebook.imagepipeline.image.ImageInfo imageInfo,
                                           final Animatable animatable) {
        if (PatchProxy.proxy(new Object[]{id, imageInfo, animatable}, this, changeQuickRedirect, false,
                16444).isSupported) {
            return;
        }
        final com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> controller = config.controller;
        if (controller != null) {
            controller.onIntermediateImageSet(id, imageInfo);
        }
    }

    public void notifyFinalImageSetWithAnimation(final String id, final com.facebook.imagepipeline.image.ImageInfo imageInfo,
                                                 final Animatable animatable) {
        if (PatchProxy.proxy(new Object[]{id, imageInfo, animatable}, this, changeQuickRedirect, false,
                16441).isSupported) {
            return;
        }
        final com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> controller = config.controller;
        if (controller != null) {
            controller.onFinalImageSet(id, imageInfo, animatable);
        }

        ImageLoadMonitorViewModel monitor = ImageMonitorProvider.getMonitor();
        if (monitor != null) {
            monitor.markLoadComplete(id, config.extra);
        }
    }

    public void a(final String id, final Object imageInfo, final Animatable animatable,
                  final com.facebook.imagepipeline.request.ImageRequest request, final Map extras) {
        // The request and extras are handed on, but notifyFinalImageWithExtras does not use them.
        notifyFinalImageWithExtras(id, (com.facebook.imagepipeline.image.ImageInfo) imageInfo, animatable, request, extras);
    }

    public void notifyFinalImageWithExtras(final String id, final com.facebook.imagepipeline.image.ImageInfo imageInfo,
                                           final Animatable animatable,
                                           final com.facebook.imagepipeline.request.ImageRequest request,
                                           final Map<Object, Object> extras) {
        if (PatchProxy.proxy(new Object[]{id, imageInfo, animatable, request, extras}, this, changeQuickRedirect,
                false, 16438).isSupported) {
            return;
        }
        // Same path as onFinalImageSet: forward with the animatable, then mark the load complete
        // under config.extra.
        notifyFinalImageSetWithAnimation(id, imageInfo, animatable);
    }
}
