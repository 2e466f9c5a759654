/*
 * Base GestureHandler whose callbacks do nothing, so subclasses override only the ones they need.
 */
package com.ss.android.ugc.sicily.publish.edit.gesture;

import android.view.MotionEvent;

import com.bytedance.creativex.gesture.GestureHandler;

public abstract class GestureListenerAdapter
    implements GestureHandler {

    @Override
    public boolean isInteractive() {
        // Reports non-interactive, so StickerGesturePresenter.onDown declines a touch that no
        // dispatcher claims.
        return false;
    }

    @Override
    public boolean onSelect(String type) {
        return false;
    }

    @Override
    public void onScaleBy(float factor) {

    }

    @Override
    public boolean onDelta(float delta) {
        return false;
    }

    @Override
    public boolean onScroll(float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onZoom(float factor) {
        // Unlike the other defaults, this returns true. A presenter whose creativeListener keeps
        // this default therefore stops at onZoom and never reaches onScaleEnd.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
