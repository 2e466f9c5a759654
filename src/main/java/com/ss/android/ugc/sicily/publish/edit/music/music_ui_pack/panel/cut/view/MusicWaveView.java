/*
 * Draws the bars of levels as a horizontal waveform and lets a finger drag it sideways. Touch
 * moves update scrollX, clamped so the content cannot move past the selection window, and report
 * it to scrollListener. onDraw reads the same scrollX to shift every bar, so each move invalidates
 * the view. The setters also redraw at once.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.cut.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The waveform of the music being cut: bars of itemWidth, itemSpace apart, dragged sideways to
 * choose where the music starts. The part inside progressMaxWidth is drawn in the gradient
 * colors, the rest in waveColor.
 */
public class MusicWaveView extends View {
    /**
     * Told the scrolled distance in pixels while dragging, and once more when the finger lifts.
     */
    public interface ScrollListener {
        void onScroll(float f);

        void onScrollEnd(float f);
    }

    public boolean enableScroll = true;
    public boolean scrollable = true;
    public ScrollListener scrollListener;
    public int progressMaxWidth;
    public int itemWidth;
    public int itemSpace;
    public int waveColor = 0xFFFFFFFF;
    public int gradientStart;
    public int gradientEnd;
    /**
     * One height per bar, as a fraction of the view's inner height; values above 1 are cut to 1.
     * With no levels nothing is drawn.
     */
    public float[] levels = new float[0];
    public float scrollX;
    public float lastX;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MusicWaveView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public MusicWaveView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument constructor: mask bit 2 replaces attributeSet with null, and
        // mask bit 4 replaces the style with 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setProgressMaxWidth(int progressMaxWidth) {
        this.progressMaxWidth = progressMaxWidth;
        invalidate();
    }

    public void setWaveColor(int waveColor) {
        this.waveColor = waveColor;
        invalidate();
    }

    public void setGradientColors(int start, int end) {
        this.gradientStart = start;
        this.gradientEnd = end;
        invalidate();
    }

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
        invalidate();
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        invalidate();
    }

    private float contentWidth() {
        return levels.length * (float) (itemWidth + itemSpace);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go to the views below while scrolling is switched off.
        if (!scrollable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Claiming the down event is what makes the view receive the following moves.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The content may scroll only by the part wider than the window. For example, 100
                // levels with itemWidth 2 and itemSpace 1 give 300 px, so with progressMaxWidth
                // 200 scrollX stays in 0..100.
                float maxScroll = Math.max(0f, contentWidth() - progressMaxWidth);
                // Moving the finger left (getX decreasing) raises scrollX and moves the bars left.
                scrollX = Math.max(0f, Math.min(maxScroll, scrollX + lastX - event.getX()));
                lastX = event.getX();
                invalidate();
                if (scrollListener != null) {
                    scrollListener.onScroll(scrollX);
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture ends the scroll the same way a lifted finger does.
            case MotionEvent.ACTION_CANCEL:
                if (scrollListener != null) {
                    scrollListener.onScrollEnd(scrollX);
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0 || levels.length == 0) {
            return;
        }
        float left = getPaddingLeft();
        float right = left + progressMaxWidth;
        // The gradient runs across the selection window only, from its left padding edge to
        // progressMaxWidth.
        Shader selected = new LinearGradient(left, 0f, right, 0f, gradientStart, gradientEnd, Shader.TileMode.CLAMP);
        float centerY = getPaddingTop() + height / 2f;
        for (int i = 0; i < levels.length; i++) {
            float x = left + i * (itemWidth + itemSpace) - scrollX;
            // Bars wholly outside the view are skipped.
            if (x + itemWidth < 0 || x > getWidth()) {
                continue;
            }
            // The half height is at least 1 px, so a silent level still shows a 2 px bar.
            float half = Math.max(1f, Math.min(1f, levels[i]) * height / 2f);
            // Only bars lying wholly inside the window get the gradient; a bar crossing its edge
            // is drawn in waveColor.
            boolean inWindow = x >= left && x + itemWidth <= right;
            barPaint.setShader(inWindow ? selected : null);
            barPaint.setColor(waveColor);
            canvas.drawRect(x, centerY - half, x + itemWidth, centerY + half, barPaint);
        }
    }
}
