package com.bytedance.ies.bullet.service.popup.ui;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * A style of popup: the dialog it shows in, where it sits, its corners and how it comes and
 * goes. The fragment it serves is set when the fragment is made.
 */
public abstract class PopupHost {
    public final PopupConfig config;
    public PopupFragment fragment;

    public PopupHost(PopupConfig config) {
        this.config = config;
    }

    public abstract PopupDialog createDialog();

    public abstract void updateLayout();

    public abstract void showDialog();

    public abstract void dismissDialog();

    public abstract void hideDialog();

    public abstract ObjectAnimator createShowAnimator();

    public abstract ObjectAnimator createHideAnimator();

    public abstract int[] getCornerRadii();

    public abstract int getBackgroundResId();

    /**
     * Moves the popup up by offset px while the keyboard is shown (good), and back when it
     * hides. contentHeight is the height the page asks for, or null.
     */
    public void adjustPosition(boolean good, int offset, Integer contentHeight) {
        View popupView = fragment.getPopupView();
        if (popupView != null) {
            popupView.setTranslationY(good ? -offset : 0);
        }
    }
}
