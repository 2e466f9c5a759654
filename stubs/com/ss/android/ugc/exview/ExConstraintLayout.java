// Stands for the maker's exview UI library: a plain constraint layout that screens use as the
// container of a search bar.
package com.ss.android.ugc.exview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ExConstraintLayout extends ConstraintLayout {
    public ExConstraintLayout(Context context) {
        super(context);
    }

    public ExConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
