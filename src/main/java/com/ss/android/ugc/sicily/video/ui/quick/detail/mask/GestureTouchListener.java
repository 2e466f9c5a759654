/*
 * Adapts a GestureDetector to a View.OnTouchListener. Every event that reaches the view is fed to
 * the detector, and the touch is reported as consumed whatever the detector decides.
 * MaskGesturePresenter installs it on its host view in initViews and clears it in onDetach.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.mask;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class GestureTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect redirector;
    public final GestureDetector gestureDetector;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, redirector, false, 68702);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The detector's own return value is discarded. Returning true keeps the view receiving
        // the rest of each touch sequence, so long presses, flings and double taps can be
        // recognised, and the view's own onTouchEvent is not run.
        this.gestureDetector.onTouchEvent(motionEvent);
        return true;
    }

    public GestureTouchListener(GestureDetector detector) {
        this.gestureDetector = detector;
    }
}
