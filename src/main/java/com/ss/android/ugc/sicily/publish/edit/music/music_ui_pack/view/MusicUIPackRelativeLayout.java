/*
 * A RelativeLayout whose background is a GradientDrawable that ShapeDrawables builds from the
 * view's XML attributes. If that helper returns null, the background the superclass set is kept.
 * The one- and two-argument constructors go through the Kotlin default-arguments constructor,
 * which supplies a null attribute set and a zero style, so every path ends in the three-argument
 * constructor.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.helper.ShapeDrawables;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MusicUIPackRelativeLayout extends RelativeLayout {
    public MusicUIPackRelativeLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        GradientDrawable createGradientDrawableWithDefaults$default = ShapeDrawables.createGradientDrawableWithDefaults$default(context, attributeSet, false, 4, null);
        if (createGradientDrawableWithDefaults$default != null) {
            setBackground(createGradientDrawableWithDefaults$default);
        }
    }

    // Kotlin default-arguments constructor: bit 2 defaults the attribute set, bit 4 the style.
    public MusicUIPackRelativeLayout(Context context, AttributeSet attributeSet, int i, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : i);
    }

    public MusicUIPackRelativeLayout(Context context) {
        // Mask 6 is bits 2 and 4, so both the attribute set and the style take their defaults.
        this(context, null, 0, 6, null);
    }

    public MusicUIPackRelativeLayout(Context context, AttributeSet attributeSet) {
        // Mask 4 defaults only the style, so the given attribute set reaches the superclass.
        this(context, attributeSet, 0, 4, null);
    }
}
