/*
 * LinearLayout that takes every touch gesture away from its children while interceptEvent is true
 * and lets them receive touches normally while it is false. The flag is read on each
 * onInterceptTouchEvent call, so a change takes effect on the next event.
 */
package com.ss.android.ugc.sicily.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class EditAwemeLinearLayout extends LinearLayout {
    /**
     * Defaults to false, so nothing is intercepted until setInterceptEvent(true) is called.
     */
    public boolean interceptEvent;

    public final boolean getInterceptEvent() {
        return this.interceptEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return this.interceptEvent;
    }

    public final void setInterceptEvent(boolean z) {
        this.interceptEvent = z;
    }

    public EditAwemeLinearLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public EditAwemeLinearLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        // Kotlin default-argument bridge. Mask bit 2 replaces attributeSet with null and bit 4
        // replaces the style with 0, so a mask of 6 yields (context, null, 0).
        this(context, (i2 & 2) != 0 ? (AttributeSet) null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public EditAwemeLinearLayout(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public EditAwemeLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }
}
