/*
 * A replacement span that draws a small filled triangle followed by the characters after the first
 * one in its range, in a fixed color. getSize must run before draw. It stores the measured width,
 * and when the host view is a HookWidthConfig and the text reaches hookAtMaxWidth, it also stores
 * a shortened copy ending in an ellipsis. Draw paints that copy when it is not empty and the
 * original range otherwise. The sizes are fixed numbers that pass through p.a at each use. Each
 * method first calls PatchProxy.proxy and returns the proxy's result when it reports isSupported.
 */
package com.ss.android.ugc.sicily.publish.model2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.TextUtils
import android.text.style.ReplacementSpan
import android.view.View
import com.bytedance.common.utility.p
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class InputView(val context: Context, val view: View, val color: Int) : ReplacementSpan() {

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Set by getSize and checked by draw against the view width.
     */
    private var width = 0
    /**
     * These numbers are always passed to p.a before use, never applied directly.
     */
    private val textPadding = 22F
    private val textSizeDp = 15F
    private val textOffset = 17F
    private val arrowSize = 10F
    private val arrowMargin = 5F
    /**
     * Reset to empty on every getSize call; an empty value tells draw to paint the original range.
     */
    private var hookText = ""

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val fix = PatchProxy.proxy(
            arrayOf<Any?>(paint, text, start, end, fm),
            this,
            changeQuickRedirect,
            false,
            64405
        )
        if (fix.isSupported) {
            return fix.result as Int
        }
        // The first char is never shown, so a range of one char or less has no width.
        if (start + 1 >= end) {
            return 0
        }
        hookText = ""
        paint.textSize = p.a(context, textSizeDp)
        width =
            (paint.measureText(text, start + 1, end) + p.a(context, textPadding)).toInt()
        // Only a HookWidthConfig view caps the width. The trim counts two more units of padding than
        // the width adds back, and the trimmed text is kept for draw.
        if (view is HookWidthConfig && width >= view.hookAtMaxWidth) {
            // Draw falls back to the full range whenever ellipsize returns an empty string, which
            // happens when availableWidth is 0.
            hookText = ellipsize(text, start + 1, end, paint, view.hookAtMaxWidth,
                p.a(context, textPadding + 2F))
            // The stored width is the trimmed text plus a single textPadding.
            width = (paint.measureText(hookText) + p.a(context, textPadding)).toInt()
        }
        return width
    }

    // Trims the text from the end until it fits together with a trailing ellipsis.
    private fun ellipsize(
        text: CharSequence,
        start: Int,
        end: Int,
        paint: Paint,
        availableWidth: Int,
        flagWidth: Float
    ): String {
        val fix = PatchProxy.proxy(
            arrayOf<Any?>(text, start, end, paint, availableWidth, flagWidth),
            this,
            changeQuickRedirect,
            false,
            64404
        )
        if (fix.isSupported) {
            return fix.result as String
        }
        var ellipsizeText = text.subSequence(start, end).toString()
        val ellipsizeTextWidth: Int = (paint.measureText(ellipsizeText) + flagWidth).toInt()
        // A zero availableWidth means no limit, and text that already fits yields an empty string.
        if (availableWidth != 0 && ellipsizeTextWidth > availableWidth) {
            // Drops one char per pass until the rest, plus the ellipsis and flagWidth, fits; if
            // only one char remains, a lone ellipsis is returned.
            while (ellipsizeText.length != 1) {
                ellipsizeText = ellipsizeText.subSequence(0, ellipsizeText.length - 1).toString()
                val totalWidth = (paint.measureText(ellipsizeText + "…") + flagWidth).toInt()
                // Skips any cut that would leave half of a surrogate pair at the end.
                if (totalWidth <= availableWidth && !Character.isHighSurrogate(
                        ellipsizeText[ellipsizeText.length - 1])) {
                    return "$ellipsizeText…"
                }
            }
            return "…"
        }
        return ""
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val fix = PatchProxy.proxy(
            arrayOf<Any?>(canvas, text, start, end, x, Integer.valueOf(top), Integer.valueOf(y),
                Integer.valueOf(bottom), paint),
            this,
            changeQuickRedirect,
            false,
            64403
        )
        if (fix.isSupported) {
            return
        }
        // Matches getSize, which gave such a range no width.
        if (start + 1 >= end) {
            return
        }
        // Relies on the width from the last getSize call; a span running past the view's right
        // edge is drawn as a single ellipsis in the caller's paint.
        if (width + x > view.width) {
            canvas.drawText("…", x, y.toFloat(), paint)
            return
        }
        // A span whose first char is an ellipsis is shown as that ellipsis alone.
        if (text.length > start && text[start] == '…') {
            canvas.drawText("…", x, y.toFloat(), paint)
            return
        }
        paint.isAntiAlias = true
        // Size and color are set on the caller's paint, so the triangle and the text share them.
        paint.textSize = p.a(context, textSizeDp)
        paint.color = color
        val fm: Paint.FontMetrics = paint.fontMetrics
        // The triangle is centred between the ascent and descent lines. Example: ascent -30,
        // descent 8 and realWidth 10 give arrowTop 14, so the triangle runs from y-16 to y-6.
        val fontHeight = fm.descent - fm.ascent
        val realWidth = p.a(context, arrowSize)
        val itemWidth = p.a(context, arrowMargin)
        val path = Path()
        val arrowTop = (fontHeight - realWidth) / 2
        val arrowLeft = x + itemWidth

        // Small right-pointing triangle in front of the text
        path.moveTo(arrowLeft, y + fm.ascent + arrowTop)
        path.lineTo(arrowLeft, y + fm.ascent + arrowTop + realWidth)
        // The tip sits 0.86 of the side length right of the vertical edge, level with that edge's
        // midpoint.
        path.lineTo(arrowLeft + 0.86F * realWidth, y + fm.ascent + arrowTop + realWidth / 2)
        path.close()
        canvas.drawPath(path, paint)
        // An empty hookText means no trimming was kept, so the range after the first char is drawn
        // straight from the source text, textOffset right of x.
        if (TextUtils.isEmpty(hookText)) {
            canvas.drawText(text, start + 1, end, x + p.a(context, textOffset),
                y.toFloat(), paint)
        } else {
            canvas.drawText(hookText, x + p.a(context, textOffset), y.toFloat(), paint)
        }
    }
}
