package com.ss.android.ugc.aweme.im.sdk.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils2;

/**
 * Looks shared by the IM guide banners and dialogs.
 */
public final class ViewStyleUtils {
    private ViewStyleUtils() {
    }

    /**
     * Gives a text button the primary look: bold white text on the accent colour, corners rounded
     * by 4dp. A null view is left alone.
     */
    public static void applyButtonStyle(TextView textView) {
        if (textView == null) {
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FE2C55"));
        background.setCornerRadius(UIUtils2.dip2Px(textView.getContext(), 4.0f));
        textView.setBackground(background);
        textView.setTextColor(Color.WHITE);
        textView.getPaint().setFakeBoldText(true);
    }
}
