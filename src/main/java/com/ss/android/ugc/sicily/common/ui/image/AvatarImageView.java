/*
 * Circular avatar image that adds a thin border and a placeholder image when its drawee hierarchy
 * is set up.
 */
package com.ss.android.ugc.sicily.common.ui.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.loader.SmartCircleImageView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.ss.android.ugc.sicily.common.R;

public class AvatarImageView extends SmartCircleImageView {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void setupHierarchy() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48733).isSupported) {
      // The superclass setup runs first, so the hierarchy it builds exists before the border and
      // placeholder below are changed.
      super.setupHierarchy();
      // The border colour comes from R.color.bg_7, and its width is 0.5 dp converted to pixels for
      // the current screen density.
      getHierarchy().getRoundingParams().setBorder(ContextCompat.getColor(getContext(), R.color.bg_7), UIUtils2.dpToPx(getContext(), 0.5f));
      // CENTER_CROP fills the circle with the placeholder and crops any overflow.
      getHierarchy().setPlaceholderImage(R.drawable.user_fans_heat_bg, ScalingUtils.ScaleType.CENTER_CROP);
    }
  }

  public AvatarImageView(Context context) {
    super(context);
  }

  public AvatarImageView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public AvatarImageView(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
  }
}
