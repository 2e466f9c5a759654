/*
 * Connects a SlidesPhotosLayout to the view models. onPrepareViews finds the layout and installs
 * its listeners: a long press opens the share sheet for the current struct, a touch down stores
 * the touched position in the collect view model, and page changes go to the slides view model.
 * onImageUpdated then loads a changed image into the layout, selects page 0 and reports play stats
 * for the collect view model's slide. onPrepareViews has to run before onImageUpdated, which uses
 * photosLayout without a null check.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.share.api.IShare;
import com.ss.android.ugc.sicily.share.api.ShareFacade;
import com.ss.android.ugc.sicily.share.api.model.SicilyShareItem;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.ui.view.SlidesPhotosLayout;
import com.ss.android.ugc.sicily.video.api.IPlayStats;
import com.ss.android.ugc.sicily.video.api.PlayStatsDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlidesPhotosPresenter extends SlidesPresenterBase {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Assigned in onPrepareViews; null before that.
     */
    public SlidesPhotosLayout photosLayout;

    @Override
    public void onDetach() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67556).isSupported) {
            // photosLayout is only assigned in onPrepareViews, so it is still null when no image
            // arrived before detach. The layout is reset before the base detach.
            if (this.photosLayout != null) {
                this.photosLayout.reset();
            }
            super.onDetach();
        }
    }

    @Override
    public void onPrepareViews() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67555).isSupported) {
            super.onPrepareViews();
            this.photosLayout = (SlidesPhotosLayout) findView(R.id.photos_layout);
            this.photosLayout.setPhotoTouchListener(new SlidesPhotosLayout.PhotoTouchListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onLongPress(final int position) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 67552).isSupported) {
                        return;
                    }
                    // No share sheet opens when getStruct returns null.
                    SicilyStruct struct = SlidesPhotosPresenter.this.getStruct();
                    if (struct != null) {
                        // The sheet is shown on the host activity's fragment manager with the
                        // slides view model's share scene; the callback fills in its parameters
                        // before use.
                        ShareFacade.INSTANCE.show(SlidesPhotosPresenter.this.getHostActivity().getSupportFragmentManager(),
                                SlidesPhotosPresenter.this.getSlidesViewModel().getShareScene(), new SicilyShareItem(struct),
                                new Function1<IShare.ShareParams, Unit>() {
                                    public static ChangeQuickRedirect patchRedirect;

                                    @Override
                                    public Unit invoke(IShare.ShareParams config) {
                                        if (!PatchProxy.proxy(new Object[]{config}, this, patchRedirect, false, 67551).isSupported) {
                                            config.setEventPage("long_press");
                                            config.setTitle("\u5206\u4eab\u7ed9\u670b\u53cb");
                                            // The pressed photo position comes back as the request
                                            // code; position is final so this callback can capture
                                            // it.
                                            config.requestCode = position;
                                            config.extras = SlidesPhotosPresenter.this.getSlidesViewModel().toBundle();
                                        }
                                        return Unit.INSTANCE;
                                    }
                                });
                    }
                }

                @Override
                public void onTouchDown(MotionEvent event, int position) {
                    if (PatchProxy.proxy(new Object[]{event, Integer.valueOf(position)}, this, patchRedirect, false, 67553).isSupported) {
                        return;
                    }
                    // Runs on touch down, so the collect view model holds the touched position
                    // even when no page change follows.
                    SlidesPhotosPresenter.this.getCollectViewModel().setCurrentPosition(position);
                }
            });
            this.photosLayout.addPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onPageSelected(int position) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 67554).isSupported) {
                        return;
                    }
                    // Forwards the position it receives to onPageSelected unchanged.
                    SlidesPhotosPresenter.this.getSlidesViewModel().onPageSelected(position);
                }
            });
        }
    }

    @Override
    public void onImageUpdated(boolean imageChanged) {
        // Does nothing unless the image changed, so an unchanged image does not report play stats
        // again.
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(imageChanged ? (byte) 1 : 0)}, this, patchRedirect, false, 67557).isSupported) {
            if (imageChanged) {
                // The new image is set first, then page 0 is reported so the slides view model's
                // selection matches the first photo of that image.
                this.photosLayout.setImage(getImage());
                getSlidesViewModel().onPageSelected(0);
                SicilyStruct sicilyStruct = getCollectViewModel().slide;
                if (sicilyStruct != null) {
                    // Only the struct is passed; mask 6 leaves the other two arguments at their
                    // Kotlin defaults. Skipped when slide is null.
                    IPlayStats.PlayStatsDefaults.playStats$default(PlayStatsDelegate.instance, sicilyStruct, null, null, 6, null);
                }
            }
        }
    }
}
