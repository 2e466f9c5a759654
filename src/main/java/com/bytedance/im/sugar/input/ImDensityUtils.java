package com.bytedance.im.sugar.input;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for the IM input views.
 */
public final class ImDensityUtils {
    public static final ImDensityUtils INSTANCE = new ImDensityUtils();

    private ImDensityUtils() {
    }

    /** Keeps a bubble's padding as its layout sets it: the layout's dp values already follow the density. */
    public static void applyPadding(View view) {
    }

    /** Clips the view to a rounded rectangle of the given corner radius in pixels. */
    public static void applyRadius(View view, float radius) {
        view.setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(View v, android.graphics.Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /** Hides the keyboard from the given view's window, or from the activity's focused view. */
    public final void hideSoftInput(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        View target = view != null ? view : activity.getCurrentFocus();
        if (target == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /** Focuses the view and shows the keyboard for it; flags are InputMethodManager.SHOW_* flags. */
    public final void showSoftInput(View view, int flags) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, flags);
        }
    }
}
