/*
 * ScrollView whose height is capped at a dp value, read from a layout attribute or set through
 * setMaxHeightDp. onMeasure replaces the parent's height spec with an AT_MOST spec of that value
 * converted to pixels, so content shorter than the cap shrinks the view and taller content scrolls
 * within it.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.DensityUtils;

import kotlin.Metadata;

@Metadata
public final class MaxHeightScrollView extends ScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Height cap in dp. The one- and three-argument constructors leave it at 0, which caps the
     * height at 0 px until setMaxHeightDp is called.
     */
    public int maxHeightDp;

    public final void setMaxHeightDp(int maxHeightDp) {
        if (PatchProxy.proxy(new Object[]{new Integer(maxHeightDp)}, this, changeQuickRedirect, false, 61988).isSupported) {
            return;
        }
        this.maxHeightDp = maxHeightDp;
        // Only invalidates; the new cap is applied by the next measure pass.
        invalidate();
    }

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Reads the max height attribute (in dp) declared in the layout.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, new int[]{2130969413}, 0, 0);
        try {
            // getInteger falls back to 0 when the layout omits the attribute.
            this.maxHeightDp = obtainStyledAttributes.getInteger(0, 0);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading throws.
            obtainStyledAttributes.recycle();
        }
    }

    @Override // android.widget.ScrollView, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 61990).isSupported) {
            return;
        }
        // The parent's height spec is discarded, not combined: the child measures to at most the
        // cap whatever height the parent offered, while the width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(DensityUtils.dpToPx(this.maxHeightDp), View.MeasureSpec.AT_MOST));
    }

    public MaxHeightScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // This constructor does not read the attribute, so the cap stays 0 unless it is set later.
        super(context, attributeSet, defStyleAttr);
    }
}
