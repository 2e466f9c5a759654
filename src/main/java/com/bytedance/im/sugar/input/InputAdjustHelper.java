package com.bytedance.im.sugar.input;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps a page's content above the soft keyboard: while the keyboard covers the bottom of the
 * window, the content gets that much bottom padding.
 */
public final class InputAdjustHelper {
    private InputAdjustHelper() {
    }

    public static void attach(Activity activity, final View content) {
        if (activity == null || content == null) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        final int bottomPadding = content.getPaddingBottom();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                int covered = Math.max(0, decorView.getHeight() - visible.bottom);
                if (content.getPaddingBottom() != bottomPadding + covered) {
                    content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), bottomPadding + covered);
                }
            }
        });
    }
}
