/*
 * Callbacks for a swipe's start, its y updates, cancel, a fling with y velocity, and end.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.scale;

public interface ScaleCallbacks {
    void onSwipeStart();

    void onSwipeUpdate(float y);

    void onSwipeCancel();

    void onSwipeFling(float velocityY);

    void onSwipeEnd();
}
