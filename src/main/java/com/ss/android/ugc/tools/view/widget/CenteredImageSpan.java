/*
 * An image span that centers its drawable vertically on the text line instead of sitting it on the
 * baseline. getSize reports the width and rewrites the line's font metrics around the drawable's
 * middle, and draw moves the canvas so the drawable's center meets the text's center. The two
 * methods share skipDraw: when the range handed to draw differs in length from spanLength, draw
 * sets the flag, then the next getSize returns 0 and the next draw returns early and clears it.
 */
package com.ss.android.ugc.tools.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * A span to replace {@link android.text.style.ImageSpan}, drawing the image at the center of line
 * instead of the bottom.
 */

public class CenteredImageSpan extends android.text.style.ImageSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixels added both to the reported width and to the x position used when drawing.
     */
    public int extraOffset;
    // 长度与 span 实际长度不一致时，下一次测量返回 0 且下一次绘制被跳过
    public boolean skipDraw = false;
    /**
     * Expected character length of the span; null turns off the length check, so skipDraw is never
     * set.
     */
    public Integer spanLength = null;
    public CenteredImageSpan(Drawable d, Integer len) {
        super(d);
        this.spanLength = len;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, text, new Integer(start), new Integer(end), fm},
                this, changeQuickRedirect, false, 71916);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (spanLength != null && spanLength != (end - start) && skipDraw) {
            return 0;
        }
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // The line extent becomes a quarter of the font height above and below the drawable's
            // middle. Example: drawable 40 tall and font height 32 give centerY 20 and quarterY 8,
            // so ascent and top become -28 while descent and bottom become 12.
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2;
            int quarterY = fontHeight / 4;
            int top = centerY - quarterY;
            int bottom = centerY + quarterY;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // Width comes from bounds.right, so the drawable's bounds must be set before measuring.
        return rect.right + extraOffset;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x),
                new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 71915).isSupported) {
            return;
        }
        if (spanLength != null && spanLength != (end - start) && skipDraw) {
            skipDraw = false;
            return;
        }
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // This adds (baseline + descent) and (baseline + ascent), which is twice the text's
        // vertical center. Example: y 100, ascent -30 and descent 8 give 178, a center of 89; a
        // drawable whose bottom is 40 then gets transY 89 - 20 = 69.
        int fontHeight = fmPaint.descent + y + y + fmPaint.ascent;
        int drHeight = drawable.getBounds().bottom;
        int transY = fontHeight / 2 - drHeight / 2;
        // save and restore keep the translation from affecting whatever is drawn after the span.
        canvas.save();
        canvas.translate(x + extraOffset, transY);
        drawable.draw(canvas);
        canvas.restore();
        if (spanLength != null && spanLength != (end - start)) {
            // 长度不一致时，跳过下一次测量与绘制
            skipDraw = true;
        }
    }
}
