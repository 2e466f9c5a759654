/*
 * Lays out a RecyclerView as a LinearLayoutManager does, but clamps the width and height it
 * reports at measure time, each to its own upper bound.
 */
package com.ss.android.ugc.aweme.im.sdk.share.landscapepanel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class FixedSizeLinearLayoutManager extends LinearLayoutManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The Integer.MAX_VALUE defaults mean no cap until a caller assigns a bound.
     */
    public int maxWidth = Integer.MAX_VALUE;

    public int maxHeight = Integer.MAX_VALUE;

    // Caps the measured size at maxWidth / maxHeight.
    @Override
    public void setMeasuredDimension(int width, int height) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, 28005).isSupported) {
            int widthLimit = this.maxWidth;
            // Example: bounds of 300 by 200 and a request of 500 by 150 take the next branch and
            // yield 300 by 150.
            if (width > widthLimit && height > this.maxHeight) {
                super.setMeasuredDimension(widthLimit, this.maxHeight);
            } else if (width > this.maxWidth && height <= this.maxHeight) {
                super.setMeasuredDimension(this.maxWidth, height);
            } else if (width > this.maxWidth || height <= this.maxHeight) {
                super.setMeasuredDimension(width, height);
            } else {
                super.setMeasuredDimension(width, this.maxHeight);
            }
        }
    }

    public FixedSizeLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
