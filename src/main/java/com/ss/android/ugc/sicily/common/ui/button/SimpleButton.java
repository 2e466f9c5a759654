/*
 * An AppCompatButton with no behavior of its own, offering the usual three view constructors.
 */
package com.ss.android.ugc.sicily.common.ui.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SimpleButton extends AppCompatButton {
    public SimpleButton(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
    }

    public /* synthetic */ SimpleButton(Context context, AttributeSet attributeSet, int i2, int i3, DefaultConstructorMarker marker) {
        // Bit 2 of the mask sets attributeSet to null and bit 4 sets the style attribute to 0. The
        // one-argument constructor passes 6, so both take their defaults.
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i2);
    }

    public SimpleButton(Context context) {
        this(context, null, 0, 6, null);
    }

    public SimpleButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
