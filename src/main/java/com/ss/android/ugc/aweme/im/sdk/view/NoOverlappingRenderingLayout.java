/*
 * A ConstraintLayout that reports no overlapping rendering, which lets the framework apply alpha
 * to its children directly instead of through an offscreen layer.
 */
package com.ss.android.ugc.aweme.im.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Metadata;

@Metadata
public final class NoOverlappingRenderingLayout extends ConstraintLayout {
    /**
     * Returning false means that children drawn over one another blend individually when alpha is
     * below 1.
     */
    @Override // android.view.View
    public boolean hasOverlappingRendering() {
        return false;
    }

    public NoOverlappingRenderingLayout(Context context) {
        super(context);
    }

    public NoOverlappingRenderingLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NoOverlappingRenderingLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
