/*
 * A replacement span that draws an optional bitmap followed by the characters after the first one
 * in its range, using the subtitle size. getSize must run before draw. It stores the measured
 * width and the text to show, and it shortens that text with an ellipsis when the host view is a
 * HookWidthConfig and hookAtMaxWidth is exceeded. Draw reads both values back. Each size and the
 * color are resolved lazily, once per instance, from the style and context. Every method first
 * calls PatchProxy.proxy and returns the proxy's result when it reports isSupported.
 */
package com.ss.android.ugc.sicily.publish.model2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.View
import com.bytedance.common.utility.p
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class GroupSessionViewHolder(val context: Context, val view: View, val style: TextStyle) :
    ReplacementSpan() {

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Set by getSize and read by draw to decide whether the span still fits inside the view; it
     * stays 0 until getSize has run.
     */
    var width = 0
    /**
     * Holds the characters after the first one in the span range, or their ellipsized form; draw
     * paints this string rather than the span's own text.
     */
    private var text = ""
    /**
     * Optional image drawn before the text; when it is null, only the text is drawn.
     */
    var bitmap: Bitmap? = null
    /**
     * Each lazy value is computed on first use and then reused, so later changes to the style's
     * values do not affect an instance that has already read them.
     */
    private val horizontalPadding by lazy {
        val fix = PatchProxy.proxy(
            arrayOf(),
            this@GroupSessionViewHolder,
            changeQuickRedirect, false, 64406
        )
        // When the proxy reports isSupported, its result replaces the default; otherwise the value
        // p.a returns for 24F is used.
        if (fix.isSupported) {
            fix.result as Float
        } else {
            p.a(context, 24F)
        }
    }
    private val baselineOffset by lazy {
        val fix = PatchProxy.proxy(arrayOf(), this@GroupSessionViewHolder,
            changeQuickRedirect, false, 64413)
        if (fix.isSupported) {
            fix.result as Float
        } else {
            p.a(context, 1F)
        }
    }
    private val textSize by lazy {
        val fix = PatchProxy.proxy(arrayOf(), this@GroupSessionViewHolder,
            changeQuickRedirect, false, 64407)
        if (fix.isSupported) {
            fix.result as Float
        } else {
            p.a(context, style.textSize)
        }
    }
    private val subtitleSize by lazy {
        val fix = PatchProxy.proxy(arrayOf(), this@GroupSessionViewHolder,
            changeQuickRedirect, false, 64408)
        if (fix.isSupported) {
            fix.result as Float
        } else {
            p.a(context, style.subtitleSize.toFloat())
        }
    }
    private val textStartOffset by lazy {
        val fix = PatchProxy.proxy(arrayOf(), this@GroupSessionViewHolder,
            changeQuickRedirect, false, 64409)
        if (fix.isSupported) {
            fix.result as Float
        } else {
            p.a(context, style.headingSize)
        }
    }
    private val bitmapHeight by lazy {
        val fix = PatchProxy.proxy(arrayOf(), this@GroupSessionViewHolder,
            changeQuickRedirect, false, 64410)
        if (fix.isSupported) {
            fix.result as Float
        } else {
            p.a(context, style.captionSize.toFloat())
        }
    }
    private val spacing by lazy {
        val fix = PatchProxy.proxy(arrayOf(), this@GroupSessionViewHolder,
            changeQuickRedirect, false, 64411)
        if (fix.isSupported) {
            fix.result as Float
        } else {
            p.a(context, style.spacing.toFloat())
        }
    }
    private val color by lazy {
        val fix = PatchProxy.proxy(arrayOf(), this@GroupSessionViewHolder,
            changeQuickRedirect, false, 64412)
        if (fix.isSupported) {
            fix.result as Int
        } else {
            // The paint color comes straight from style.type, without passing through p.a.
            style.type
        }
    }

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
            64423
        )
        if (fix.isSupported) {
            return fix.result as Int
        }
        // The first character of the range is never measured or drawn, so a range of one character
        // or less takes no width; for example, start 3 and end 4 give realStart 4, which returns
        // 0.
        val realStart = start + 1
        if (realStart >= end) {
            return 0
        }
        // Measurement uses subtitleSize because draw paints the text at that size; the caller's
        // paint keeps this text size afterwards.
        paint.textSize = subtitleSize
        width = (paint.measureText(text, realStart, end) + horizontalPadding).toInt()
        this.text = text.subSequence(realStart, end).toString()
        // Only a HookWidthConfig view limits the width. horizontalPadding counts against the limit and
        // is added back after trimming.
        if (this.view is HookWidthConfig && width > view.hookAtMaxWidth) {
            this.text = ellipsize(text, realStart, end, paint, view.hookAtMaxWidth,
                horizontalPadding)
            // Re-measuring the trimmed string gives the width that draw later compares with the
            // view width.
            width = (paint.measureText(this.text) + horizontalPadding).toInt()
        }
        return width
    }

    // Trims the text from the end until it fits together with a trailing ellipsis.
    fun ellipsize(
        text: CharSequence,
        realStart: Int,
        end: Int,
        paint: Paint,
        availableWidth: Int,
        flagWidth: Float
    ): String {
        val fix = PatchProxy.proxy(
            arrayOf<Any?>(text, realStart, end, paint, availableWidth, flagWidth),
            this,
            changeQuickRedirect,
            false,
            64421
        )
        if (fix.isSupported) {
            return fix.result as String
        }
        var ellipsizeText = text.subSequence(realStart, end).toString()
        val ellipsizeTextWidth: Int = (paint.measureText(ellipsizeText) + flagWidth).toInt()
        // An availableWidth of 0 means no limit, and text that already fits returns an empty
        // string rather than the text itself.
        if (availableWidth != 0 && ellipsizeTextWidth > availableWidth) {
            // Each pass drops one char and measures the rest plus the ellipsis and flagWidth.
            // Example: availableWidth 100, flagWidth 20, chars 15 wide and ellipsis 10: ABCDE
            // measures 75+10+20=105, then ABCD measures 60+10+20=90, so ABCD… is returned.
            while (ellipsizeText.length != 1) {
                ellipsizeText = ellipsizeText.subSequence(0, ellipsizeText.length - 1).toString()
                val totalWidth = (paint.measureText(ellipsizeText + "…") + flagWidth).toInt()
                // A cut that leaves a high surrogate last would split a surrogate pair, so that
                // length is skipped and one more char is dropped.
                if (totalWidth <= availableWidth &&
                    !Character.isHighSurrogate(ellipsizeText[ellipsizeText.length - 1])) {
                    return "$ellipsizeText…"
                }
            }
            // Reached when even a single char with the ellipsis does not fit, so only the ellipsis
            // is returned.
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
            64420
        )
        if (fix.isSupported) {
            return
        }
        // Matches getSize, which gave such a range no width.
        if (start + 1 >= end) {
            return
        }
        // Uses the width cached by getSize; if the span would end past the view's right edge, only
        // an ellipsis is drawn at x, using the caller's paint as it is.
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
        paint.textSize = textSize
        // The metrics are read at textSize, so the bitmap is centred on a line of that size even
        // though the text is then drawn at subtitleSize.
        val fm: Paint.FontMetrics = paint.fontMetrics
        val top = fm.top
        val bottom = fm.bottom
        paint.color = color
        // Centres a bitmap that is bitmapHeight tall in the line box. With top -40, bottom 10 and
        // bitmapHeight 30, baseVertical is 10, so the bitmap spans y-30 to y, inside y-40 to y+10.
        val baseVertical = (bottom - top - bitmapHeight) / 2
        if (bitmap != null) {
            canvas.drawBitmap(bitmap!!, x + spacing, y + top + baseVertical,
                paint)
        }
        paint.textSize = subtitleSize
        // The text starts textStartOffset right of x and sits baselineOffset above the line's
        // baseline.
        canvas.drawText(this.text, x + textStartOffset, y - baselineOffset,
            paint)
    }
}
