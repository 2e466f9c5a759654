/*
 * Avatar view built on SmartCircleImageView that adds a default avatar placeholder, scaled with
 * center crop, to the hierarchy the superclass sets up.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.loader.SmartCircleImageView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.ss.android.ugc.aweme.R;

public class SmartAvatarImageView extends SmartCircleImageView {
    public static ChangeQuickRedirect quickRedirect;

    public SmartAvatarImageView(Context context) {
        super(context);
    }

    public SmartAvatarImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SmartAvatarImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void setupHierarchy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3494).isSupported) {
            return;
        }
        // The superclass setup runs first, so the placeholder set next is applied on top of that
        // hierarchy and takes precedence over any placeholder it set.
        super.setupHierarchy();
        getHierarchy().setPlaceholderImage(R.drawable.im_default_avatar, ScalingUtils.ScaleType.CENTER_CROP);
    }
}
