/*
 * Draws one line of text with a single anti-aliased Paint. The setters change the paint or the
 * text and then invalidate; the intrinsic size is measured from that same paint, and draw centres
 * the text vertically in its bounds. Changing the text or size after the bounds are set only
 * invalidates, and nothing here recomputes the bounds.
 */
package com.bytedance.ies.uikit.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * A drawable that draws one line of text, sized to it: for text set beside a TextView's own text
 * as a compound drawable. The text size is in sp unless a unit is given.
 */
public class TextDrawable extends Drawable {
    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence text = "";

    public TextDrawable(Context context) {
        this.context = context;
        paint.setTextAlign(Paint.Align.LEFT);
    }

    public void setText(CharSequence text) {
        // Null becomes "", so measureText and drawText, which use text.length(), never get a null.
        this.text = text != null ? text : "";
        invalidateSelf();
    }

    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** The size in the given unit (a TypedValue.COMPLEX_UNIT_ constant). */
    public void setTextSize(int unit, float size) {
        // applyDimension converts the size to pixels with the display metrics; for example, 14 sp
        // at a scaled density of 2.0 gives 28 px.
        paint.setTextSize(TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics()));
        invalidateSelf();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        // The width is rounded up, so a measured 40.3 px becomes 41 and the last glyph is not
        // clipped.
        return (int) Math.ceil(paint.measureText(text, 0, text.length()));
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Ascent is negative, so descent minus ascent is the full line height; for example, 6 -
        // (-22) = 28.
        return metrics.descent - metrics.ascent;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // This centres the line box in the bounds. For bounds with top 0 and height 40 and a line
        // of 28: (40 - 28) / 2 = 6 is the line's top, and subtracting an ascent of -22 puts the
        // baseline at 28.
        float baseline = bounds.top + (bounds.height() - (metrics.descent - metrics.ascent)) / 2f - metrics.ascent;
        canvas.drawText(text, 0, text.length(), bounds.left, baseline, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Text leaves most of the bounds uncovered, so the drawable can never report itself as
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
