package com.ss.android.ugc.tools.sticker.popup;

/**
 * Told when a sticker bubble is shown and hidden.
 */
public interface Tooltip {
    void onShow();

    void onHide();
}
