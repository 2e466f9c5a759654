// Stand-in for the maker's common utility SDK: the short-named view and display helper (screen
// size, status bar height, dp to px, setting a text).
package com.bytedance.common.utility;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

public final class p {
    private p() {
    }

    /** Screen width in px. */
    public static int a(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in px. */
    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Status bar height in px, 0 when the system gives none. */
    public static int e(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** dp to px. */
    public static float a(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /** Sets the text unless the view already shows it; a null view is ignored. */
    public static void a(TextView textView, CharSequence text) {
        if (textView == null) {
            return;
        }
        if (!android.text.TextUtils.equals(textView.getText(), text)) {
            textView.setText(text);
        }
    }
}
