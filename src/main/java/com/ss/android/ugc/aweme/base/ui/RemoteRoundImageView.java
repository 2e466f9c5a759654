/*
 * Drawee view that shows remote images with 4 dp rounded corners, center-crop scaling and a color
 * placeholder, all set in its init override.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.ss.android.ugc.aweme.R;

public class RemoteRoundImageView extends DraweeBaseView {
    public static ChangeQuickRedirect quickRedirect;

    public RemoteRoundImageView(Context context) {
        super(context);
    }

    public RemoteRoundImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public RemoteRoundImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RemoteRoundImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public RemoteRoundImageView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3493).isSupported) {
            return;
        }
        super.init();
        // A fresh RoundingParams replaces any rounding already on the hierarchy, so only the 4 dp
        // corner radius applies, converted with the display density.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadius(UIUtils2.dip2Px(getContext(), 4.0f));
        getHierarchy().setRoundingParams(roundingParams);
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        // The placeholder is a color resource, so it also takes the rounded corners while no image
        // is loaded.
        getHierarchy().setPlaceholderImage(R.color.im_ref_msg_cover_placeholder);
    }
}
