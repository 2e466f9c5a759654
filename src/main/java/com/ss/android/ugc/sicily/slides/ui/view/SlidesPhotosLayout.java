/*
 * Shows a post's photos as a swipeable pager sized to the screen width, with a segmented progress
 * bar and a numeric counter when there are two or more photos. setImage drives everything: it
 * stores the image, sizes the view, rebuilds the adapter's slides with their tag stickers, and
 * then shows or hides the bar and the counter. The layout listens to its own pager and forwards
 * each callback to pageChangeListeners, which is how the counter follows the selected page.
 * Touches reach a GestureDetector before the children, so long presses and touch-downs go to
 * PhotoTouchListener with the current page index. Each method first runs a PatchProxy check and
 * returns early when that check reports the call as supported, returning the proxy's result where
 * the method has one.
 */
package com.ss.android.ugc.sicily.slides.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.progress.StoryListProgressBar;
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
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
public final class SlidesPhotosLayout extends FrameLayout implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * updateProgressBar shows and hides this together with progressBar, so both are visible only
     * when there are two or more photos.
     */
    public final View indicatorView;
    /**
     * Null until setImage is called. The private update helpers read it without a null check, and
     * they run only after setImage has assigned it.
     */
    public SicilyImage image;
    /**
     * Gets page selections only after updateIndicator adds it to pageChangeListeners. It stops
     * getting them when reset clears that list.
     */
    public final SlidesPhotosNumIndicator numIndicator;
    /**
     * May be null. Both touch paths check it before calling it.
     */
    public PhotoTouchListener photoTouchListener;
    /**
     * Backs viewPager. Each setImage replaces all of its slides.
     */
    public final SlidesPagerAdapter photoAdapter = new SlidesPagerAdapter();
    /**
     * Copy-on-write, so each forwarding loop iterates over a snapshot, and adding or clearing
     * listeners during a callback does not throw ConcurrentModificationException.
     * addPageChangeListener keeps the entries unique.
     */
    public final CopyOnWriteArrayList<ViewPager.OnPageChangeListener> pageChangeListeners = new CopyOnWriteArrayList<>();
    public final StoryListProgressBar progressBar;
    /**
     * dispatchTouchEvent feeds it every event before the children see it. Only onLongPress is
     * overridden.
     */
    public final GestureDetector gestureDetector;
    public final SlidesPhotosViewPager viewPager;

    /**
     * Drops every forwarded listener, including numIndicator, and resets the bar. The adapter's
     * slides and the view size stay as they are, and a later setImage registers the counter again.
     */
    public final void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67798).isSupported) {
            return;
        }
        pageChangeListeners.clear();
        progressBar.reset();
    }

    /**
     * Delegates to the pager, so the index given to PhotoTouchListener is the page showing when
     * the touch arrives.
     */
    public final int getCurrentItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67793);
        if (result.isSupported) {
            return (int) result.result;
        }
        return viewPager.getCurrentItem();
    }

    private final void updateIndicator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67794).isSupported) {
            return;
        }
        int size = 0;
        List<ImageUrlStruct> images = image.getImages();
        if (images != null) {
            size = images.size();
        }
        // With 4 photos, the counter is registered (a repeat registration on a later setImage is
        // ignored) and the $default call with mask 2 sets the current index to 1, so it shows 1 of
        // 4. With zero or one photo the counter is only hidden, and any earlier registration
        // stays.
        if (size > 1) {
            addPageChangeListener(numIndicator);
            SlidesPhotosNumIndicator.updateCounts$default(numIndicator, size, 0, 2, null);
            ViewUtilsKt.show(numIndicator);
            return;
        }
        ViewUtilsKt.setGone(numIndicator);
    }

    private final void updateAspectRatio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67796).isSupported) {
            return;
        }
        List<ImageUrlStruct> images = image.getImages();
        if (images == null) {
            images = CollectionsKt.emptyList();
        }
        // Height follows the images' ratio, kept between 9:16 and 16:9 of the screen width.
        float aspectRatio = RangesKt.coerceIn(ImageScaler.getMaxAspectRatio$default(images, 0.0f, 2, null), 0.5625f, 1.7777778f);
        // Height is the screen width times the clamped ratio, truncated to an int. On a 1080 px
        // screen, a ratio of 2.0 is clamped to 1.7777778 and gives 1920 px, while 0.4 becomes
        // 0.5625 and gives 607 px.
        int width = DeviceScreenUtils.getScreenWidth();
        // getLayoutParams returns null until the view has params, for example once it is added to
        // a parent, so setImage must come after that.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (width * aspectRatio);
        // Setting the params again requests a new layout. Changing the fields of the object alone
        // would not.
        setLayoutParams(layoutParams);
    }

    private final void updateProgressBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67790).isSupported) {
            return;
        }
        int size = 0;
        List<ImageUrlStruct> images = image.getImages();
        if (images != null) {
            size = images.size();
        }
        // The segment count is set before the bar is hidden, even for zero or one photo, so the
        // bar never keeps a stale count from an earlier image.
        progressBar.setSegmentCount(size);
        if (size <= 1) {
            ViewUtilsKt.setGone(indicatorView);
            ViewUtilsKt.setGone(progressBar);
            return;
        }
        ViewUtilsKt.show(indicatorView);
        // Starts the bar at index 0 with the same 1.0f value that onPageSelected passes for a
        // selected page.
        progressBar.setProgress(0, 1.0f);
        ViewUtilsKt.show(progressBar);
    }

    /**
     * Builds one SlideImage per image in list order, so a slide's position equals its image index.
     * It then attaches each qualifying tag sticker to the slide that the sticker names.
     */
    private final List<SlideImage> getPhotoItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67789);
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
                // With 3 photos, tag stickers on indices 0 and 2 are kept and one on index 5 is
                // dropped, which keeps the get() below inside the list's upper end. Stickers
                // without a tag interaction are skipped whatever their index.
                if (sticker.getTagInteraction() != null && sticker.getImageIndex().intValue() < photoItems.size()) {
                    tagStickers.add(sticker);
                }
            }
            for (InteractionStickerStruct interactionStickerStruct : tagStickers) {
                // Only the first two values of the position array reach TagBean, along with the
                // sticker's image index and its tag interaction.
                float[] position = StickerPositionUtils.getPosition(interactionStickerStruct);
                TagBean tagBean = new TagBean(position[0], position[1], interactionStickerStruct.getImageIndex(), interactionStickerStruct.getTagInteraction());
                // Each kept tag goes on the slide at its TagBean's page index, so one photo can
                // collect several tags.
                photoItems.get(tagBean.pageIndex).tags.add(tagBean);
            }
        }
        return photoItems;
    }

    public final void setPhotoTouchListener(PhotoTouchListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 67795).isSupported) {
            return;
        }
        photoTouchListener = listener;
    }

    /**
     * Forwards to every registered listener first, then moves the bar to the selected index, so
     * the bar tracks pages even when no listeners are registered.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 67803).isSupported) {
            return;
        }
        Iterator<ViewPager.OnPageChangeListener> it = pageChangeListeners.iterator();
        while (it.hasNext()) {
            it.next().onPageSelected(i);
        }
        progressBar.setProgress(i, 1.0f);
    }

    /**
     * Scroll offsets are only forwarded. The bar moves on selection, not while the user drags.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int positionOffsetPixels) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Float(f), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 67801).isSupported) {
            return;
        }
        Iterator<ViewPager.OnPageChangeListener> it = pageChangeListeners.iterator();
        while (it.hasNext()) {
            it.next().onPageScrolled(i, f, positionOffsetPixels);
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 67792).isSupported) {
            return;
        }
        Iterator<ViewPager.OnPageChangeListener> it = pageChangeListeners.iterator();
        while (it.hasNext()) {
            it.next().onPageScrollStateChanged(i);
        }
    }

    @Override // android.view.ViewGroup
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 67797);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // When the detector reports the event as handled, the event is consumed here, and neither
        // the touch-down callback nor the pager sees it.
        if (gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        // Comparing getAction without a mask matches only the first finger's down. After the
        // listener call, the event is still dispatched normally, so the pager can keep swiping.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            PhotoTouchListener listener = photoTouchListener;
            if (listener != null) {
                listener.onTouchDown(motionEvent, getCurrentItem());
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * A listener already present (compared by equals) is not added again, so setImage can register
     * the counter repeatedly without duplicate callbacks.
     */
    public final void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 67802).isSupported) {
            return;
        }
        if (!pageChangeListeners.contains(listener)) {
            pageChangeListeners.add(listener);
        }
    }

    /**
     * sicilyImage must be non-null, because every helper reads image through it. The image is
     * stored first because the helpers read it, then the view is sized, the adapter gets the new
     * slides, and last the bar and counter are set for the new photo count.
     */
    public final void setImage(SicilyImage sicilyImage) {
        if (PatchProxy.proxy(new Object[]{sicilyImage}, this, changeQuickRedirect, false, 67799).isSupported) {
            return;
        }
        image = sicilyImage;
        updateAspectRatio();
        photoAdapter.replaceSlides(getPhotoItems());
        updateProgressBar();
        updateIndicator();
    }

    /**
     * Both callbacks carry the pager's current page index: onLongPress comes from the gesture
     * detector and onTouchDown from each first-finger down in dispatchTouchEvent.
     */
    @Metadata
    public interface PhotoTouchListener {
        void onLongPress(int i);

        void onTouchDown(MotionEvent motionEvent, int i);
    }

    /**
     * The layout is inflated into this view and must contain views with these ids and types, or
     * the casts and later calls fail. The pager keeps the preload count of pages off screen, uses
     * the shared adapter and reports page changes to this layout.
     */
    public SlidesPhotosLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                if (PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 67788).isSupported) {
                    return;
                }
                // Reads the outer field at press time, so a listener set after construction still
                // gets long presses.
                PhotoTouchListener photoTouchListener = SlidesPhotosLayout.this.photoTouchListener;
                if (photoTouchListener != null) {
                    photoTouchListener.onLongPress(SlidesPhotosLayout.this.getCurrentItem());
                }
            }
        };
        gestureDetector = new GestureDetector(context, gestureListener);
        LayoutInflater.from(context).inflate(R.layout.slide_photo_layout, this, true);
        viewPager = (SlidesPhotosViewPager) findViewById(R.id.vp_output);
        indicatorView = findViewById(R.id.vg_photo_indicator);
        progressBar = (StoryListProgressBar) findViewById(R.id.pb_story_list);
        numIndicator = (SlidesPhotosNumIndicator) findViewById(R.id.text_tag_num_indicator);
        viewPager.setOffscreenPageLimit(PreloadSettings.INSTANCE.getPreloadCount());
        viewPager.setAdapter(photoAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    public SlidesPhotosLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Kotlin default-argument bridge: mask bit 2 replaces the attribute set with null and bit 4
     * replaces the style with 0. The one-argument constructor passes 6 and the two-argument one
     * passes 4.
     */
    public SlidesPhotosLayout(Context context, AttributeSet attributeSet, int i, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : i);
    }

    public SlidesPhotosLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
