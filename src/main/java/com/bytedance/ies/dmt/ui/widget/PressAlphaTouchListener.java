package com.bytedance.ies.dmt.ui.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims the touched view to pressedAlpha while a finger is down and restores normalAlpha on release
 * or cancel. Never consumes the event, so clicks still reach the view.
 */
public class PressAlphaTouchListener implements View.OnTouchListener {
    private final float pressedAlpha;
    private final float normalAlpha;

    public PressAlphaTouchListener(float pressedAlpha, float normalAlpha) {
        this.pressedAlpha = pressedAlpha;
        this.normalAlpha = normalAlpha;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(pressedAlpha);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(normalAlpha);
                break;
            default:
                break;
        }
        return false;
    }
}
