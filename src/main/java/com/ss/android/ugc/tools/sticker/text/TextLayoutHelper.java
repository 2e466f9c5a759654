package com.ss.android.ugc.tools.sticker.text;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.List;

import kotlin.Pair;

/**
 * 文字贴纸的逐行排版
 */
public final class TextLayoutHelper {

    private TextLayoutHelper() {
    }

    /**
     * Lays the lines out one under another, the block centred on posX, posY. Each line gets a rect
     * of the font's ascent-to-descent height, and lineHeight separates one rect from the next.
     * alignMode 1 puts the lines on the block's right edge, 3 on its left edge, any other value
     * centres them. With wrapText a line is as wide as its glyphs' bounds, otherwise as its advance.
     * An empty line gets a zero-width rect. Returns the line rects and the block's rect.
     */
    public static Pair<RectF[], RectF> layoutTextRects(List<String> textList, float lineHeight, float posX, float posY, boolean wrapText, int alignMode, TextPaint paint) {
        int count = textList.size();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float[] widths = new float[count];
        float maxWidth = 0;
        Rect bounds = new Rect();
        for (int i = 0; i < count; i++) {
            String text = textList.get(i);
            if (wrapText) {
                paint.getTextBounds(text, 0, text.length(), bounds);
                widths[i] = bounds.width();
            } else {
                widths[i] = paint.measureText(text);
            }
            maxWidth = Math.max(maxWidth, widths[i]);
        }
        float totalHeight = count * textHeight + Math.max(0, count - 1) * lineHeight;
        float blockLeft = posX - maxWidth / 2;
        float top = posY - totalHeight / 2;
        RectF textRect = new RectF(blockLeft, top, blockLeft + maxWidth, top + totalHeight);
        RectF[] rects = new RectF[count];
        for (int i = 0; i < count; i++) {
            float left;
            if (alignMode == 1) {
                left = blockLeft + maxWidth - widths[i];
            } else if (alignMode == 3) {
                left = blockLeft;
            } else {
                left = blockLeft + (maxWidth - widths[i]) / 2;
            }
            rects[i] = new RectF(left, top, left + widths[i], top + textHeight);
            top += textHeight + lineHeight;
        }
        return new Pair<>(rects, textRect);
    }
}
