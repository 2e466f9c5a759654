/*
 * onDraw draws the bar, then writes getProgress() centred over the thumb with the paint that
 * setTextColor changes.
 */
package com.ss.android.ugc.aweme.filter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar that writes its progress value above the thumb, in its text colour.
 */
public class FilterBeautySeekBar extends AppCompatSeekBar {
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FilterBeautySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels in pixels: with a scaledDensity of 3 that is 36.
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect thumb = getThumb() != null ? getThumb().getBounds() : null;
        // With no thumb or empty bounds, as before layout, only the bar is drawn.
        if (thumb == null || thumb.isEmpty()) {
            return;
        }
        // The seek bar draws its thumb shifted by left padding minus thumb offset, so the same
        // shift puts x at the thumb's centre.
        float x = getPaddingLeft() - getThumbOffset() + thumb.exactCenterX();
        canvas.drawText(String.valueOf(getProgress()), x, getPaddingTop() + thumb.top - textPaint.descent(), textPaint);
    }
}
