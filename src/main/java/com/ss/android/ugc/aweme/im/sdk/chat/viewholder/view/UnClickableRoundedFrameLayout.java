/*
 * A rounded frame layout whose child views are for display only: it claims interception of each
 * touch event, and its constructors just fill in defaults for the attribute set and the style.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ss.android.ugc.exview.RoundedFrameLayout;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class UnClickableRoundedFrameLayout extends RoundedFrameLayout {
    // swallows every touch so children never receive clicks
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true here sends the gesture to this layout's own onTouchEvent instead of to
        // the children.
        return true;
    }

    public UnClickableRoundedFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Bit 2 of the mask defaults the attribute set to null and bit 4 defaults the style to 0.
     */
    public UnClickableRoundedFrameLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public UnClickableRoundedFrameLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public UnClickableRoundedFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
