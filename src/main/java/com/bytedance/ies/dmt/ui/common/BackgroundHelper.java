package com.bytedance.ies.dmt.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Backgrounds of the Dmt list items: the theme's touch-feedback drawable for a tappable row.
 */
public final class BackgroundHelper {
    private BackgroundHelper() {
    }

    public static Drawable getItemBackground(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        try {
            return array.getDrawable(0);
        } finally {
            array.recycle();
        }
    }
}
