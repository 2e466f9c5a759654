package com.ss.android.ugc.tools.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch feedback for plain views.
 */
public final class ViewTouchUtils {
    private static final float PRESSED_ALPHA = 0.5f;

    private ViewTouchUtils() {
    }

    /**
     * Dims the view while a finger is down on it and restores its alpha when the touch ends. The
     * touch is not consumed, so clicks still reach the view.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void applyPressEffect(View view) {
        final float normalAlpha = view.getAlpha();
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(normalAlpha * PRESSED_ALPHA);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(normalAlpha);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }
}
