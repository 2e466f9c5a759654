/*
 * Draws the covered characters as a small tag: a filled, rounded box of fixed height with the same
 * characters inside at a smaller text size. getSize measures the characters at that size and
 * stores the result in textWidth. draw reads that value back to size the box, so draw depends on
 * getSize having run first for the same range. The colours are read once from the application
 * context when the span is built.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import androidx.core.content.ContextCompat

import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.comment.R
import com.ss.android.ugc.sicily.common.utils.DisplayUtils

class TagSpan : ReplacementSpan() {
    /**
     * 文字宽度
     */
    private var textWidth = 0

    /**
     * 盒子背景颜色
     */
    private val backgroundColor =
        ContextCompat.getColor(AppInfo2.instance.context, R.color.follow_button_followed_bg)

    /**
     * 文字颜色
     */
    private val textColor =
        ContextCompat.getColor(AppInfo2.instance.context, R.color.text_hint)

    /**
     * 盒子圆角
     */
    private val radius = cornerRadius

    /**
     * 盒子高度
     */
    private val boxHeightPx = boxHeight

    /**
     * 文字大小
     */
    private val textSize = labelTextSize

    /**
     * 文字和盒子左侧的间距
     */
    private val gap = horizontalGap

    /**
     * 后方间距
     */
    private val trailingGap = horizontalGap

    companion object {
        private val horizontalGap = DisplayUtils.dpToPx(4f)
        private val cornerRadius = DisplayUtils.dpToPx(4f)
        private val boxHeight = DisplayUtils.dpToPx(16f)
        private val labelTextSize = DisplayUtils.dpToPx(10f)
    }

    /**
     * Reports the tag width and leaves fm untouched, so the line keeps the height of the
     * surrounding text. Example: characters measuring 30 px at label size, with each gap at 12 px,
     * give 54.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val newPaint = android.text.TextPaint(paint)
        newPaint.textSize = textSize.toFloat()
        textWidth = newPaint.measureText(text.toString().substring(start, end)).toInt()
        return textWidth + gap + trailingGap
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val realText = text.toString().substring(start, end)
        val newPaint = android.text.TextPaint(paint)
        newPaint.textSize = textSize.toFloat()
        newPaint.color = backgroundColor
        // Centres the box in the line. A 60 px line with a 48 px box gives an inset of 6 on each
        // side; a box taller than the line gives a negative inset, so the box overhangs the line.
        val verticalInset = (bottom - top - boxHeightPx) / 2
        val right = x + textWidth + gap + trailingGap
        val rect = RectF(x, (top + verticalInset).toFloat(), right, (bottom - verticalInset).toFloat())
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), newPaint)
        newPaint.color = textColor
        val measurePaint = paint.fontMetricsInt
        val measureNewPaint = newPaint.fontMetricsInt
        // 按原文字与标签文字垂直中心的差值调整基线
        val baseline = y - ((measurePaint.descent - measurePaint.ascent) / 2 - measurePaint.descent - ((measureNewPaint.descent - measureNewPaint.ascent) / 2 - measureNewPaint.descent))
        canvas.drawText(realText, x + gap, baseline.toFloat(), newPaint)
    }

}
