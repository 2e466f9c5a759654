package com.ss.android.ugc.tools.view.style;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that takes its typeface from its style attributes, falling back to the default
 * typeface of the tools.
 */
public class StyleTextView extends AppCompatTextView {
    public StyleTextView(Context context) {
        this(context, null);
    }

    public StyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextStyleUtils.applyTypefaceFromAttrs(this, attrs, false);
    }

    public StyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextStyleUtils.applyTypefaceFromAttrs(this, attrs, false);
    }
}
