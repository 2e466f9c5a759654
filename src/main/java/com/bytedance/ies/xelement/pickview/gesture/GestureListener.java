/*
 * Turns fling gestures from a GestureDetector into wheel flings. It passes only the vertical
 * velocity to the wheel view and reports every fling as consumed.
 */
package com.bytedance.ies.xelement.pickview.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bytedance.ies.xelement.pickview.view.WheelView2;

/**
 * Gestures listener
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

  public final WheelView2 wheelView;

  public GestureListener(WheelView2 wheelView) {
    this.wheelView = wheelView;
  }

  @Override
  public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX,
      float velocityY) {
    wheelView.fling(velocityY);
    return true;
  }
}
