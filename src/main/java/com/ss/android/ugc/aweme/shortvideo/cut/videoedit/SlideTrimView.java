/*
 * Abstract frame layout for a trim control: subclasses supply the start and end slide views, and
 * may override setEditViewHeight, which does nothing here.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoedit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class SlideTrimView extends FrameLayout {
    /**
     * Empty by default, so callers may invoke it on any subclass without effect unless it is
     * overridden.
     */
    public void setEditViewHeight(boolean z) {
    }

    public abstract View getEndSlide();

    public abstract View getStartSlide();

    public SlideTrimView(Context context) {
        super(context);
    }

    public SlideTrimView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SlideTrimView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
