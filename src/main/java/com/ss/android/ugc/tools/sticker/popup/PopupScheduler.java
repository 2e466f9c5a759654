package com.ss.android.ugc.tools.sticker.popup;

/**
 * Shows, hides and dismisses the bubble, with its animation and auto-hide timing.
 */
public interface PopupScheduler {
    void animate(boolean show, int gravity);

    void scheduleHide();

    void scheduleDismiss();

    long getAutoHideDelay();

    Runnable getHideRunnable();

    void setDismissing(boolean dismissing);

    void setShowDuration(long duration);

    void setAutoHideDelay(long delay);

    void setOvershoot(boolean overshoot);

    void setAnimator(BubbleAnimation animator);
}
