/*
 * Maps an Android ImageView.ScaleType to the Fresco ScalingUtils.ScaleType that DraweeItemHolder
 * applies to its hierarchy.
 */
package com.bytedance.creativex.mediaimport.view.internal.holder;

import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;

@Metadata
public final class ScaleTypeMapper {
    public static final ScalingUtils.ScaleType toFrescoScaleType(ImageView.ScaleType scaleType) {
        // A null argument throws NullPointerException at this enum switch. Each listed constant
        // maps to the Fresco type of the same name, except MATRIX, which becomes FIT_BOTTOM_START.
        switch (scaleType) {
            case MATRIX:
                return ScalingUtils.ScaleType.FIT_BOTTOM_START;
            case CENTER:
                return ScalingUtils.ScaleType.CENTER;
            case CENTER_CROP:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case CENTER_INSIDE:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            case FIT_CENTER:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case FIT_END:
                return ScalingUtils.ScaleType.FIT_END;
            case FIT_START:
                return ScalingUtils.ScaleType.FIT_START;
            case FIT_XY:
                return ScalingUtils.ScaleType.FIT_XY;
            default:
                // Reached only by a ScaleType constant not listed above.
                throw new NoWhenBranchMatchedException();
        }
    }
}
