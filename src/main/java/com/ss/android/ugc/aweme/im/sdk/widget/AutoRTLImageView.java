package com.ss.android.ugc.aweme.im.sdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose image, background and foreground drawables are auto-mirrored
 * in right-to-left layouts.
 */
public class AutoRTLImageView extends AppCompatImageView {
    public AutoRTLImageView(Context context) {
        this(context, null);
    }

    public AutoRTLImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoRTLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This covers drawables that were already applied while the superclass constructor ran.
        mirrorDrawables(context);
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        if (background != null) {
            background.setAutoMirrored(true);
        }
    }

    /**
     * The flag is set on the drawable instance after it is applied. A null drawable is passed
     * through without mirroring.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable != null) {
            drawable.setAutoMirrored(true);
        }
    }

    private void mirrorDrawables(Context context) {
        Drawable src = getDrawable();
        Drawable background = getBackground();
        Drawable foreground = null;

        // View.getForeground exists only from API 23, so older versions leave the foreground
        // unmirrored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = getForeground();
        }

        if (src != null) {
            src.setAutoMirrored(true);
        }

        if (background != null) {
            background.setAutoMirrored(true);
        }

        if (foreground != null)
            foreground.setAutoMirrored(true);

    }
}
