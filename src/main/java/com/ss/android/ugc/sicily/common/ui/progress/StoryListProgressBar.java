/*
 * Draws a horizontal row of equal segments separated by a fixed dp gap, with a translucent white
 * track under an opaque white fill. Callers set the segment count first, then move the fill with
 * setProgress. Both clamp their input and request a redraw, and onDraw works out every rectangle
 * from the three state fields each time it runs.
 */
package com.ss.android.ugc.sicily.common.ui.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of segments, one per photo; segments before the current one are full, the current one
 * fills by its progress.
 */
public class StoryListProgressBar extends View {

    /**
     * Gap between segments in dp; onDraw scales it by the display density.
     */
    private static final int GAP_DP = 2;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int segmentCount = 1;
    private int currentIndex;
    private float currentProgress;

    public StoryListProgressBar(Context context) {
        this(context, null);
    }

    public StoryListProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoryListProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(0x4DFFFFFF);
        progressPaint.setColor(0xFFFFFFFF);
    }

    public void setSegmentCount(int count) {
        // At least one segment, so onDraw never divides by zero; the stored index is reset because
        // it may no longer exist.
        segmentCount = Math.max(count, 1);
        reset();
    }

    /** Fills every segment before index and the given fraction (0..1) of segment index. */
    public void setProgress(int index, float progress) {
        currentIndex = Math.max(0, Math.min(index, segmentCount - 1));
        currentProgress = Math.max(0f, Math.min(progress, 1f));
        invalidate();
    }

    public void reset() {
        currentIndex = 0;
        currentProgress = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = GAP_DP * getResources().getDisplayMetrics().density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Width per segment after the gaps: 300 px of content, 3 segments and density 3 give (300
        // - 2 * 6) / 3 = 96 px.
        float segment = (width - gap * (segmentCount - 1)) / segmentCount;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float left = getPaddingLeft();
        for (int i = 0; i < segmentCount; i++) {
            canvas.drawRect(left, top, left + segment, bottom, backgroundPaint);
            // With index 1 and progress 0.5, segment 0 is full, segment 1 gets a 48 px fill of its
            // 96, and segment 2 shows only its track.
            float fill = i < currentIndex ? 1f : (i == currentIndex ? currentProgress : 0f);
            if (fill > 0f) {
                canvas.drawRect(left, top, left + segment * fill, bottom, progressPaint);
            }
            left += segment + gap;
        }
    }
}
