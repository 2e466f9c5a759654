/*
 * A NestedScrollView that caps its own height. The cap is read in pixels from a styled attribute
 * at construction, where -1 means no cap, and it can be changed through setMaxHeight. Whenever the
 * cap is 0 or more, onMeasure swaps the parent's height spec for AT_MOST the cap. setMaxHeight
 * only stores the value, so a new cap applies on the next measure pass.
 */
package com.ss.android.ugc.aweme.im.sdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A NestedScrollView with MaxHeight limit.
 */
@Metadata
public final class MaxHeightNestedScrollView extends NestedScrollView {
    public static ChangeQuickRedirect quickRedirect;
    public int maxHeight;

    public final int getMaxHeight() {
        return this.maxHeight;
    }

    public final void setMaxHeight(int i) {
        this.maxHeight = i;
    }

    public MaxHeightNestedScrollView(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs falls back to null and defStyle to 0.
        this(context, null, 0, 6, null);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.maxHeight = -1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{2130969630});
        try {
            this.maxHeight = obtainStyledAttributes.getDimensionPixelSize(0, -1);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the dimension throws.
            obtainStyledAttributes.recycle();
        }
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    @Override // androidx.core.widget.NestedScrollView
    public void onMeasure(int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, quickRedirect, false, 30290).isSupported) {
            int i3 = this.maxHeight;
            if (i3 >= 0) {
                // The parent's height spec is dropped entirely: with a cap of 300 px, an EXACTLY
                // 500 from the parent becomes AT_MOST 300.
                i2 = View.MeasureSpec.makeMeasureSpec(i3, View.MeasureSpec.AT_MOST);
            }
            super.onMeasure(i, i2);
        }
    }
}
