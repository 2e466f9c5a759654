package com.ss.android.ugc.sicily.common.ui.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The edit-text counterpart of SimpleTextView, used where a plain input field is laid out.
 */
public class SimpleEditText extends AppCompatEditText {
    public SimpleEditText(Context context) {
        super(context);
    }

    public SimpleEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SimpleEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
