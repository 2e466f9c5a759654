// Stands for the maker's exview UI library: the frame layout that holds a message bubble. The
// stand-in lays out and clips its content as a plain FrameLayout, without the rounded corners.
package com.ss.android.ugc.exview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundedFrameLayout extends FrameLayout {
    public RoundedFrameLayout(Context context) {
        super(context);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
