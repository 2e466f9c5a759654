/*
 * A circular avatar view built on CircleImageView that gives its image hierarchy a default
 * placeholder drawable, cropped to fill, after the parent's hierarchy setup has run. The
 * constructors only forward to the matching superclass constructors.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.drawable.ScalingUtils;
import com.ss.android.ugc.aweme.R;

public class AvatarImageView extends CircleImageView {
    public static ChangeQuickRedirect quickRedirect3;

    @Override
    public void setupHierarchy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect3, false, 3417).isSupported) {
            return;
        }
        // The parent's setup runs first, so the placeholder set on the next line replaces any
        // placeholder the parent chose.
        super.setupHierarchy();
        // Default avatar placeholder
        getHierarchy().setPlaceholderImage(R.drawable.user_fans_heat_bg, ScalingUtils.ScaleType.CENTER_CROP);
    }

    public AvatarImageView(Context context) {
        super(context);
    }

    public AvatarImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AvatarImageView(Context context, com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public AvatarImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public AvatarImageView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
