/*
 * Receives the callbacks that GestureController forwards from its three detectors; each boolean
 * result goes back to the detector that raised the event. onDoubleTap is called only while the
 * controller is enabled, and onScaleEnd is the sole scale callback.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.scale;

import android.view.MotionEvent;

import com.ss.android.ugc.tools.utils.gesture.TouchEvent;

public interface GestureListener {
    boolean onDoubleTap(MotionEvent motionEvent);

    boolean onDown(MotionEvent motionEvent);

    boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2);

    void onLongPress(MotionEvent motionEvent);

    boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2);

    void onScaleEnd(TouchEvent touchEvent);

    boolean onSingleTapConfirmed(MotionEvent motionEvent);

    boolean onTwoFingerBegin(TwoFingerGestureDetector twoFingerGestureDetector);

    void onTwoFingerEnd(TwoFingerGestureDetector twoFingerGestureDetector);

    boolean onTwoFingerUpdate(TwoFingerGestureDetector twoFingerGestureDetector);
}
