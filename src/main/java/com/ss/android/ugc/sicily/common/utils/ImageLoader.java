/*
 * Loads images with Lighten into image views or into fetch listeners, after converting arbitrary
 * models to an ImageUrlModel with ImageModelUtilsKt. loadModel converts a model and hands off to
 * loadImage, which checks the source, builds the request in buildRequest and shows it either in a
 * SmartImageView target or in a plain ImageView. loadAny also accepts a raw Uri and builds its
 * request itself. preload passes a list to ImagePreloadTask on the background executor; that task
 * uses checkValid to skip urls already in the cache and fetches the rest through
 * loadWithListener$default. Each method first offers its call to PatchProxy and returns the
 * proxy's result instead when it reports the call as supported.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.ImageCacheUtils;
import com.bytedance.lighten.core.ImageDisplayTarget;
import com.bytedance.lighten.core.ImageRequestBuilder;
import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.core.converter.ImageUrlModel;
import com.bytedance.lighten.core.listener.ImageDisplayListener;
import com.bytedance.lighten.core.listener.ImageFetchListener;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.thread.ThreadPools;
import com.ss.android.ugc.sicily.common.model.ImageModelUtilsKt;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

@Metadata
public final class ImageLoader {
    /**
     * Handed to every PatchProxy.proxy call in this class, together with that call's arguments and
     * its id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The shared instance that ImagePreloadTask uses and that callers pass as the first argument
     * of the static bridges.
     */
    public static final ImageLoader INSTANCE = new ImageLoader();

    // Bit 4 and bit 8 of the mask mark the listener and the transform block as omitted.
    public static void loadImage$default(ImageLoader imageLoader,
                                         ImageView imageView,
                                         ImageUrlModel imageSource,
                                         ImageDisplayListener imageLoaderListener,
                                         Function1 transformBlock,
                                         int mask,
                                         Object obj) {
        // This is a static bridge, so null goes as the receiver and true as the static flag; the
        // instance methods pass this and false.
        if (PatchProxy.proxy(
                new Object[] {
                        imageLoader, imageView, imageSource, imageLoaderListener, transformBlock, new Integer(mask), obj
                },
                null,
                changeQuickRedirect,
                true, 49453).isSupported) {
            return;
        }
        if ((mask & 4) != 0) {
            imageLoaderListener = null;
        }
        if ((mask & 8) != 0) {
            transformBlock = null;
        }
        imageLoader.loadImage(imageView, imageSource, imageLoaderListener, transformBlock);
    }


    /**
     * Uses the same mask rule as loadImage$default. ImagePreloadTask passes mask 12, which is 4 +
     * 8, so both the listener and the transform are dropped and the fetch runs with no callbacks.
     */
    public static void loadWithListener$default(ImageLoader imageLoader,
                                                Context context,
                                                ImageUrlModel imageSource,
                                                ImageFetchListener imageLoaderWithContextListener,
                                                Function1 transformBlock,
                                                int mask,
                                                Object obj) {
        if (PatchProxy.proxy(
                new Object[] {
                        imageLoader, context, imageSource, imageLoaderWithContextListener, transformBlock,
                        new Integer(mask), obj
                },
                null,
                changeQuickRedirect,
                true, 49457).isSupported) {
            return;
        }
        if ((mask & 4) != 0) {
            imageLoaderWithContextListener = null;
        }
        if ((mask & 8) != 0) {
            transformBlock = null;
        }
        imageLoader.loadWithListener(context, imageSource, imageLoaderWithContextListener, transformBlock);
    }

    /**
     * Uses the same mask rule as the other bridges, then defers to loadModel.
     */
    public static void loadModel$default(ImageLoader imageLoader,
                                         ImageView imageView,
                                         Object model,
                                         ImageDisplayListener imageLoaderListener,
                                         Function1 transformBlock,
                                         int mask,
                                         Object obj) {
        if (PatchProxy.proxy(
                new Object[] {
                        imageLoader, imageView, model, imageLoaderListener, transformBlock, new Integer(mask), obj
                },
                null,
                changeQuickRedirect,
                true, 49446).isSupported) {
            return;
        }
        if ((mask & 4) != 0) {
            imageLoaderListener = null;
        }
        if ((mask & 8) != 0) {
            transformBlock = null;
        }
        imageLoader.loadModel(imageView, model, imageLoaderListener, transformBlock);
    }

    /**
     * Uses the same mask rule as the other bridges, then defers to loadAny.
     */
    public static void loadAny$default(ImageLoader imageLoader,
                                       ImageView imageView,
                                       Object model,
                                       ImageDisplayListener imageLoaderListener,
                                       Function1 transformBlock,
                                       int mask,
                                       Object obj) {
        if (PatchProxy.proxy(
                new Object[] {
                        imageLoader, imageView, model, imageLoaderListener, transformBlock, new Integer(mask), obj
                },
                null,
                changeQuickRedirect,
                true, 49459).isSupported) {
            return;
        }
        if ((mask & 4) != 0) {
            imageLoaderListener = null;
        }
        if ((mask & 8) != 0) {
            transformBlock = null;
        }
        imageLoader.loadAny(imageView, model, imageLoaderListener, transformBlock);
    }

    public final void preload(Context context, List<? extends Object> list) {
        if (PatchProxy.proxy(
                new Object[] { context, list }, this, changeQuickRedirect, false, 49447)
                .isSupported) {
            return;
        }
        // A null or empty list returns at once, so nothing is scheduled on the executor.
        if (list == null || list.isEmpty()) {
            return;
        }
        Executor mExcutorService = ThreadPools.backgroundExecutor();
        // One task works through the whole list off the caller's thread. It keeps a reference to
        // the caller's list, not a copy.
        mExcutorService.execute(new ImagePreloadTask(list, context));
    }

    /**
     * An invalid source never reaches the loader. The listener, if given, gets onImageFailed with the
     * first url parsed as a Uri, or with null when there is no non-empty first url.
     */
    public final void loadImage(ImageView imageView,
                                ImageUrlModel imageSource,
                                ImageDisplayListener imageLoaderListener,
                                Function1<? super ImageRequestBuilder, ? extends ImageRequestBuilder> transformBlock) {
        if (PatchProxy.proxy(
                new Object[] {
                        imageView, imageSource, imageLoaderListener, transformBlock
                },
                this,
                changeQuickRedirect,
                false, 49450).isSupported) {
            return;
        }
        // On this path the url is worked out only so that it can be reported to the listener; no
        // request is built.
        if (!ImageModelUtilsKt.isValidImageSource(imageSource)) {
            Uri url = null;
            if (imageSource != null) {
                List<String> urlList = imageSource.urlList;
                if (urlList != null) {
                    String firstUrl = CollectionsKt.getOrNull(urlList, 0);
                    // Example: a urlList of ["", "b"] has an empty first url, so url stays null
                    // and the later entries are not tried.
                    if (firstUrl != null && firstUrl.length() != 0) {
                        url = Uri.parse(firstUrl);
                    }
                }
            }
            if (imageLoaderListener != null) {
                imageLoaderListener.onImageFailed(url, imageView, new Throwable("url is invalid!"));
            }
            return;
        }
        // The request takes its context from the view itself.
        ImageRequestBuilder imageBuilder = buildRequest(imageView.getContext(), imageSource, transformBlock);
        // A SmartImageView is bound through intoTarget as an ImageDisplayTarget, and any other
        // ImageView through into.
        if (imageView instanceof SmartImageView) {
            imageBuilder.intoTarget((ImageDisplayTarget) imageView);
        } else {
            imageBuilder.into(imageView);
        }
        // The listener may be null here; it is passed to display as it is.
        imageBuilder.display(imageLoaderListener);
    }

    // Looks up the first url of the source with ImageCacheUtils.
    private final boolean hasValidUrl(ImageUrlModel imageSource) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { imageSource }, this, changeQuickRedirect, false, 49444);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null source, a null list or an empty list gives false. An empty-string first url still
        // goes to isCached.
        if (imageSource != null) {
            List<String> urlList = imageSource.urlList;
            if (urlList != null) {
                String firstUrl = CollectionsKt.getOrNull(urlList, 0);
                if (firstUrl != null) {
                    return ImageCacheUtils.isCached(firstUrl);
                }
            }
        }
        return false;
    }

    /**
     * Binds the context before the transform runs and returns the same builder the transform
     * received. The transform's own return value is ignored, so a transform has to change the
     * builder in place.
     */
    private final ImageRequestBuilder buildRequest(Context context,
                                                   ImageUrlModel imageSource,
                                                   Function1<? super ImageRequestBuilder, ? extends ImageRequestBuilder> transformBlock) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[] {
                        context, imageSource, transformBlock
                },
                this,
                changeQuickRedirect,
                false, 49454);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        ImageRequestBuilder requestCreator = Lighten.load(imageSource).with(context);
        if (transformBlock != null) {
            transformBlock.invoke(requestCreator);
        }
        return requestCreator;
    }

    /**
     * Only converts the model with toImageSource; all checks on the result are left to loadImage.
     */
    public final void loadModel(ImageView imageView,
                                Object model,
                                ImageDisplayListener imageLoaderListener,
                                Function1<? super ImageRequestBuilder, ? extends ImageRequestBuilder> transformBlock) {
        if (PatchProxy.proxy(
                new Object[] {
                        imageView, model, imageLoaderListener, transformBlock
                },
                this,
                changeQuickRedirect,
                false, 49455).isSupported) {
            return;
        }
        loadImage(imageView, ImageModelUtilsKt.toImageSource(model), imageLoaderListener, transformBlock);
    }

    /**
     * Works without a view. The request is built with the given context and fetched, and an
     * invalid source returns before any request is built.
     */
    public final void loadWithListener(Context context,
                                       ImageUrlModel imageSource,
                                       ImageFetchListener imageLoaderWithContextListener,
                                       Function1<? super ImageRequestBuilder, ? extends ImageRequestBuilder> transformBlock) {
        if (PatchProxy.proxy(
                new Object[] {
                        context,
                        imageSource,
                        imageLoaderWithContextListener,
                        transformBlock
                },
                this,
                changeQuickRedirect,
                false, 49443).isSupported) {
            return;
        }
        if (!ImageModelUtilsKt.isValidImageSource(imageSource)) {
            if (imageLoaderWithContextListener != null) {
                new Throwable("url is invalid!");
            }
            return;
        }
        ImageRequestBuilder imageBuilder = buildRequest(context, imageSource, transformBlock);
        imageBuilder.fetch(imageLoaderWithContextListener);
    }

    /**
     * Unlike loadImage, this does not call isValidImageSource. Any target that converts to a
     * non-null source, or any Uri, goes ahead to a request.
     */
    public final void loadAny(ImageView imageView,
                              Object target,
                              ImageDisplayListener imageLoaderListener,
                              Function1<? super ImageRequestBuilder, Unit> transformBlock) {
        if (PatchProxy.proxy(
                new Object[] {
                        imageView, target, imageLoaderListener, transformBlock
                },
                this,
                changeQuickRedirect,
                false, 49441).isSupported) {
            return;
        }
        ImageUrlModel imageSource = ImageModelUtilsKt.toImageSource(target);
        ImageRequestBuilder imageBuilder;
        // For a target that is neither a Uri nor convertible, the listener gets onImageFailed with
        // Uri.EMPTY and no view.
        if (imageSource == null && !(target instanceof Uri)) {
            Throwable throwable = new IllegalStateException("not support for " + target);
            if (imageLoaderListener != null) {
                imageLoaderListener.onImageFailed(Uri.EMPTY, null, throwable);
            }
            return;
        }
        // A Uri target is always loaded as that Uri, even when toImageSource also produced a
        // source for it.
        if (target instanceof Uri) {
            imageBuilder = Lighten.load((Uri) target);
        } else {
            imageBuilder = Lighten.load(imageSource);
        }
        // Here the transform runs before the view and the context are bound, whereas buildRequest
        // binds the context first.
        if (transformBlock != null) {
            transformBlock.invoke(imageBuilder);
        }
        if (imageView instanceof SmartImageView) {
            imageBuilder.intoTarget((ImageDisplayTarget) imageView);
        } else {
            imageBuilder.into(imageView);
        }
        // The context comes from the view and is bound after the display target.
        ImageRequestBuilder requestCreator = imageBuilder
                .with(imageView.getContext());
        requestCreator
                .display(imageLoaderListener);
    }

    /**
     * Static access to hasValidUrl. It is true only when the source's first url is already cached,
     * which is how ImagePreloadTask decides to skip a source.
     */
    public static final boolean checkValid(ImageLoader imageLoader, ImageUrlModel imageSource) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { imageLoader, imageSource }, null, changeQuickRedirect, true, 49451);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return imageLoader.hasValidUrl(imageSource);
    }
}
