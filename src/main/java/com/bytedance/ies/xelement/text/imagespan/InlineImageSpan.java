/*
 * ImageSpan that draws its drawable centred on the text line and remembers the bracketed token it
 * replaced. getSize reserves the drawable's width and sets the line metrics, and draw paints the
 * image. Both compare the span's current range length with realLength. When the two differ,
 * skipDraw makes drawn passes alternate with skipped, zero-width ones.
 */
package com.bytedance.ies.xelement.text.imagespan;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class InlineImageSpan extends ImageSpan {
    /**
     * Horizontal shift added to x when drawing.
     */
    public int offset;
    public boolean skipDraw;
    /**
     * Length of the token the span was created over; null turns off the range check in getSize and
     * draw.
     */
    public Integer realLength;
    public CharSequence sourceText;

    public final CharSequence getSourceText() {
        CharSequence text = this.sourceText;
        if (text != null) {
            if (text == null) {
                Intrinsics.throwNpe();
            }
        } else {
            text = "";
        }
        return text;
    }

    public InlineImageSpan(Drawable drawable, Integer num, CharSequence charSequence) {
        super(drawable);
        this.realLength = num;
        this.sourceText = charSequence;
    }

    @Override // android.text.style.ImageSpan, android.text.style.DynamicDrawableSpan
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Integer length = this.realLength;
        // The span's range no longer matches its source text and the previous pass was skipped
        if (length != null && ((length == null || length.intValue() != end - start) && skipDraw)) {
            return 0;
        }
        Rect bounds = getDrawable().getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
            // The metrics make the line span the image, centred a quarter of the text height above
            // the baseline. Text height 32 and image height 40 give half 20 and quarter 8, so
            // ascent and top are -28 and descent and bottom are 12.
            int textHeight = paintMetrics.bottom - paintMetrics.top;
            int halfImageHeight = (bounds.bottom - bounds.top) / 2;
            int quarterTextHeight = textHeight / 4;
            int below = halfImageHeight - quarterTextHeight;
            fontMetricsInt.top = fontMetricsInt.ascent = -(halfImageHeight + quarterTextHeight);
            fontMetricsInt.bottom = below;
            fontMetricsInt.descent = below;
        }
        // The width is bounds.right, which equals the drawable's width because the helpers set
        // bounds starting at 0.
        return bounds.right;
    }

    @Override // android.text.style.ImageSpan, android.text.style.DynamicDrawableSpan
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Integer length = this.realLength;
        if (length != null && ((length == null || length.intValue() != end - start) && skipDraw)) {
            // A skipped pass clears the flag, so the next pass draws again.
            skipDraw = false;
            return;
        }
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
        // Center the image on the text line
        int translateY = (paintMetrics.descent + y + y + paintMetrics.ascent) / 2 - drawable.getBounds().bottom / 2;
        // With baseline 100, ascent -30, descent 10 and image height 40, translateY is 90 - 20 =
        // 70, so the image spans 70 to 110 around the midline 90.
        canvas.save();
        canvas.translate(x + offset, translateY);
        drawable.draw(canvas);
        canvas.restore();
        Integer currentLength = this.realLength;
        if (currentLength != null && (currentLength == null || currentLength.intValue() != end - start)) {
            skipDraw = true;
        }
    }
}
