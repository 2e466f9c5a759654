/*
 * Forwards touch events from a SlidesCoordinatorLayout to a SlidesDiggLayout: a pointer going down
 * or a scroll both make the layout reset its tap state. Each callback runs its body only when
 * PatchProxy.proxy reports the call as not supported.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import android.view.MotionEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.slides.ui.view.SlidesCoordinatorLayout;
import com.ss.android.ugc.sicily.slides.ui.view.SlidesDiggLayout;

public final class DiggGestureListener implements SlidesCoordinatorLayout.GestureListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set once by the constructor; both callbacks act on this layout.
     */
    public final SlidesDiggLayout diggLayout;

    public DiggGestureListener(SlidesDiggLayout slidesDiggLayout) {
        this.diggLayout = slidesDiggLayout;
    }

    @Override
    public void onPointerDown(MotionEvent motionEvent) {
        if (!PatchProxy.proxy(new Object[]{motionEvent}, this, patchRedirect, false, 67548).isSupported) {
            this.diggLayout.resetTapState();
        }
    }

    @Override
    public void onScroll(MotionEvent motionEvent, MotionEvent motionEvent2) {
        if (!PatchProxy.proxy(new Object[]{motionEvent, motionEvent2}, this, patchRedirect, false, 67547).isSupported) {
            this.diggLayout.resetTapState();
        }
    }
}
