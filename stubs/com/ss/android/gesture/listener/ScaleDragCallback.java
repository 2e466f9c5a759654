// Stand-in for the maker's gesture library (com.ss.android.gesture, no first-commit file): the
// callback a scale/drag gesture handler reports to.
package com.ss.android.gesture.listener;

public interface ScaleDragCallback {
    /**
     * dx and dy are the finger's move since the last event, in px.
     */
    void onDrag(float dx, float dy);

    /**
     * startX and startY are where the finger left; the velocities are in px per second.
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

    void onScaleEnd();
}
