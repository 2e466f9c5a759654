/*
 * A horizontal LinearLayout that stores a maximum avatar count, 6 by default, exposed through a
 * plain getter and setter.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AvatarListView extends LinearLayout {
    public static final Companion Companion = new Companion(null);
    public int maxAvatarNumber = 6;

    public final int getMaxAvatarNumber() {
        return this.maxAvatarNumber;
    }

    public final void setMaxAvatarNumber(int i) {
        this.maxAvatarNumber = i;
    }

    public AvatarListView(Context context) {
        // Mask 6 sets bits 2 and 4, so both attributeSet and the style argument take their
        // defaults, null and 0.
        this(context, null, 0, 6, null);
    }

    public AvatarListView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributeSet and defaults only the style argument, to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public AvatarListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Every other constructor ends up here, so every instance lays out horizontally.
        setOrientation(LinearLayout.HORIZONTAL);
    }

    // Default-arguments bridge: mask bit 2 defaults attributeSet, bit 4 defaults i
    public AvatarListView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * The companion has no members, and its marker constructor just forwards to the no-argument
     * one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
