/*
 * A popup that shows a content view next to an anchor view on one of four sides. init must be
 * called first: it sets the content view, wrap-content size and outside touch dismissal, and
 * measures the content so that contentWidth and contentHeight are known. showAt then dismisses any
 * current showing and places the popup according to anchorMode, using the anchor's position in its
 * window. All placements pass the stored gravity to showAtLocation, so the computed x and y are
 * taken relative to that gravity.
 */
package com.ss.android.ugc.aweme.emoji.views;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AnchoredPopupWindow extends PopupWindow {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Chooses the side in showAt: 0 above, 1 below, 2 left, 3 right; any other value shows
     * nothing.
     */
    public int anchorMode;
    /**
     * Set by init to the content view, not to the anchor passed to showAt.
     */
    public View anchorView = null;
    /**
     * Measured once in init, so they go stale if the content later changes size.
     */
    public int contentHeight;
    public int contentWidth;
    public Context context;
    public int gravity;

    /**
     * Places the popup's bottom edge at the anchor's top, shifted by the offsets. Example: anchor
     * at y 500, content height 120, offset -10 gives y 370.
     */
    private void showAbove(View view, int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2)}, this, quickRedirect, false, 6762).isSupported) {
            int[] iArr = new int[2];
            view.getLocationInWindow(iArr);
            showAtLocation(view, this.gravity, iArr[0] + i, (iArr[1] - this.contentHeight) + i2);
        }
    }

    private void showToLeft(View view, int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2)}, this, quickRedirect, false, 6759).isSupported) {
            int[] iArr = new int[2];
            view.getLocationInWindow(iArr);
            // Shifted by the popup's width so it ends at the anchor's left edge, and aligned with the anchor's top.
            showAtLocation(view, this.gravity, iArr[0] - this.contentWidth, iArr[1]);
        }
    }

    /**
     * Starts the popup at the anchor's right edge, aligned with the anchor's top.
     */
    private void showToRight(View view, int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2)}, this, quickRedirect, false, 6764).isSupported) {
            int[] iArr = new int[2];
            view.getLocationInWindow(iArr);
            showAtLocation(view, this.gravity, iArr[0] + view.getWidth(), iArr[1]);
        }
    }

    /**
     * Places the popup just under the anchor with two thirds of its width to the left of the
     * anchor's centre. Example: anchor x 100, width 60, content width 90 gives 100 + 30 - 60 = 70.
     * The half width uses integer division before the double math.
     */
    private void showBelow(View view, int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2)}, this, quickRedirect, false, 6763).isSupported) {
            int[] iArr = new int[2];
            view.getLocationInWindow(iArr);
            showAtLocation(view, this.gravity, (int) (iArr[0] + view.getWidth() / 2 - this.contentWidth * 0.6666666666666666d), iArr[1] + view.getHeight());
        }
    }

    public void init(View view, Context context2) {
        if (!PatchProxy.proxy(new Object[]{view, context2}, this, quickRedirect, false, 6758).isSupported) {
            this.anchorView = view;
            this.context = context2;
            setContentView(view);
            setWidth(-2);
            setHeight(-2);
            setOutsideTouchable(true);
            // Zero specs are unspecified measure specs, so the content reports its natural size.
            view.measure(0, 0);
            this.contentWidth = view.getMeasuredWidth();
            this.contentHeight = view.getMeasuredHeight();
        }
    }

    public void showAt(View view, int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2)}, this, quickRedirect, false, 6761).isSupported) {
            // Dismissing first lets the same popup be moved to a new anchor; with a null anchor it
            // just stays hidden.
            dismiss();
            if (view != null) {
                switch (this.anchorMode) {
                    case 0:
                        showAbove(view, i, i2);
                        return;
                    case 1:
                        showBelow(view, i, i2);
                        return;
                    case 2:
                        showToLeft(view, i, i2);
                        return;
                    case 3:
                        showToRight(view, i, i2);
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
