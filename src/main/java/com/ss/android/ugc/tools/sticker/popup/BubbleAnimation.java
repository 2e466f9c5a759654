package com.ss.android.ugc.tools.sticker.popup;

import android.view.View;

/**
 * Shows and hides the bubble view with an animation towards its gravity side.
 */
public interface BubbleAnimation {
    void animateShow(View view, int gravity, AnimationCallback callback);

    void animateHide(View view, int gravity, AnimationCallback callback);

    void cancelAnimation();

    interface AnimationCallback {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
