/*
 * An avatar view that adds a border to the rounded hierarchy set up by AvatarImageView. After the
 * parent's setup, it applies a 1dp border in a colour resource with 1dp rounding padding. The
 * setters change the border colour or width later, with the width given either in dp or in raw
 * pixels. Each border change applies only when the hierarchy has rounding params and otherwise
 * does nothing.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.imagepipeline.common.ResizeOptions;

public class AvatarWithBorderView extends AvatarImageView {
    public static ChangeQuickRedirect quickRedirect4;
    public ResizeOptions resizeOptions;

    @Override
    public void setupHierarchy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect4, false, 3456).isSupported) {
            return;
        }
        super.setupHierarchy();
        // Without rounding params there is nothing to carry a border. The parent's placeholder
        // still applies, but no border is set.
        if (getHierarchy().getRoundingParams() != null) {
            getHierarchy().getRoundingParams().setBorderWidth(UIUtils2.dip2Px(getContext(), 1.0f));
            getHierarchy().getRoundingParams().setBorderColor(getResources().getColor(2131099940));
            getHierarchy().getRoundingParams().setPadding(UIUtils2.dip2Px(getContext(), 1.0f));
        }
    }

    public void setResizeOptions(ResizeOptions resizeOptions) {
        this.resizeOptions = resizeOptions;
    }

    public void setBorderColor(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect4, false, 3459).isSupported && getHierarchy().getRoundingParams() != null) {
            // Takes a colour resource id, not a colour value, and resolves it through
            // ContextCompat.
            getHierarchy().getRoundingParams().setBorderColor(ContextCompat.getColor(getContext(), i));
        }
    }

    public void setBorderWidth(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect4, false, 3460).isSupported && getHierarchy().getRoundingParams() != null) {
            // Takes dp and converts it to pixels. For example, 2 at a density of 3 gives a 6px
            // border.
            getHierarchy().getRoundingParams().setBorderWidth(UIUtils2.dip2Px(getContext(), (float) i));
        }
    }

    public void setBorderWidthPx(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect4, false, 3457).isSupported && getHierarchy().getRoundingParams() != null) {
            // Takes pixels directly and passes them unchanged as the border width.
            getHierarchy().getRoundingParams().setBorderWidth((float) i);
        }
    }

    public AvatarWithBorderView(Context context) {
        super(context);
    }

    public AvatarWithBorderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AvatarWithBorderView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public AvatarWithBorderView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    public AvatarWithBorderView(Context context, com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }
}
