/*
 * Fluent builder that records image loading options for one ImageView into an ImageLoadConfig
 * created with it. Each setter writes one config field and returns the same builder so calls
 * chain, as in new ImageLoadBuilder(v).url(u).width(100).circle(true). Most setters first ask
 * PatchProxy; when it reports the call as supported they return its result and leave config
 * unchanged. The builder only gathers settings; none of its methods starts a load.
 */
package com.ss.android.ugc.aweme.im.sdk.fresco;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.LightenRequestListener;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import kotlin.Metadata;

@Metadata
public final class ImageLoadBuilder {
    public static ChangeQuickRedirect redirect;
    /**
     * Created in the constructor and changed in place by every setter, so all calls on one builder
     * share the same settings and the last value set for a field wins.
     */
    public ImageLoadConfig config;
    /**
     * The view passed in; the same reference becomes config.target.
     */
    public ImageView view;

    public ImageLoadBuilder(ImageView imageView) {
        this.view = imageView;
        this.config = new ImageLoadConfig(this.view);
    }

    /**
     * Stores the value as given with no range check: 0 stays 0, distinct from the -1 the config
     * starts with, while passing -1 leaves the field reading as never set.
     */
    public final ImageLoadBuilder width(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirect, false, 16418);
        if (result.isSupported) {
            return (ImageLoadBuilder) result.result;
        }
        this.config.width = i;
        return this;
    }

    /**
     * Same rules as width: stored unchecked, replacing the -1 default.
     */
    public final ImageLoadBuilder height(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirect, false, 16407);
        if (result.isSupported) {
            return (ImageLoadBuilder) result.result;
        }
        this.config.height = i;
        return this;
    }

    /**
     * Only sets the circle flag; radius keeps whatever value it has, so both can be set at once.
     */
    public final ImageLoadBuilder circle(boolean z) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, redirect, false, 16429);
        if (result.isSupported) {
            return (ImageLoadBuilder) result.result;
        }
        this.config.circle = z;
        return this;
    }

    /**
     * Stored unchecked over the -1 default, and independent of circle and of the config's
     * roundingOptions.
     */
    public final ImageLoadBuilder radius(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirect, false, 16413);
        if (result.isSupported) {
            return (ImageLoadBuilder) result.result;
        }
        this.config.radius = i;
        return this;
    }

    /**
     * placeholder and failureImage hold separate drawables; either may be null, which leaves that
     * slot as it is in a new config.
     */
    public final ImageLoadBuilder placeholder(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, redirect, false, 16411);
        if (result.isSupported) {
            return (ImageLoadBuilder) result.result;
        }
        this.config.placeholder = drawable;
        return this;
    }

    /**
     * urlModel, url and res each go to their own field and none clears the others, so one builder
     * can hold more than one image source at a time.
     */
    public final ImageLoadBuilder urlModel(UrlModel urlModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{urlModel}, this, redirect, false, 16426);
        if (result.isSupported) {
            return (ImageLoadBuilder) result.result;
        }
        this.config.urlModel = urlModel;
        return this;
    }

    /**
     * Writes straight to config with no PatchProxy check, unlike width or url; the resource id
     * replaces the -1 default.
     */
    public final ImageLoadBuilder res(int resId) {
        this.config.res = resId;
        return this;
    }

    public final ImageLoadBuilder url(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, redirect, false, 16428);
        if (result.isSupported) {
            return (ImageLoadBuilder) result.result;
        }
        this.config.url = str;
        return this;
    }

    /**
     * Stores the given Postprocessor in config.resizeOptions; null is stored as is.
     */
    public final ImageLoadBuilder resizeOptions(com.facebook.imagepipeline.request.Postprocessor dVar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dVar}, this, redirect, false, 16410);
        if (result.isSupported) {
            return (ImageLoadBuilder) result.result;
        }
        this.config.resizeOptions = dVar;
        return this;
    }

    /**
     * Stores a controller listener typed on the pipeline's ImageInfo, kept separate from both
     * listener and lightenListener.
     */
    public final ImageLoadBuilder controller(com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> cVar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cVar}, this, redirect, false, 16421);
        if (result.isSupported) {
            return (ImageLoadBuilder) result.result;
        }
        this.config.controller = cVar;
        return this;
    }

    public final ImageLoadBuilder failureImage(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, redirect, false, 16422);
        if (result.isSupported) {
            return (ImageLoadBuilder) result.result;
        }
        this.config.failureImage = drawable;
        return this;
    }

    public final ImageLoadBuilder bitmapConfig(Bitmap.Config config2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{config2}, this, redirect, false, 16420);
        if (result.isSupported) {
            return (ImageLoadBuilder) result.result;
        }
        this.config.bitmapConfig = config2;
        return this;
    }

    /**
     * Sets the ImageLoadListener, whose display callbacks forward to its in-view methods; it is
     * held apart from lightenListener and neither replaces the other.
     */
    public final ImageLoadBuilder listener(ImageLoadListener imageLoadListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imageLoadListener}, this, redirect, false, 16419);
        if (result.isSupported) {
            return (ImageLoadBuilder) result.result;
        }
        this.config.listener = imageLoadListener;
        return this;
    }

    /**
     * Goes through config.setExtra rather than the field, so the config's own PatchProxy check
     * also applies; passing null overwrites the empty-string default.
     */
    public final ImageLoadBuilder extra(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, redirect, false, 16423);
        if (result.isSupported) {
            return (ImageLoadBuilder) result.result;
        }
        this.config.setExtra(str);
        return this;
    }

    public final ImageLoadBuilder lightenListener(LightenRequestListener callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{callback}, this, redirect, false, 16409);
        if (result.isSupported) {
            return (ImageLoadBuilder) result.result;
        }
        this.config.lightenListener = callback;
        return this;
    }

    /**
     * autoPlayAnimations and tapToRetry are plain flags that start false in a new config.
     */
    public final ImageLoadBuilder autoPlayAnimations(boolean z) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, redirect, false, 16425);
        if (result.isSupported) {
            return (ImageLoadBuilder) result.result;
        }
        this.config.autoPlayAnimations = z;
        return this;
    }

    public final ImageLoadBuilder tapToRetry(boolean z) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, redirect, false, 16427);
        if (result.isSupported) {
            return (ImageLoadBuilder) result.result;
        }
        this.config.tapToRetry = z;
        return this;
    }

    /**
     * autoRotate and fadeIn write config directly with no PatchProxy check; both start false.
     */
    public final ImageLoadBuilder autoRotate(boolean z) {
        this.config.autoRotate = z;
        return this;
    }

    public final ImageLoadBuilder fadeIn(boolean z) {
        this.config.fadeIn = z;
        return this;
    }

    /**
     * The set-prefixed forms most callers use; each does what the setter of the same name without
     * the prefix does.
     */
    public final ImageLoadBuilder setWidth(int i) {
        return width(i);
    }

    public final ImageLoadBuilder setHeight(int i) {
        return height(i);
    }

    public final ImageLoadBuilder setRadius(int i) {
        return radius(i);
    }

    public final ImageLoadBuilder setPlaceholder(Drawable drawable) {
        return placeholder(drawable);
    }

    public final ImageLoadBuilder setUrlModel(UrlModel urlModel) {
        return urlModel(urlModel);
    }

    public final ImageLoadBuilder setUrl(String str) {
        return url(str);
    }

    public final ImageLoadBuilder setController(com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> cVar) {
        return controller(cVar);
    }

    /**
     * Has no unprefixed counterpart; sets skipMemory directly, which starts false.
     */
    public final ImageLoadBuilder setSkipMemory(boolean z) {
        this.config.skipMemory = z;
        return this;
    }

    public final ImageLoadBuilder setFailureImage(Drawable drawable) {
        return failureImage(drawable);
    }

    public final ImageLoadBuilder setBitmapConfig(Bitmap.Config config2) {
        return bitmapConfig(config2);
    }

    public final ImageLoadBuilder setListener(ImageLoadListener imageLoadListener) {
        return listener(imageLoadListener);
    }

    public final ImageLoadBuilder setExtra(String str) {
        return extra(str);
    }
}
