// Stands for the maker's exview UI library: a plain view that layouts place as a badge or a dot.
package com.ss.android.ugc.exview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ExView extends View {
    public ExView(Context context) {
        super(context);
    }

    public ExView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
