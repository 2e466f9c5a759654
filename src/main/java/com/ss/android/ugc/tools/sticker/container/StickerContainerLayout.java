/*
 * A FrameLayout subclass that adds only constructors: the one- and two-argument forms fill in a
 * null attribute set and a zero default style through the mask constructor before reaching
 * FrameLayout.
 */
package com.ss.android.ugc.tools.sticker.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class StickerContainerLayout extends FrameLayout {
    public StickerContainerLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public StickerContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public StickerContainerLayout(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    public StickerContainerLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        // Example: the one-argument form passes mask 6, setting both bits, so attrs becomes null
        // and style 0; mask 4 keeps the given attrs.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
