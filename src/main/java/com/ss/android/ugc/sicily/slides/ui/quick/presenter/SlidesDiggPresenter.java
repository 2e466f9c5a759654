/*
 * Wires touch handling for the digg layout: gestures on the slides layout reset the digg layout's
 * tap state through a DiggGestureListener. Every touch dispatched inside the comment input
 * container marks the collect view model as touched by the user. All three views are looked up
 * after the base onPrepareViews.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import android.view.MotionEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.ui.view.SlidesCoordinatorLayout;
import com.ss.android.ugc.sicily.slides.ui.view.SlidesDiggLayout;
import com.ss.android.ugc.sicily.slides.ui.view.SlidesFrameLayout;

public final class SlidesDiggPresenter extends SlidesPresenterBase {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onPrepareViews() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67550).isSupported) {
            super.onPrepareViews();
            SlidesDiggLayout slidesDiggLayout = (SlidesDiggLayout) findView(R.id.digg_layout);
            ((SlidesCoordinatorLayout) findView(R.id.slides_layout)).setGestureListener(new DiggGestureListener(slidesDiggLayout));
            ((SlidesFrameLayout) findView(R.id.slides_comment_input_container)).setDispatchTouchListener(new SlidesFrameLayout.DispatchTouchListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onDispatchTouch(MotionEvent event) {
                    if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 67549).isSupported) {
                        return;
                    }
                    // Set on every dispatched event, not only the first; nothing here sets it back
                    // to false.
                    SlidesDiggPresenter.this.getCollectViewModel().userTouched = true;
                }
            });
        }
    }
}
