package com.ss.android.bytedcert.contract;

import android.graphics.drawable.Drawable;

/**
 * How the detection screen is drawn: its colors, sizes and images, and the state of the current
 * detection. Colors are ARGB ints; a negative size means "use the view's own".
 */
public interface DetectionSettings {
    int getState();

    void setState(int state);

    int getTextColor();

    int getHintColor();

    float getCornerRadius();

    float getStrokeWidth();

    int getGravity();

    Drawable getIcon();

    int getBorderColor();

    int getFillColor();

    boolean isVisible();

    Drawable getBackground();
}
