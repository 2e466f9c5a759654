/*
 * Marks every drawable the view is given as auto-mirrored, so that the platform flips it
 * horizontally when the layout direction is right-to-left. Each constructor and setImageDrawable
 * pass the drawable through one static helper that sets the flag.
 */
package com.ss.android.ugc.tools.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose image is mirrored when the layout direction is right-to-left.
 */
public class AVAutoRTLImageView extends AppCompatImageView {
    public AVAutoRTLImageView(Context context) {
        super(context);
        // Marks any drawable that the superclass constructor set before this line runs.
        mirrorDrawable(getDrawable());
    }

    public AVAutoRTLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mirrorDrawable(getDrawable());
    }

    public AVAutoRTLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mirrorDrawable(getDrawable());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The flag is set before the drawable is handed to the superclass, so it is already in
        // place when the view first draws it.
        mirrorDrawable(drawable);
        super.setImageDrawable(drawable);
    }

    private static void mirrorDrawable(Drawable drawable) {
        // A null drawable clears the image, and there is nothing to mark.
        if (drawable != null) {
            drawable.setAutoMirrored(true);
        }
    }
}
