package com.ss.android.ugc.tools.sticker.popup;

/**
 * The bubble's style and placement: gravity side (getPopupX), offsets, arrow position, colour and
 * the path and press-fade flags.
 */
public interface BubbleStyle {
    int getPopupX();

    int getPopupY();

    int getAnchorWidth();

    int getAnchorHeight();

    int getMaxWidth();

    boolean isAnimating();

    boolean isCentered();

    void setLayoutPaddingBottom(int value);

    void setLayoutOffsetX(int offsetX);

    void setLayoutGravity(int gravity);

    int measureLayoutOffset(int gravity);

    void setLayoutPaddingTop(int value);

    void setLayoutOffsetY(int offsetY);

    void setLayoutEnabled(boolean enabled);

    void setLayoutVisible(boolean visible);
}
