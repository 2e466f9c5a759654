/*
 * Wraps AppCompatImageView with the three standard view constructors and adds no behavior; the two
 * shorter ones delegate to the full one with a null attribute set and default style 0.
 */
package com.ss.android.ugc.sicily.common.ui.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SimpleImageView extends AppCompatImageView {

    public SimpleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimpleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageView(Context context) {
        this(context, null, 0);
    }
}
