package com.ss.android.ugc.tools.utils.gesture;

/**
 * The focus point (midpoint of the pointers) at which a multi-pointer gesture begins.
 */
public class MoveEvent {
    public float focusX;
    public float focusY;

    public MoveEvent(float focusX, float focusY) {
        this.focusX = focusX;
        this.focusY = focusY;
    }
}
