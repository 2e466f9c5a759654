/*
 * Drives a SlidesPhotosV2Layout together with a dot indicator and keeps the content view's margins
 * in step with the slide offset. onPrepareViews finds both views and installs touch and page
 * listeners. onBind observes SlideOffsetViewModel to set the top margin to the offset and
 * recompute the bottom margin. onImageUpdated loads a changed image, sizes the indicator and
 * attaches it as a page listener. Long presses open the share sheet with mute state and actions
 * from a MuteController fetched lazily from the view model holder, and onDetach clears the
 * layout's page listeners.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.gateway.sicily.ImageUrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.share.api.IShare;
import com.ss.android.ugc.sicily.share.api.ShareFacade;
import com.ss.android.ugc.sicily.share.api.model.SicilyShareItem;
import com.ss.android.ugc.sicily.slides.layout.TextExtraFinder;
import com.ss.android.ugc.sicily.slides.ui.view.SlidesPhotosDotIndicator;
import com.ss.android.ugc.sicily.slides.ui.view.SlidesPhotosV2Layout;
import com.ss.android.ugc.sicily.slides.mute.MuteController;
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideOffsetViewModel;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.video.api.IPlayStats;
import com.ss.android.ugc.sicily.video.api.PlayStatsDelegate;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SlidesPhotosV2Presenter extends SlidesPresenterBase {
    /**
     * Empty; it exists only as this single instance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * 16 dp converted to pixels once, when the class loads; used as the bottom margin for an item
     * with text and at most one image.
     */
    public static final int defaultBottomMargin = DisplayUtils.dpToPx(16.0F);
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Both views are assigned in onPrepareViews and are null before it.
     */
    public SlidesPhotosV2Layout photosLayout;
    public SlidesPhotosDotIndicator dotIndicator;
    /**
     * Created on first use from the view model holder; LazyThreadSafetyMode.NONE does no locking,
     * so first access must not happen from several threads at once.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<MuteController>() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public final MuteController invoke() {
            PatchProxyResult dispatch = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67563);
            if (dispatch.isSupported) {
                return (MuteController) dispatch.result;
            }
            return getViewModelHolder().getViewModel(MuteController.class);
        }
    });

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public SlidesPhotosV2Presenter() {
    }

    @Override
    public void onDetach() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67572).isSupported) {
            // Null when onPrepareViews never ran, hence the check; the listeners are cleared
            // before the base detach.
            if (this.photosLayout != null) {
                this.photosLayout.clearPageChangeListeners();
            }
            super.onDetach();
        }
    }

    @Override
    public void onPrepareViews() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67565).isSupported) {
            super.onPrepareViews();
            this.photosLayout = (SlidesPhotosV2Layout) findView(R.id.photos_layout);
            this.dotIndicator = (SlidesPhotosDotIndicator) findView(R.id.dot_indicator);
            this.photosLayout.setPhotoTouchListener(new SlidesPhotosV2Layout.PhotoTouchListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onLongPress(final int position) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 67560).isSupported) {
                        return;
                    }
                    SicilyStruct struct = SlidesPhotosV2Presenter.this.getStruct();
                    if (struct != null) {
                        ShareFacade.INSTANCE.show(SlidesPhotosV2Presenter.this.getHostActivity().getSupportFragmentManager(),
                                SlidesPhotosV2Presenter.this.getSlidesViewModel().getShareScene(), new SicilyShareItem(struct),
                                new Function1<IShare.ShareParams, Unit>() {
                                    public static ChangeQuickRedirect patchRedirect;

                                    @Override
                                    public Unit invoke(IShare.ShareParams config) {
                                        if (!PatchProxy.proxy(new Object[]{config}, this, patchRedirect, false, 67559).isSupported) {
                                            config.setEventPage("long_press");
                                            config.setTitle("\u5206\u4eab\u7ed9\u670b\u53cb");
                                            // The pressed position comes back as the request code.
                                            // Mute state and action listeners come from the
                                            // MuteController; in this class only this callback
                                            // reads it, so the first long press creates it.
                                            config.requestCode = position;
                                            config.setMuteState(SlidesPhotosV2Presenter.this.getMuteController().getMuteAction());
                                            config.setActions(SlidesPhotosV2Presenter.this.getMuteController().getActionListeners());
                                            config.extras = SlidesPhotosV2Presenter.this.getSlidesViewModel().toBundle();
                                        }
                                        return Unit.INSTANCE;
                                    }
                                });
                    }
                }

                @Override
                public void onTouchDown(MotionEvent event, int position) {
                    if (PatchProxy.proxy(new Object[]{event, Integer.valueOf(position)}, this, patchRedirect, false, 67561).isSupported) {
                        return;
                    }
                    // Stores the touched position on touch down, before any page change.
                    SlidesPhotosV2Presenter.this.getCollectViewModel().setCurrentPosition(position);
                }
            });
            this.photosLayout.addPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onPageSelected(int position) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 67562).isSupported) {
                        return;
                    }
                    // Page changes reach the slides view model here; the dot indicator gets its
                    // page events separately, by being added as a listener in onImageUpdated.
                    SlidesPhotosV2Presenter.this.getSlidesViewModel().onPageSelected(position);
                }
            });
        }
    }

    @Override
    public void onBind() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67577).isSupported) {
            super.onBind();
            SlideOffsetViewModel.Companion.obtain(getHostContext()).observeStatus(getLifecycleOwner(), new Observer() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onChanged(Object obj) {
                    onOffsetChanged((Integer) obj);
                }

                public final void onOffsetChanged(Integer offset) {
                    if (PatchProxy.proxy(new Object[]{offset}, this, patchRedirect, false, 67564).isSupported) {
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = getContentView().getLayoutParams();
                    // Only MarginLayoutParams carry margins; any other params type makes the cast
                    // yield null and the offset is ignored.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) (!(layoutParams instanceof ViewGroup.MarginLayoutParams)
                            ? null : layoutParams);
                    if (params != null) {
                        // Example: offset 120 sets topMargin to 120 and bottomMargin to 0 or
                        // defaultBottomMargin per computeBottomMargin; setLayoutParams is called
                        // again so the new margins take effect.
                        params.topMargin = offset;
                        // Reads the current image on every offset change rather than caching a
                        // value.
                        params.bottomMargin = computeBottomMargin();
                        getContentView().setLayoutParams(params);
                    }
                }
            });
        }
    }

    // No bottom margin when the item has no text or shows more than one image.
    private final int computeBottomMargin() {
        PatchProxyResult dispatch = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67576);
        if (dispatch.isSupported) {
            return ((Integer) dispatch.result).intValue();
        }
        // Example: empty description and title "Hi" with three images returns 0 at the size check;
        // the same title with one image or a null image list returns defaultBottomMargin.
        if (TextExtraFinder.instance.getDescriptionText(getImage()).length() == 0
                && TextExtraFinder.instance.getTitleText(getImage()).length() == 0) {
            return 0;
        }
        List<ImageUrlStruct> images = getImage().getImages();
        if (images != null && images.size() > 1) {
            return 0;
        }
        return defaultBottomMargin;
    }

    private final MuteController getMuteController() {
        PatchProxyResult dispatch = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67566);
        // Returns the redirect result when supported, otherwise the cached controller.
        return (MuteController) (dispatch.isSupported ? dispatch.result : this.viewModel$delegate.getValue());
    }

    @Override
    public void onImageUpdated(boolean imageChanged) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(imageChanged ? (byte) 1 : 0)}, this, patchRedirect, false, 67567).isSupported) {
            if (imageChanged) {
                // Stays 0 when the image list is null, so the indicator is set up with zero dots.
                int count = 0;
                // photosLayout and dotIndicator are used without null checks, so onPrepareViews
                // must have run.
                this.photosLayout.setImage(getImage());
                SlidesPhotosDotIndicator slidesPhotosDotIndicator = this.dotIndicator;
                List<ImageUrlStruct> images = getImage().getImages();
                if (images != null) {
                    count = images.size();
                }
                slidesPhotosDotIndicator.setupCount(count);
                // Registered after setupCount so the indicator follows page changes across the new
                // count of photos.
                this.photosLayout.addPageChangeListener(this.dotIndicator);
                // Page 0 is reported directly so the slides view model starts at the first photo
                // of the new image.
                getSlidesViewModel().onPageSelected(0);
                SicilyStruct sicilyStruct = getCollectViewModel().slide;
                if (sicilyStruct != null) {
                    // Only the struct is passed; mask 6 leaves the other two arguments at their
                    // defaults, and nothing is reported when slide is null.
                    IPlayStats.PlayStatsDefaults.playStats$default(PlayStatsDelegate.instance, sicilyStruct, null, null, 6, null);
                }
            }
        }
    }
}
