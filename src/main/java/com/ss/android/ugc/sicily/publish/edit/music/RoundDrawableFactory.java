/*
 * Builds a pressed-state background with 24 dp corners, rounded on all sides or only on the left.
 * The result is a StateListDrawable with a single entry for the pressed state, so it draws nothing
 * while the view is not pressed.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.tools.utils.DisplayUtils;

import kotlin.Metadata;

@Metadata
public final class RoundDrawableFactory {
   public static ChangeQuickRedirect quickRedirect;
   public static final RoundDrawableFactory INSTANCE = new RoundDrawableFactory();

   public final Drawable buildRoundDrawable(Context context, boolean allCorners) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(allCorners ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 56519);
      if (result.isSupported) {
         return (Drawable) result.result;
      } else {
         // The 24 dp value is converted to pixels for the current display, so the radius scales
         // with screen density.
         float radius = DisplayUtils.dpToPx(context, 24.0F);
         float[] radii;
         int index;
         if (allCorners) {
            radii = new float[8];
            index = 0;

            do {
               radii[index] = radius;
            } while(++index < 8);
         } else {
            // setCornerRadii takes x,y pairs for top-left, top-right, bottom-right and
            // bottom-left, so this array rounds only the top-left and bottom-left corners.
            radii = new float[]{radius, radius, 0.0F, 0.0F, 0.0F, 0.0F, radius, radius};
         }

         int color = ContextCompat.getColor(context, R.color.music_round_background);
         // Both gradient stops use the same color, which gives a solid fill.
         GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{color, color});
         gradient.setCornerRadii(radii);
         StateListDrawable states = new StateListDrawable();
         states.addState(new int[]{android.R.attr.state_pressed}, gradient);
         return states;
      }
   }
}
