/*
 * Shows a post's photos as a swipeable pager sized to the screen width, in a variant with no
 * progress bar or counter. setImage stores the image, resizes the view within a narrower ratio
 * range and replaces the adapter's slides, each carrying the tag stickers aimed at it. The layout
 * listens to its own pager and forwards each callback to the listeners added through
 * addPageChangeListener. Touches reach a GestureDetector before the children, so long presses and
 * first-finger downs go to PhotoTouchListener with the current page index. Each method first runs
 * a PatchProxy check and returns early when it reports the call as supported.
 */
package com.ss.android.ugc.sicily.slides.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils;
import com.ss.android.ugc.sicily.gateway.sicily.ImageUrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.InteractionStickerStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyImage;
import com.ss.android.ugc.sicily.publish.interact.StickerPositionUtils;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.layout.ImageScaler;
import com.ss.android.ugc.sicily.slides.model.SlideImage;
import com.ss.android.ugc.sicily.slides.model.TagBean;
import com.ss.android.ugc.sicily.slides.settings.PreloadSettings;
import com.ss.android.ugc.sicily.slides.ui.adapter.SlidesPagerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

@Metadata
public final class SlidesPhotosV2Layout extends FrameLayout implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setImage is called. The private helpers read it without a null check.
     */
    public SicilyImage image;
    public PhotoTouchListener photoTouchListener;
    public final SlidesPagerAdapter photoAdapter = new SlidesPagerAdapter();
    /**
     * Copy-on-write, so forwarding iterates over a snapshot. addPageChangeListener keeps the
     * entries unique.
     */
    public final CopyOnWriteArrayList<ViewPager.OnPageChangeListener> pageChangeListeners = new CopyOnWriteArrayList<>();
    public final GestureDetector gestureDetector;
    public final SlidesPhotosViewPager viewPager;

    /**
     * Stops forwarding to every added listener. The slides and the view size are left untouched.
     */
    public final void clearPageChangeListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67817).isSupported) {
            return;
        }
        pageChangeListeners.clear();
    }

    public final int getCurrentItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67813);
        if (result.isSupported) {
            return (int) result.result;
        }
        return viewPager.getCurrentItem();
    }

    private final void updateAspectRatio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67815).isSupported) {
            return;
        }
        List<ImageUrlStruct> images = image.getImages();
        if (images == null) {
            images = CollectionsKt.emptyList();
        }
        // Height follows the images' ratio, kept between 1:2 and 4:3 of the screen width.
        float aspectRatio = RangesKt.coerceIn(ImageScaler.getMaxAspectRatio(images, 0.5f), 0.5f, 1.3333334f);
        // Height is the screen width times the ratio clamped to 0.5..1.3333334, truncated to an
        // int. On a 1080 px screen, a ratio of 2.0 gives 1440 px and 0.3 gives 540 px.
        int width = DeviceScreenUtils.getScreenWidth();
        // getLayoutParams is null until params are set, for example by adding the view to a
        // parent, so setImage needs that to happen first.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (width * aspectRatio);
        setLayoutParams(layoutParams);
    }

    /**
     * Builds one SlideImage per image in list order, so a slide's position equals its image index.
     * With no images the list stays empty.
     */
    private final List<SlideImage> getPhotoItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67810);
        if (result.isSupported) {
            return (List<SlideImage>) result.result;
        }
        ArrayList<SlideImage> photoItems = new ArrayList<>();
        Iterable<ImageUrlStruct> images = this.image.getImages();
        if (images != null) {
            for (ImageUrlStruct imageUrlStruct : images) {
                photoItems.add(new SlideImage(imageUrlStruct));
            }
        }
        Iterable<InteractionStickerStruct> interactionStickers = this.image.getInteractionStickers();
        if (interactionStickers != null) {
            // Only tag stickers that point at an existing photo are attached.
            Collection<InteractionStickerStruct> tagStickers = new ArrayList<>();
            for (InteractionStickerStruct sticker : interactionStickers) {
                // With 2 photos, a tag sticker on index 1 is kept and one on index 2 is dropped,
                // and stickers with no tag interaction are never kept. Filtering first keeps the
                // get() below inside the list's upper end.
                if (sticker.getTagInteraction() != null && sticker.getImageIndex().intValue() < photoItems.size()) {
                    tagStickers.add(sticker);
                }
            }
            for (InteractionStickerStruct interactionStickerStruct : tagStickers) {
                // Only the first two position values reach TagBean, along with the sticker's image
                // index and its tag interaction.
                float[] position = StickerPositionUtils.getPosition(interactionStickerStruct);
                TagBean tagBean = new TagBean(position[0], position[1], interactionStickerStruct.getImageIndex(), interactionStickerStruct.getTagInteraction());
                // Attached to the slide at the TagBean's page index, so one photo can collect
                // several tags.
                photoItems.get(tagBean.pageIndex).tags.add(tagBean);
            }
        }
        return photoItems;
    }

    public final void setPhotoTouchListener(PhotoTouchListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 67814).isSupported) {
            return;
        }
        photoTouchListener = listener;
    }

    /**
     * Only forwards the call. With no listeners added, a selection changes nothing here beyond the
     * pager itself.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 67822).isSupported) {
            return;
        }
        Iterator<ViewPager.OnPageChangeListener> it = pageChangeListeners.iterator();
        while (it.hasNext()) {
            it.next().onPageSelected(i);
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int positionOffsetPixels) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Float(f), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 67820).isSupported) {
            return;
        }
        Iterator<ViewPager.OnPageChangeListener> it = pageChangeListeners.iterator();
        while (it.hasNext()) {
            it.next().onPageScrolled(i, f, positionOffsetPixels);
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 67812).isSupported) {
            return;
        }
        Iterator<ViewPager.OnPageChangeListener> it = pageChangeListeners.iterator();
        while (it.hasNext()) {
            it.next().onPageScrollStateChanged(i);
        }
    }

    @Override // android.view.ViewGroup
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 67816);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // When the detector reports the event as handled, the event is consumed here and the pager
        // never sees it.
        if (gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        // Comparing getAction without a mask matches only the first finger's down. The event still
        // goes to super afterwards, so the pager keeps swiping.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            PhotoTouchListener listener = photoTouchListener;
            if (listener != null) {
                listener.onTouchDown(motionEvent, getCurrentItem());
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * A listener already present (compared by equals) is not added twice.
     */
    public final void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 67821).isSupported) {
            return;
        }
        if (!pageChangeListeners.contains(listener)) {
            pageChangeListeners.add(listener);
        }
    }

    /**
     * sicilyImage must be non-null. The image is stored before updateAspectRatio and getPhotoItems
     * read it, and the adapter's slides are replaced in full.
     */
    public final void setImage(SicilyImage sicilyImage) {
        if (PatchProxy.proxy(new Object[]{sicilyImage}, this, changeQuickRedirect, false, 67818).isSupported) {
            return;
        }
        image = sicilyImage;
        updateAspectRatio();
        photoAdapter.replaceSlides(getPhotoItems());
    }

    /**
     * Both callbacks carry the pager's current page index at the moment of the event.
     */
    @Metadata
    public interface PhotoTouchListener {
        void onLongPress(int i);

        void onTouchDown(MotionEvent motionEvent, int i);
    }

    /**
     * Inflates its layout into this view, which must hold a SlidesPhotosViewPager with this id.
     * The pager keeps the preload count of pages off screen, uses the shared adapter and reports
     * page changes to this layout.
     */
    public SlidesPhotosV2Layout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                if (PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 67809).isSupported) {
                    return;
                }
                // Read at press time, so a listener set after construction is still called.
                PhotoTouchListener photoTouchListener = SlidesPhotosV2Layout.this.photoTouchListener;
                if (photoTouchListener != null) {
                    photoTouchListener.onLongPress(SlidesPhotosV2Layout.this.getCurrentItem());
                }
            }
        };
        gestureDetector = new GestureDetector(context, gestureListener);
        LayoutInflater.from(context).inflate(R.layout.slide_photo_v2_layout, this, true);
        viewPager = (SlidesPhotosViewPager) findViewById(R.id.vp_output);
        viewPager.setOffscreenPageLimit(PreloadSettings.INSTANCE.getPreloadCount());
        viewPager.setAdapter(photoAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    public SlidesPhotosV2Layout(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Kotlin default-argument bridge: mask bit 2 nulls the attribute set and bit 4 zeroes the
     * style.
     */
    public SlidesPhotosV2Layout(Context context, AttributeSet attributeSet, int i, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : i);
    }

    public SlidesPhotosV2Layout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
