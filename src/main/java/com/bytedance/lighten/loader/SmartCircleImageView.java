package com.bytedance.lighten.loader;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;

/**
 * A SmartImageView that shows its image as a circle.
 */
public class SmartCircleImageView extends SmartImageView {
    public SmartCircleImageView(Context context) {
        super(context);
        setupHierarchy();
    }

    public SmartCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupHierarchy();
    }

    public SmartCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupHierarchy();
    }

    /** Rounds the hierarchy as a circle; subclasses add to it after calling this. */
    public void setupHierarchy() {
        getHierarchy().setRoundingParams(RoundingParams.asCircle());
    }
}
