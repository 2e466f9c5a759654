/*
 * Draws solid-colour dividers between RecyclerView items and reserves room for them. The
 * constructor stores the colour and one thickness, which becomes height for vertical lists or
 * width for horizontal ones. getItemOffsets reserves that thickness next to each item, and onDraw
 * paints into the reserved space. For vertical lists it draws a horizontal bar at each child's
 * bottom edge, plus an optional bar at the first visible child's top. For horizontal lists it
 * draws a vertical bar at each child's right edge. Each method returns early when PatchProxy
 * reports the call as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inset applied to both ends of each divider
     */
    public int inset;
    //list view orientation
    public int orientation;

    /**
     * Divider colour, applied to the shared paint in the constructor.
     */
    public int color;

    /**
     * Divider thickness for horizontal lists; stays 0 when the orientation is vertical.
     */
    public int width;

    /**
     * Divider thickness for vertical lists; stays 0 when the orientation is horizontal.
     */
    public int height;

    /**
     * Paint built with flag 1 (ANTI_ALIAS_FLAG) and shared by every divider drawn.
     */
    public Paint paint;

    /**
     * When true, a vertical list also gets a bar along the top of its first visible child.
     */
    public boolean showFirstDivider = true;

    public DividerItemDecoration(int color, int height, int inset, int orientation) {
        this(color, height, inset, orientation, true);
    }

    public DividerItemDecoration(int color, int height, int inset, int orientation, boolean showFirstDivider) {
        this.inset = 10;
        this.showFirstDivider = true;
        this.color = color;
        paint = new Paint(1);
        paint.setColor(this.color);

        // Any value other than HORIZONTAL or VERTICAL throws here, before a thickness is stored.
        setOrientation(orientation);
        // The single thickness argument goes to the list's main axis, so only one of height and
        // width is ever set.
        if (orientation == LinearLayout.VERTICAL) {
            this.height = height;
        } else if (orientation == LinearLayout.HORIZONTAL) {
            this.width = height;
        }
        this.inset = inset;
        this.showFirstDivider = showFirstDivider;
    }

    /**
     * Scratch rectangle that is overwritten for each child during drawing.
     */
    public final Rect bounds = new Rect();

    public void setOrientation(int i) {
        if (PatchProxy.proxy(new Object[] {i}, this, changeQuickRedirect, false, 30483).isSupported) {
            return;
        }
        if (i == LinearLayout.HORIZONTAL || i == LinearLayout.VERTICAL) {
            orientation = i;
        } else {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
    }

    /**
     * Draws horizontal dividers
     */
    private void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[] {canvas, recyclerView}, this, changeQuickRedirect, false, 30482).isSupported) {
            return;
        }
        canvas.save();
        final int left, right;
        // When clipping to padding, bars span only the padded content area, and the clip hides
        // bars that scroll under the padding.
        if (recyclerView.getClipToPadding()) {
            left = recyclerView.getPaddingLeft();
            right = recyclerView.getWidth() - recyclerView.getPaddingRight();
            canvas.clipRect(
                    left, recyclerView.getPaddingTop(),
                    right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
        } else {
            left = 0;
            right = recyclerView.getWidth();
        }
        final int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            recyclerView.getDecoratedBoundsWithMargins(child, bounds);
            // Adding translationY makes the bar follow an item while it is being animated.
            final int bottom = bounds.bottom + Math.round(ViewCompat.getTranslationY(child));
            // The bar fills the last `height` pixels of the decorated bounds, which is the bottom
            // offset from getItemOffsets: bounds.bottom 200 with height 2 gives a bar from 198 to
            // 200.
            final int top = bottom - height;
            // Inset shortens both ends, e.g. a full width of 1080 with inset 16 draws from x=16 to
            // x=1064.
            canvas.drawRect(left + inset, top, right - inset, bottom, paint);
            // i counts visible children, so this bar sits on whichever child is first on screen.
            if (i == 0 && showFirstDivider) {
                final int first_top = bounds.top + Math.round(ViewCompat.getTranslationY(child));
                // The top bar ignores inset and spans the full left-to-right range.
                canvas.drawRect(left, first_top, right, first_top + height, paint);
            }

        }
        // Removes the padding clip so later decorations draw unclipped.
        canvas.restore();
    }

    /**
     * Draws vertical dividers
     */
    private void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[] {canvas, recyclerView}, this, changeQuickRedirect, false, 30485).isSupported) {
            return;
        }
        canvas.save();
        final int top;
        final int bottom;
        if (recyclerView.getClipToPadding()) {
            top = recyclerView.getPaddingTop();
            bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            canvas.clipRect(recyclerView.getPaddingLeft(), top,
                    recyclerView.getWidth() - recyclerView.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = recyclerView.getHeight();
        }

        final int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            // The layout manager fills bounds with the child's decorated frame, including the
            // offsets reserved below.
            recyclerView.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            final int right = bounds.right + Math.round(ViewCompat.getTranslationX(child));
            // The bar occupies the rightmost `width` pixels, matching the right offset reserved in
            // getItemOffsets.
            final int left = right - width;
            // Here the inset trims the top and bottom ends; no extra leading bar is drawn in this
            // orientation.
            canvas.drawRect(left, top + inset, right, bottom - inset, paint);
        }
        canvas.restore();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[] {c, parent, state}, this, changeQuickRedirect, false, 30484).isSupported) {
            return;
        }
        // Child bounds come from the layout manager, so nothing is drawn until one is attached.
        if (parent.getLayoutManager() == null) {
            return;
        }

        // A vertical list stacks items, so its dividers are horizontal bars.
        if (orientation == LinearLayout.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[] {outRect, view, parent, state}, this, changeQuickRedirect, false, 30486).isSupported) {
            return;
        }
        int top = 0;
        // Only the item at adapter position 0 gets a leading offset, reserved whether or not
        // showFirstDivider is set.
        if (parent.getLayoutManager().getPosition(view) == 0) {
            top = orientation == LinearLayout.VERTICAL ? height : width;
        }
        if (orientation == LinearLayout.VERTICAL) {
            // With height 2, item 0 gets top 2 and bottom 2, and every later item gets top 0 and
            // bottom 2.
            outRect.set(0, top, 0, height);
        } else {
            // Horizontal lists only reserve space on the right of each item.
            outRect.set(0, 0, width, 0);
        }
    }
}
