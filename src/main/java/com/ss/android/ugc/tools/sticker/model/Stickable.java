/*
 * Declares what a movable sticker exposes to gesture code: moving, rotation, scale, alpha and
 * help-box setters, plus bounds, view and visibility queries.
 */
package com.ss.android.ugc.tools.sticker.model;

import android.graphics.RectF;
import android.view.View;

import kotlin.Metadata;

@Metadata
public interface Stickable {
    void moveTo(float f, float f2);

    float getRotation();

    RectF getBoundingRect();

    View getView();

    boolean isViewVisible();

    boolean isVisible();

    void setAlpha2(float f);

    void setRotation(float f);

    void setScale(float f);

    void setShowHelpBox2(boolean z);
}
