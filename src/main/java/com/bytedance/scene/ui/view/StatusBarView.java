/*
 * A view that paints a background drawable over the top system window inset and sizes its height
 * to that inset. Its insets listener stores the latest insets, posts a layout request when they
 * change, and passes the insets on with the top value set to zero. onMeasure then uses the stored
 * top inset as an exact height, and onDraw fills a strip of that height. The background comes from
 * a theme attribute at construction and can be replaced through the setters, each of which
 * invalidates the view.
 */
package com.bytedance.scene.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class StatusBarView extends View {
    /**
     * Stays null until insets arrive and is reset to null while the view is GONE; when it is null,
     * measuring falls back to the parent's spec and nothing is drawn.
     */
    public WindowInsetsCompat lastWindowInsets;

    /**
     * When false, onDraw paints nothing, but measuring still reserves the inset height.
     */
    public boolean drawStatusBar = true;
    public Drawable statusBarBackground;

    public Drawable getStatusBarBackgroundDrawable() {
        return statusBarBackground;
    }

    public void setStatusBarBackground(Drawable background) {
        statusBarBackground = background;
        invalidate();
    }

    public void setStatusBarBackgroundColor(int color) {
        statusBarBackground = new ColorDrawable(color);
        invalidate();
    }

    public void setStatusBarBackground(int resId) {
        // A resource id of 0 clears the background, and onDraw then draws nothing.
        statusBarBackground = resId != 0 ? ContextCompat.getDrawable(getContext(), resId) : null;
        invalidate();
    }

    /**
     * Posted rather than called directly, so the layout request runs after the current insets
     * dispatch has returned.
     */
    public final Runnable requestLayoutRunnable = new Runnable() {
        @Override
        public void run() {
            requestLayout();
        }
    };

    // Theme attribute holding the default status bar background
    public static final int[] STATUS_BAR_ATTRS = new int[]{
            2130968902
    };

    public StatusBarView(Context context) {
        super(context);
        init();
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

        // Remembers the insets for measuring and consumes the top inset
        ViewCompat.setOnApplyWindowInsetsListener(
                this, new androidx.core.view.OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat newInsets) {
                        // A GONE view leaves the insets untouched, so the top inset is not
                        // consumed and later views still see it.
                        if (getVisibility() == GONE) {
                            lastWindowInsets = null;
                            return newInsets;
                        }

                        // Only changed insets trigger a relayout; equal insets fall through
                        // without posting, so repeated dispatches do not keep requesting layout.
                        if (!new WindowInsetsCompat(newInsets).equals(lastWindowInsets)) {
                            lastWindowInsets = new WindowInsetsCompat(newInsets);
                            post(requestLayoutRunnable);
                        }

                        // For example, insets of left 0, top 63, right 0, bottom 126 are passed on
                        // as 0, 0, 0, 126, so later views do not also pad for the status bar.
                        return new WindowInsetsCompat(newInsets).replaceSystemWindowInsets(
                                newInsets.getSystemWindowInsetLeft(),
                                0,
                                newInsets.getSystemWindowInsetRight(),
                                newInsets.getSystemWindowInsetBottom()
                        );
                    }
                }
        );
        // Index 0 of the result is the single attribute in STATUS_BAR_ATTRS; if the theme does not
        // define it, getDrawable returns null.
        final TypedArray a = getContext().obtainStyledAttributes(STATUS_BAR_ATTRS);
        try {
            statusBarBackground = a.getDrawable(0);
        } finally {
            a.recycle();
        }

        // 4dp is converted to pixels for the current display, so at a density of 2.0 the elevation
        // is 8px.
        final float elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f,
                getResources().getDisplayMetrics());
        ViewCompat.setElevation(this, elevation);
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);

        if (!drawStatusBar) {
            return;
        }

        if (statusBarBackground == null) {
            return;
        }

        final int inset = lastWindowInsets != null ? lastWindowInsets.getSystemWindowInsetTop()
                : 0;
        // An inset of 0 draws nothing; otherwise the drawable is bounded to the full width and the
        // inset's height from the top.
        if (inset > 0) {
            statusBarBackground.setBounds(0, 0, getWidth(), inset);
            statusBarBackground.draw(c);
        }
    }

    /**
     * Picks a size from a measure spec. For a default of 10: UNSPECIFIED gives 10, AT_MOST 6 gives
     * 6, and EXACTLY 20 gives 20.
     */
    public static int resolveSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(defaultSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    /**
     * The suggested minimums come from the view's minimum size and background; each is then
     * resolved against its spec.
     */
    public void setMeasuredSize(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec)
        );
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int inset = lastWindowInsets != null ? lastWindowInsets.getSystemWindowInsetTop()
                : 0;
        // Once insets are known, the parent's height spec is ignored and the height is forced to
        // exactly the top inset, for example 63px.
        if (lastWindowInsets != null) {
            setMeasuredSize(widthMeasureSpec, MeasureSpec.makeMeasureSpec(inset, MeasureSpec.EXACTLY));
            return;
        }
        setMeasuredSize(widthMeasureSpec, heightMeasureSpec);
    }
}
