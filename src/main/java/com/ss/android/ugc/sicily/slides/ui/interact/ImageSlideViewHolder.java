/*
 * Shows one slide image in a reusable pager page, with a placeholder, a retry control, interactive
 * tags over the image and drag-to-zoom touch handling. bind stores the slide, sizes the image and
 * tag views, starts the load and attaches tags. unbind clears the bound and loaded state, disables
 * the zoom controller, clears the tags and hides both controls. Load callbacks go through
 * isCurrentImage, which compares a view tag and the bound flag, so a result for an earlier slide
 * or one arriving after unbind changes nothing. Tag clicks lead to a user profile, a place page or
 * a toast, depending on the tag type.
 */
package com.ss.android.ugc.sicily.slides.ui.interact;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.ImageInfo;
import com.bytedance.lighten.core.listener.BaseControllerListener;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.sicily.common.ui.viewpager.ReusePagerAdapter;
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils;
import com.ss.android.ugc.sicily.common.utils.ImageLoader;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.common.router.RouteBuilder;
import com.ss.android.ugc.sicily.gateway.sicily.ImageUrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.PoiTagInteractionStickerStruct;
import com.ss.android.ugc.sicily.gateway.sicily.TagInteractionStickerStruct;
import com.ss.android.ugc.sicily.gateway.sicily.TagInteractionType;
import com.ss.android.ugc.sicily.gateway.sicily.UserTagInteractionStickerStruct;
import com.ss.android.ugc.sicily.pagebuilder.CombinePageBuilder;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.flags.ReverseFlag;
import com.ss.android.ugc.sicily.slides.layout.AnalyticsReporter;
import com.ss.android.ugc.sicily.slides.layout.DragZoomController;
import com.ss.android.ugc.sicily.slides.layout.ImageScaler;
import com.ss.android.ugc.sicily.slides.layout.ImageSize;
import com.ss.android.ugc.sicily.slides.model.SlideImage;
import com.ss.android.ugc.sicily.slides.model.TagBean;
import com.ss.android.ugc.sicily.slides.model.ViewContext;
import com.ss.android.ugc.sicily.slides.ui.view.InteractTagViewGroup;
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ImageSlideViewHolder extends ReusePagerAdapter.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built on first use by PresenterFactory with no locking, so it must be read from one thread
     * only. The first call to getDragZoomController creates it.
     */
    public final Lazy dragZoomControllerLazy;

    public final SmartImageView imageView;

    public final InteractTagViewGroup tagViewGroup;

    public final View placeholderView;

    public final View retryView;

    public final Context context;

    /**
     * Set only when the current image finishes loading and reset by unbind. The touch listener
     * ignores events while it is false, so zooming cannot start on a placeholder.
     */
    public boolean imageLoaded;

    /**
     * Null until the first bind. loadImage and updateTagLayout both read it.
     */
    public SlideImage slideImage;
    /**
     * True between bind and unbind. While it is false, isCurrentImage rejects every load callback.
     */
    public boolean bound;

    private final void bindTags() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67869).isSupported) {
            return;
        }
        this.tagViewGroup.bindSlides(this.slideImage);
    }

    /**
     * Lays the tags out in fit-center terms, matching the FIT_CENTER scale type that
     * FitCenterTransform puts on the image request when the reverse flag is off.
     */
    private final void applyFitCenter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67871).isSupported) {
            return;
        }
        this.tagViewGroup.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private final void showInfoHideMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67865).isSupported) {
            return;
        }
        ViewUtilsKt.show(this.placeholderView);
        ViewUtilsKt.setGone(this.retryView);
    }

    /**
     * Used after a failed load: the placeholder and the retry control both become visible, so the
     * user can tap retry and run loadImage again.
     */
    private final void showAllControls() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67873).isSupported) {
            return;
        }
        ViewUtilsKt.show(this.placeholderView);
        ViewUtilsKt.show(this.retryView);
    }

    /**
     * Used after a successful load and on unbind.
     */
    private final void hideAllControls() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67876).isSupported) {
            return;
        }
        ViewUtilsKt.setGone(this.placeholderView);
        ViewUtilsKt.setGone(this.retryView);
    }

    /**
     * Starts loading slideImage.image into imageView and passes FitCenterTransform to adjust the
     * request. Each callback captures the struct it was started for and acts only if
     * isCurrentImage still matches it, so a late success from an earlier slide neither marks this
     * one loaded nor reports analytics.
     */
    private final void loadImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67877).isSupported) {
            return;
        }
        ImageUrlStruct imageUrlStruct = this.slideImage.image;
        // The tag marks which image the view currently loads, so callbacks of older loads are ignored
        this.imageView.setTag(R.id.slide_image_url_tag, imageUrlStruct);
        ImageLoader.INSTANCE.loadModel(this.imageView, imageUrlStruct, new BaseControllerListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFinalImageSet(Uri uri, View view, ImageInfo imageInfo, Animatable animatable) {
                if (PatchProxy.proxy(new Object[]{uri, view, imageInfo, animatable}, this, changeQuickRedirect, false, 67857).isSupported) {
                    return;
                }
                if (ImageSlideViewHolder.this.isCurrentImage(imageUrlStruct)) {
                    // Marking the image loaded lets touches reach the zoom controller from now on.
                    ImageSlideViewHolder.this.imageLoaded = true;
                    ImageSlideViewHolder.this.hideAllControls();
                    AnalyticsReporter.INSTANCE.reportSuccess();
                }
            }

            @Override
            public final void onImageFailed(Uri uri, View view, Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{uri, view, throwable}, this, changeQuickRedirect, false, 67859).isSupported) {
                    return;
                }
                if (ImageSlideViewHolder.this.isCurrentImage(imageUrlStruct)) {
                    // imageLoaded stays false, so touches stay ignored until a retry succeeds.
                    ImageSlideViewHolder.this.showAllControls();
                    AnalyticsReporter.INSTANCE.reportError(uri, throwable);
                }
            }

            public final void a(Uri uri, View view) {
                if (PatchProxy.proxy(new Object[]{uri, view}, this, changeQuickRedirect, false, 67858).isSupported) {
                    return;
                }
                // Same staleness check as the other callbacks: only the current image may change
                // the controls.
                if (ImageSlideViewHolder.this.isCurrentImage(imageUrlStruct)) {
                    ImageSlideViewHolder.this.showInfoHideMore();
                }
            }
        }, FitCenterTransform.INSTANCE);
    }

    /**
     * With the reverse flag off, only the tag group is switched to fit-center, and the image
     * relies on the request's scale type. With it on, ImageScaler sizes both the image view and
     * the tag group from the screen size and the image's own dimensions, using the same inputs for
     * both.
     */
    private final void updateTagLayout() {
        int imageWidth;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67872).isSupported) {
            return;
        }
        if (!ReverseFlag.instance.isEnabled()) {
            applyFitCenter();
            return;
        }
        Integer width = this.slideImage.image.getWidth();
        int imageHeight = 0;
        // A missing width or height becomes 0. For example, width null and height 1080 gives
        // ImageSize(0, 1080).
        if (width != null) {
            imageWidth = width.intValue();
        } else {
            imageWidth = 0;
        }
        Integer height = this.slideImage.image.getHeight();
        if (height != null) {
            imageHeight = height.intValue();
        }
        ImageSize screenSize = new ImageSize(DeviceScreenUtils.getScreenWidth(), DeviceScreenUtils.getScreenHeight());
        ImageSize imageSize = new ImageSize(imageWidth, imageHeight);
        ImageScaler.fitViewToImage(this.imageView, screenSize, imageSize);
        ImageScaler.fitViewToImage(this.tagViewGroup, screenSize, imageSize);
    }

    /**
     * Looks up the child views once. The casts require slide_image to be a SmartImageView and
     * tag_view_group to be an InteractTagViewGroup.
     */
    public ImageSlideViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        this.placeholderView = view.findViewById(R.id.placeholder_view);
        this.retryView = view.findViewById(R.id.retry_view);
        this.imageView = (SmartImageView) view.findViewById(R.id.slide_image);
        this.tagViewGroup = (InteractTagViewGroup) view.findViewById(R.id.tag_view_group);
        // PresenterFactory receives the item view, whose visibility the controller's drag listener
        // toggles.
        this.dragZoomControllerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PresenterFactory(view));
        // Tapping retry restarts loadImage for the slide that is currently bound.
        ViewClickKt.setDebouncedClickListener$default(this.retryView, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 67854).isSupported) {
                    return;
                }
                ImageSlideViewHolder.this.loadImage();
            }
        }, 1, null);
        view.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 67855);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // Touches before the image has loaded never reach, and so never create, the zoom
                // controller.
                if (ImageSlideViewHolder.this.imageLoaded) {
                    ImageSlideViewHolder.this.getDragZoomController().handleTouch(motionEvent);
                }
                // Returning false leaves the event to the view's own handling, so the click
                // listener set below still gets it.
                return false;
            }
        });
        // A click listener makes the item view clickable. It then consumes the down event and
        // keeps receiving the rest of the gesture, so the touch listener above sees the moves as
        // well.
        view.setOnClickListener(NoOpClickListener.INSTANCE);
        this.tagViewGroup.setInteractTagListener(new InteractTagViewGroup.OnTagClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTagClick(TagBean tagBean) {
                if (PatchProxy.proxy(new Object[]{tagBean}, this, changeQuickRedirect, false, 67856).isSupported) {
                    return;
                }
                ImageSlideViewHolder.this.onTagClick(tagBean);
            }
        });
    }

    /**
     * Reads the lazy value, which builds the controller on the first call and returns the same one
     * afterwards.
     */
    private final DragZoomController getDragZoomController() {
        Object obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67880);
        if (proxy.isSupported) {
            obj = proxy.result;
        } else {
            obj = this.dragZoomControllerLazy.getValue();
        }
        return (DragZoomController) obj;
    }

    /**
     * Clearing bound first turns any load callback still in flight into a no-op. slideImage and
     * the view tag are left as they are; the next bind replaces them.
     */
    public final void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67874).isSupported) {
            return;
        }
        this.bound = false;
        this.imageLoaded = false;
        getDragZoomController().disable();
        this.tagViewGroup.clear();
        hideAllControls();
    }

    /**
     * bound and slideImage are set before loadImage, so the load has an image to read and its
     * callbacks pass isCurrentImage. The layout is sized before the load starts. The zoom
     * controller is given the image view again on each bind, after unbind disabled it.
     */
    public final void bind(SlideImage slideImage) {
        if (PatchProxy.proxy(new Object[]{slideImage}, this, changeQuickRedirect, false, 67879).isSupported) {
            return;
        }
        ViewUtilsKt.show(itemView);
        this.bound = true;
        this.slideImage = slideImage;
        updateTagLayout();
        loadImage();
        getDragZoomController().setHost(new ViewContext(this.imageView));
        bindTags();
    }

    private final boolean isCurrentImage(ImageUrlStruct imageUrlStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imageUrlStruct}, this, changeQuickRedirect, false, 67881);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // areEqual compares by equals and accepts a null tag, which yields false unless the struct
        // is also null.
        if (!this.bound || !Intrinsics.areEqual(this.imageView.getTag(R.id.slide_image_url_tag), imageUrlStruct)) {
            return false;
        }
        return true;
    }

    /**
     * Does nothing when the tag has no interaction struct, when its type is null, or when the type
     * is outside the five handled cases.
     */
    public final void onTagClick(TagBean tagBean) {
        PoiTagInteractionStickerStruct poiTag;
        UserTagInteractionStickerStruct userTag;
        if (PatchProxy.proxy(new Object[]{tagBean}, this, changeQuickRedirect, false, 67878).isSupported) {
            return;
        }
        TagInteractionStickerStruct tagInteractionStickerStruct = tagBean.tagInteractStruct;
        if (tagInteractionStickerStruct != null) {
            TagInteractionType type = tagInteractionStickerStruct.getType();
            if (type != null) {
                switch (type) {
                    // Opens the tagged user's profile through the SlideViewModel for this context,
                    // with user_tag as the source. A missing user tag does nothing.
                    case TAG_INTERACTION_USER: {
                        userTag = tagInteractionStickerStruct.getUserTag();
                        if (userTag != null) {
                            SlideViewModel companion = SlideViewModel.Companion.obtain(this.context);
                            Context context = this.context;
                            SlideViewModel.gotoUserProfileDefault(companion, context, userTag.getUserId(), userTag.getUserSecId(), "user_tag", null, 16, null);
                            return;
                        }
                        return;
                    }
                    // Opens a combined page for the place, using its id and the tag title as the
                    // name. Both a POI tag and a non-null id are needed.
                    case TAG_INTERACTION_POI: {
                        poiTag = tagInteractionStickerStruct.getPoiTag();
                        if (poiTag == null) {
                            return;
                        }
                        String poiId = poiTag.getPoiId();
                        if (poiId != null) {
                            Context context = this.context;
                            RouteBuilder.open$default(new CombinePageBuilder(context, false).withId(poiId).withName(tagInteractionStickerStruct.getTitle()), null, null, 3, null);
                            return;
                        }
                        return;
                    }
                    // Product, custom and brand tags only show a toast, with a separate string for
                    // each type.
                    case TAG_INTERACTION_PRODUCT:
                        ToastUtils.show(this.context, R.string.slide_tag_product_unavailable);
                        return;
                    case TAG_INTERACTION_CUSTOM:
                        ToastUtils.show(this.context, R.string.slide_tag_custom_unavailable);
                        return;
                    case TAG_INTERACTION_BRAND:
                        ToastUtils.show(this.context, R.string.slide_tag_brand_unavailable);
                        return;
                    default:
                        break;
                }
            }
        }
    }
}
