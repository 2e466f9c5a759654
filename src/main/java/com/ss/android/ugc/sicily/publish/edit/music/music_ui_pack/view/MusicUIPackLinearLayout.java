/*
 * A LinearLayout whose background comes from a GradientDrawableBuilder that ShapeDrawables creates
 * from the view's context and XML attributes. The builder is kept in a public final field, and its
 * build() result is set as the background during construction. When no builder comes back, the
 * background is set to null.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.helper.GradientDrawableBuilder;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.helper.ShapeDrawables;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MusicUIPackLinearLayout extends LinearLayout {
    public final GradientDrawableBuilder backgroundHelper;

    public MusicUIPackLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs after super so the layout exists before its background is replaced.
        backgroundHelper = ShapeDrawables.createBuilderWithDefaults$default(context, attrs, false, 4, null);
        GradientDrawableBuilder builder = backgroundHelper;
        setBackground(builder != null ? builder.build() : null);
    }

    // Default-argument constructor: bits in mask mark which arguments take their defaults
    public MusicUIPackLinearLayout(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public MusicUIPackLinearLayout(Context context) {
        // Mask 6 replaces both attrs and defStyle with their defaults, null and 0; the
        // two-argument form's mask 4 replaces only defStyle.
        this(context, null, 0, 6, null);
    }

    public MusicUIPackLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
}
