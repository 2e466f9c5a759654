package com.ss.android.ugc.aweme.common.keyboard;

/**
 * Told by MeasureLinearLayout when the soft keyboard shows or hides; height is the keyboard's
 * height in pixels, 0 when hidden.
 */
public interface KeyboardVisibilityListener {
    void onKeyboardVisibilityChanged(boolean visible, int height);
}
