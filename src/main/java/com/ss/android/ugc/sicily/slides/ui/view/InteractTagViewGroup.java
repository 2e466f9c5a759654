/*
 * Overlays tappable tag stickers on a slide photo, placing each one where its tag falls on the
 * photo as the photo is drawn under the current scale type. bindSlides replaces the children with
 * one TagInteractionStickerView per tag and records the photo's pixel size. onMeasure sizes the
 * group and its children. onLayout works out the photo's drawn rectangle inside the group and
 * positions each sticker relative to it. A click on a sticker hands its TagBean to the listener
 * set through setInteractTagListener. Each method first asks PatchProxy and returns early when it
 * reports the call as supported.
 */
package com.ss.android.ugc.sicily.slides.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.slides.model.SlideImage;
import com.ss.android.ugc.sicily.slides.model.TagBean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InteractTagViewGroup extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OnTagClickListener tagListener;
    /**
     * The source photo size in pixels, set by bindSlides; while either value is null, onLayout
     * collapses the stickers to zero size.
     */
    public Integer photoWidth;
    public Integer photoHeight;
    /**
     * Any value other than -1 replaces the size taken from the parent's measure spec in onMeasure;
     * -1 means the spec's size is used.
     */
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    /**
     * Decides how onLayout maps the photo into the group; only CENTER_CROP, FIT_CENTER and
     * CENTER_INSIDE get special handling, and any other type lays the stickers out against the
     * full group bounds.
     */
    public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public interface OnTagClickListener {
        void onTagClick(TagBean tagBean);
    }

    public final ImageView.ScaleType getScaleType() {
        return this.scaleType;
    }

    /**
     * Removes every child, so the stickers from an earlier bind are dropped as well.
     */
    public final void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67736).isSupported) {
            return;
        }
        removeAllViews();
    }

    public final void setInteractTagListener(OnTagClickListener listener) {
        this.tagListener = listener;
    }

    /**
     * This setter and the two below call requestLayout, so the stickers are placed again against
     * the new photo size or scale type.
     */
    private final void setPhotoHeight(Integer height) {
        if (PatchProxy.proxy(new Object[]{height}, this, changeQuickRedirect, false, 67742).isSupported) {
            return;
        }
        this.photoHeight = height;
        requestLayout();
    }

    private final void setPhotoWidth(Integer width) {
        if (PatchProxy.proxy(new Object[]{width}, this, changeQuickRedirect, false, 67734).isSupported) {
            return;
        }
        this.photoWidth = width;
        requestLayout();
    }

    public final void setScaleType(ImageView.ScaleType value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 67741).isSupported) {
            return;
        }
        this.scaleType = value;
        requestLayout();
    }

    public final void bindSlides(SlideImage slide) {
        if (PatchProxy.proxy(new Object[]{slide}, this, changeQuickRedirect, false, 67737).isSupported) {
            return;
        }
        // Clearing first stops stickers from a previous slide from piling up under the new ones.
        clear();
        setPhotoWidth(slide.image.getWidth());
        setPhotoHeight(slide.image.getHeight());
        for (TagBean bean : slide.tags) {
            Context context = getContext();
            // One sticker is made per tag, in list order, so child indexes follow the order of
            // slide.tags.
            TagInteractionStickerView view = new TagInteractionStickerView(context, bean);
            // The click is debounced with the value 500. The handler checks that the clicked view
            // is a sticker, then forwards its bean; a click does nothing while no listener is set.
            ViewClickKt.setDebouncedClickListener(view, Long.valueOf(500), new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View clicked) {
                    if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 67733).isSupported) {
                        return;
                    }
                    if (clicked instanceof TagInteractionStickerView) {
                        OnTagClickListener listener = InteractTagViewGroup.this.tagListener;
                        if (listener != null) {
                            listener.onTagClick(((TagInteractionStickerView) clicked).getBean());
                        }
                    }
                }
            });
            addView(view);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 67739).isSupported) {
            return;
        }
        // Only the sizes are read from the specs and their modes are ignored, so the group takes
        // whatever size each spec carries unless a fixed size overrides it.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (this.fixedWidth != -1) {
            width = this.fixedWidth;
        }
        if (this.fixedHeight != -1) {
            height = this.fixedHeight;
        }
        int count = getChildCount();
        int i = 0;
        while (i < count) {
            // Children get the group's exact width but an unspecified height, so each sticker
            // picks its own height; onLayout then sets their final bounds directly.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
            i++;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 67740).isSupported) {
            return;
        }
        Integer photoWidth = this.photoWidth;
        Integer photoHeight = this.photoHeight;
        // Without a photo size there is no rectangle to map tags into, so stickers are laid out as
        // empty 0x0 boxes.
        if (photoWidth == null || photoHeight == null) {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (child instanceof TagInteractionStickerView) {
                    child.layout(0, 0, 0, 0);
                }
            }
            return;
        }
        // Offset and size of the photo as drawn under the current scale type
        int offsetLeft = 0;
        int offsetTop = 0;
        int contentWidth = getWidth();
        int contentHeight = getHeight();
        // For scale types not listed here, the content size stays equal to the group size and both
        // offsets stay 0.
        switch (this.scaleType) {
            case CENTER_CROP:
                // The photo is wider than the group, so it fills the height and overflows
                // sideways. Example: a 1000x500 photo (ratio 2) in a 1080x1920 group (ratio
                // 0.5625) gives contentWidth 2*1920=3840 and offsetLeft (1080-3840)/2=-1380.
                if ((((float) photoWidth.intValue()) * 1.0f) / ((float) photoHeight.intValue()) > (((float) getWidth()) * 1.0f) / ((float) getHeight())) {
                    contentWidth = (int) (((((float) photoWidth.intValue()) * 1.0f) / ((float) photoHeight.intValue())) * ((float) getHeight()));
                    offsetLeft = (getWidth() - contentWidth) / 2;
                    break;
                }
                // The photo is taller than the group, so it fills the width and overflows
                // vertically; offsetTop is negative by half the excess height.
                contentHeight = (int) (((((float) photoHeight.intValue()) * 1.0f) / ((float) photoWidth.intValue())) * ((float) getWidth()));
                offsetTop = (getHeight() - contentHeight) / 2;
                break;
            case FIT_CENTER:
                // The photo is narrower than the group, so it fits the height and is centred
                // across, with empty bands on the left and right.
                if ((((float) photoWidth.intValue()) * 1.0f) / ((float) photoHeight.intValue()) <= (((float) getWidth()) * 1.0f) / ((float) getHeight())) {
                    contentWidth = (int) (((((float) photoWidth.intValue()) * 1.0f) / ((float) photoHeight.intValue())) * ((float) getHeight()));
                    offsetLeft = (getWidth() - contentWidth) / 2;
                    break;
                }
                // The photo is wider than the group, so it fits the width. Example: a 1000x500
                // photo in a 1080x1920 group gives contentHeight 0.5*1080=540 and offsetTop
                // (1920-540)/2=690.
                contentHeight = (int) (((((float) photoHeight.intValue()) * 1.0f) / ((float) photoWidth.intValue())) * ((float) getWidth()));
                offsetTop = (getHeight() - contentHeight) / 2;
                break;
            case CENTER_INSIDE:
                if ((((float) photoWidth.intValue()) * 1.0f) / ((float) photoHeight.intValue()) <= (((float) getWidth()) * 1.0f) / ((float) getHeight())) {
                    // The photo is never scaled up: if it already fits, it keeps its pixel size
                    // and is centred. Otherwise it is scaled down the same way as FIT_CENTER.
                    if (photoHeight.intValue() <= getHeight()) {
                        contentWidth = photoWidth.intValue();
                        contentHeight = photoHeight.intValue();
                        offsetLeft = (getWidth() - contentWidth) / 2;
                        offsetTop = (getHeight() - contentHeight) / 2;
                        break;
                    }
                    contentWidth = (int) (((((float) photoWidth.intValue()) * 1.0f) / ((float) photoHeight.intValue())) * ((float) getHeight()));
                    offsetLeft = (getWidth() - contentWidth) / 2;
                    break;
                } else if (photoWidth.intValue() <= getWidth()) {
                    contentWidth = photoWidth.intValue();
                    contentHeight = photoHeight.intValue();
                    offsetLeft = (getWidth() - contentWidth) / 2;
                    offsetTop = (getHeight() - contentHeight) / 2;
                    break;
                } else {
                    contentHeight = (int) (((((float) photoHeight.intValue()) * 1.0f) / ((float) photoWidth.intValue())) * ((float) getWidth()));
                    offsetTop = (getHeight() - contentHeight) / 2;
                    break;
                }
        }
        int childCount = getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View child = getChildAt(i2);
            if (child instanceof TagInteractionStickerView) {
                TagInteractionStickerView tagView = (TagInteractionStickerView) child;
                // Each sticker gives its edges inside the content rectangle from the content size.
                // Adding the offsets moves those edges into group coordinates, so with
                // CENTER_CROP's negative offsets a sticker can land outside the visible group.
                child.layout(tagView.leftEdge(contentWidth) + offsetLeft, tagView.topEdge(contentHeight) + offsetTop, tagView.rightEdge(contentWidth) + offsetLeft, tagView.bottomEdge(contentHeight) + offsetTop);
            }
        }
    }

    public InteractTagViewGroup(Context context) {
        this(context, null, 0, 6, null);
    }

    public InteractTagViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public InteractTagViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Bit 2 of the mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0.
     * The one-argument constructor passes 6, so both defaults apply; the two-argument one passes
     * 4, so only defStyleAttr defaults.
     */
    public InteractTagViewGroup(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
