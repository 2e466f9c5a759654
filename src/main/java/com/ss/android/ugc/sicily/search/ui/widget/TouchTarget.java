/*
 * Contract that exposes a view, a boolean touch check and a method that consumes a touch event.
 */
package com.ss.android.ugc.sicily.search.ui.widget;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Metadata;

@Metadata
public interface TouchTarget {
    View getView();

    boolean onTouch(MotionEvent motionEvent);

    void consumeTouch(MotionEvent event);
}
