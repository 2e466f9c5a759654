package com.ss.android.ugc.tools.utils.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tracks the focus point (average of all pointers down) of a touch stream. Once the focus has
 * moved past the touch slop, each move reports the focus delta since the previous event.
 */
public class TouchEvent {

    public interface OnScaleListener {
        boolean onScaleBegin(TouchEvent detector);

        boolean onScale(TouchEvent detector, float dx, float dy);

        void onScaleEnd(TouchEvent detector);
    }

    private final OnScaleListener listener;
    private final int touchSlop;
    /**
     * Focus movement between the last two events, valid during onScale.
     */
    public final PointF focusDelta = new PointF();
    private float focusX;
    private float focusY;
    private float downFocusX;
    private float downFocusY;
    private boolean inProgress;

    public TouchEvent(Context context, OnScaleListener listener) {
        this.listener = listener;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // A lifted pointer no longer counts toward the focus.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0;
        float sumY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sumX += event.getX(i);
                sumY += event.getY(i);
                count++;
            }
        }
        float x = count > 0 ? sumX / count : event.getX();
        float y = count > 0 ? sumY / count : event.getY();
        boolean handled = inProgress;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                inProgress = false;
                downFocusX = x;
                downFocusY = y;
                focusDelta.set(0, 0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The pointer set changed: restart from the new focus so the delta does not jump.
                if (!inProgress) {
                    downFocusX = x;
                    downFocusY = y;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!inProgress) {
                    float dx = x - downFocusX;
                    float dy = y - downFocusY;
                    if (dx * dx + dy * dy > touchSlop * touchSlop) {
                        focusX = x;
                        focusY = y;
                        focusDelta.set(dx, dy);
                        inProgress = listener.onScaleBegin(this);
                        handled = inProgress;
                    }
                } else {
                    focusDelta.set(x - focusX, y - focusY);
                    focusX = x;
                    focusY = y;
                    handled = listener.onScale(this, focusDelta.x, focusDelta.y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (inProgress) {
                    listener.onScaleEnd(this);
                }
                inProgress = false;
                break;
            default:
                break;
        }
        if (action != MotionEvent.ACTION_MOVE) {
            focusX = x;
            focusY = y;
        }
        return handled;
    }
}
