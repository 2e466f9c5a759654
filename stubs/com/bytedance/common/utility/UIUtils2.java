// Stand-in for the maker's common utility SDK: view and display helpers.
package com.bytedance.common.utility;

import android.content.Context;
import android.view.View;

public final class UIUtils2 {
    private UIUtils2() {
    }

    // Density-independent pixels to pixels, by the context's display density.
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    // Same as dpToPx, under the name most callers use.
    public static float dip2Px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    // The width of the context's display, in pixels.
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // The height of the context's display, in pixels.
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // The height of the system status bar, from the platform's dimension; 0 when it has none.
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    // Shows the text in a short toast.
    public static void showToast(Context context, String text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    // Shows the string resource in a short toast.
    public static void showToast(Context context, int textRes) {
        android.widget.Toast.makeText(context, textRes, android.widget.Toast.LENGTH_SHORT).show();
    }

    // Same as showToast, under the name some callers use.
    public static void displayToast(Context context, String text) {
        showToast(context, text);
    }

    // Shows the string resource in a short toast.
    public static void displayToast(Context context, int textRes) {
        showToast(context, textRes);
    }

    // Sets the visibility unless the view is null or already has it.
    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    // A padding value that keeps the side's current padding.
    public static final int LAYOUT_PARAMS_KEEP = -3;

    // Sets the view's padding, keeping each side given as LAYOUT_PARAMS_KEEP; no-op for a null view.
    public static void setPadding(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        view.setPadding(left == LAYOUT_PARAMS_KEEP ? view.getPaddingLeft() : left,
                top == LAYOUT_PARAMS_KEEP ? view.getPaddingTop() : top,
                right == LAYOUT_PARAMS_KEEP ? view.getPaddingRight() : right,
                bottom == LAYOUT_PARAMS_KEEP ? view.getPaddingBottom() : bottom);
    }

    // Sets the width and height of the view's layout params, unless it has none, and asks for layout.
    public static void updateLayout(View view, int width, int height) {
        if (view == null || view.getLayoutParams() == null) {
            return;
        }
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    // Sets the margins of the view's margin layout params, keeping each side given as
    // LAYOUT_PARAMS_KEEP; no-op for a null view or other layout params.
    public static void updateMargins(View view, int left, int top, int right, int bottom) {
        if (view == null || !(view.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams)) {
            return;
        }
        android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left == LAYOUT_PARAMS_KEEP ? params.leftMargin : left,
                top == LAYOUT_PARAMS_KEEP ? params.topMargin : top,
                right == LAYOUT_PARAMS_KEEP ? params.rightMargin : right,
                bottom == LAYOUT_PARAMS_KEEP ? params.bottomMargin : bottom);
        view.setLayoutParams(params);
    }
}
