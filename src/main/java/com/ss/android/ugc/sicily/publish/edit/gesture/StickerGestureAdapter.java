/*
 * Sticker gesture handler that passes listener registration on to its presenter. It declines
 * selection, delta, scroll and scale callbacks by returning false.
 */
package com.ss.android.ugc.sicily.publish.edit.gesture;

import android.view.ScaleGestureDetector;

import com.bytedance.touch.TouchEventDispatcher;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class StickerGestureAdapter extends GestureListenerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public StickerGesturePresenter presenter;

    public boolean active;

    public void addListener(TouchEventDispatcher touchEventDispatcher) {
        // When the PatchProxy result reports isSupported, the method returns here and the
        // presenter is never touched.
        if (PatchProxy.proxy(new Object[]{touchEventDispatcher}, this, changeQuickRedirect, false, 56224).isSupported) {
            return;
        }
        // The presenter puts the dispatcher at the head of its list, so it is asked before any
        // dispatcher registered earlier.
        this.presenter.addListener(touchEventDispatcher);
    }

    @Override
    public boolean onSelect(String type) {
        return false;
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
    public boolean onScaleEvent(ScaleGestureDetector detector) {
        // Because StickerGesturePresenter.onScaleBegin returns this value for unclaimed scale
        // starts, those starts are declined.
        return false;
    }

    @Override
    public boolean onScaleEnd(ScaleGestureDetector detector) {
        return false;
    }
}
