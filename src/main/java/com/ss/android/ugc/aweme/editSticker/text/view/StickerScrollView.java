package com.ss.android.ugc.aweme.editSticker.text.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.utils.DisplayUtils;

/**
 * Horizontal scroll view that supports programmatic scrolling to selected items.
 */
public class StickerScrollView extends HorizontalScrollView {
    /**
     * When a patch is registered for a method, the patched result replaces that method's body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Offset in dp, converted to pixels on each call. It is static, so changing it affects every
     * instance.
     */
    public static int edgeOffsetDp = 16;

    public StickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns off the edge glow when scrolling past either end.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Scroll towards the given child view after a delay.
     */
    public void scrollToStartDelayed(View child) {
        if (PatchProxy.proxy(new Object[]{child}, this, patchRedirect, false, 5505).isSupported) {
            return;
        }
        // getLeft() is read when the delayed task runs, 100 ms later, not at the time of this
        // call.
        postDelayed(() -> scrollToStart(child), 100);
    }

    /**
     * Scroll so that the child's left edge sits left of the middle, shifted by the edge offset.
     */
    private void scrollToStart(View child) {
        if (PatchProxy.proxy(new Object[]{child}, this, patchRedirect, false, 5502).isSupported) {
            return;
        }
        int scrollOffset = (int) DisplayUtils.dpToPx(child.getContext(), edgeOffsetDp);
        // Example: at 3x density the offset is 48 px. With child left 1500, the
        // target is 1500 - 48 = 1452. smoothScrollTo clamps the target to the scroll range,
        // so negative targets end at 0.
        smoothScrollTo(child.getLeft() - scrollOffset, 0);
    }

    /**
     * Center the given child view immediately.
     */
    private void scrollToCenter(View child) {
        if (PatchProxy.proxy(new Object[]{child}, this, patchRedirect, false, 5504).isSupported) {
            return;
        }
        // Example: a child spanning 300..500 with view width 600 gives 400 - 300 = 100.
        int childCenter = (child.getLeft() + child.getRight()) / 2;
        int scrollPosition = childCenter - getWidth() / 2;
        smoothScrollTo(scrollPosition, 0);
    }

    /**
     * Center the given child view after layout is complete.
     */
    public void centerViewWhenLaidOut(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5503).isSupported) {
            return;
        }
        // Width 0 means this view has not been measured. The retry happens only once and does not
        // check the width again.
        if (getWidth() == 0) {
            // Wait and retry if view not yet measured
            postDelayed(() -> scrollToCenter(view), 100);
        } else {
            int childCenter = (view.getLeft() + view.getRight()) / 2;
            int scrollPosition = childCenter - getWidth() / 2;
            smoothScrollTo(scrollPosition, 0);
        }
    }
}
