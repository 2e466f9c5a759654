/*
 * Loads a drawable resource, tints a mutated wrapper of it with a colour resource and sets it on
 * the ImageView; an absent drawable leaves the view untouched.
 */
package com.bytedance.ies.dmt.ui.util.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Shows an icon resource in an ImageView, tinted with a color resource.
 */
public final class IconTinter {
    private IconTinter() {
    }

    public static void tint(Context context, ImageView imageView, int iconRes, int colorRes) {
        Drawable drawable = ContextCompat.getDrawable(context, iconRes);
        if (drawable == null) {
            return;
        }
        // mutate comes first so the tint stays on this drawable instead of reaching other
        // drawables that share its constant state.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        imageView.setImageDrawable(drawable);
    }
}
