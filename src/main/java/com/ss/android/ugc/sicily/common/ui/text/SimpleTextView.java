/*
 * Text view that draws its text in fake bold when a boolean attribute in its layout is true. The
 * shorter constructors reach the three-argument one through a mask-based constructor that supplies
 * a null attribute set and a zero default style.
 */
package com.ss.android.ugc.sicily.common.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class SimpleTextView extends AppCompatTextView {
    public SimpleTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // A single boolean attribute switches the paint to fake bold.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[]{2130969067});
        if (typedArray.getBoolean(0, false)) {
            getPaint().setFakeBoldText(true);
        }
        // Recycled after its single read; the bold setting stays on the paint.
        typedArray.recycle();
    }

    public SimpleTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces attributeSet with null and bit 4 replaces defStyleAttr with 0; e.g. the
        // one-argument constructor passes 6 to get both.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SimpleTextView(Context context) {
        this(context, null, 0, 6, null);
    }

    public SimpleTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
