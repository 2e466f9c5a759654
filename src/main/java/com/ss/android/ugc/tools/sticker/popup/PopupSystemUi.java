package com.ss.android.ugc.tools.sticker.popup;

/**
 * Applies the system UI flags to the popup's content when asked to.
 */
public interface PopupSystemUi {
    void applySystemUi();

    void setSystemUiVisible(boolean visible);
}
