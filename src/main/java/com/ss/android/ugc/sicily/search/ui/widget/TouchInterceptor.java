/*
 * Observer called by SearchWrapperFrameLayout with each touch event before normal dispatch; it
 * returns nothing, so it cannot consume the event.
 */
package com.ss.android.ugc.sicily.search.ui.widget;

import android.view.MotionEvent;

import kotlin.Metadata;

@Metadata
public interface TouchInterceptor {
    void onTouchIntercept(MotionEvent motionEvent);
}
