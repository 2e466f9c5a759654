/*
 * Replaces the spanned text with a square drawable whose side is the paint's descent minus ascent.
 * getSize reports that side as the span's width, and draw places the icon vertically centred
 * between the line's top and bottom.
 */
package com.bytedance.ies.dmt.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * An icon in place of the text it spans, sized to the text's height and centred on its line.
 */
public class IconSpan extends ReplacementSpan {
    private final Drawable drawable;

    public IconSpan(Context context, int drawableRes) {
        this.drawable = context.getResources().getDrawable(drawableRes, context.getTheme());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int size = iconSize(paint);
        // Copying the paint's own metrics into fm keeps the line as tall as plain text would make
        // it, so the icon neither grows nor shrinks the line.
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            fm.ascent = font.ascent;
            fm.descent = font.descent;
            fm.top = font.top;
            fm.bottom = font.bottom;
        }
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int size = iconSize(paint);
        // With top 0, bottom 60 and a 48 px icon, the icon starts at 6, leaving 6 px above and
        // below.
        int iconTop = top + (bottom - top - size) / 2;
        drawable.setBounds(0, 0, size, size);
        canvas.save();
        canvas.translate(x, iconTop);
        drawable.draw(canvas);
        canvas.restore();
    }

    private static int iconSize(Paint paint) {
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        // Ascent is negative, so ascent -38 and descent 10 give a side of 48.
        return font.descent - font.ascent;
    }
}
