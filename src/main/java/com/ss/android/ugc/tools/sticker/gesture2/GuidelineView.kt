/*
 * Draws alignment guides over a sticker canvas while a sticker is dragged or rotated. An int bit
 * set records which guides are on. onMove sets the two solid midline bits when the sticker's
 * bounding box is centred on the view. onRotate sets the dashed guide bits from the sticker's edge
 * angle and draws them through the box centre. Each setter calls postInvalidate, onDraw reads the
 * bits, and onMoveEnd hides the whole view. The center and diagonal setters vibrate when a guide
 * turns on. The midline setters do not vibrate.
 */
package com.ss.android.ugc.tools.sticker.gesture2

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View
import com.ss.android.ugc.tools.sticker.gesture.StickerGestureInterceptor
import com.ss.android.ugc.tools.sticker.handler.StickerHandler
import com.ss.android.ugc.tools.sticker.text.TextStickerController
import com.ss.android.ugc.tools.sticker.util.GeometryUtilsKt.boundingRect
import com.ss.android.ugc.tools.sticker.util.GeometryUtilsKt.getCornerPoints
import com.ss.android.ugc.tools.utils.DisplayUtils
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.roundToInt

/**
 * 辅助线，展示全屏 view，在 onRotate, onMove 时展示
 * 1. 中心点（与屏幕同宽、高）
 * 2. 中线
 * 3. 45度，135度线
 */
class GuidelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), StickerGestureInterceptor {

    /**
     * Bit 5 is the horizontal midline and bit 4 the vertical midline. Bit 3 is the horizontal
     * center line, bit 2 the vertical one, bit 1 the diagonal and bit 0 the anti-diagonal.
     */
    private fun isHorizontalMidlineVisible() = (flags and (1 shl 5)) == 1 shl 5
    private fun isVerticalMidlineVisible() = (flags and (1 shl 4)) == 1 shl 4
    private fun isHorizontalCenterLineVisible() = (flags and (1 shl 3)) == 1 shl 3
    private fun isVerticalCenterLineVisible() = (flags and (1 shl 2)) == 1 shl 2
    private fun isDiagonalLineVisible() = (flags and (1 shl 1)) == 1 shl 1
    private fun isAntiDiagonalLineVisible() = (flags and (1 shl 0)) == 1 shl 0

    /**
     * Any Throwable from the vibrator is swallowed, so feedback can fail without breaking drawing
     * or gesture handling.
     */
    private fun vibrateBriefly() {
        try {
            vibrator.vibrate(30L)
        } catch (_: Throwable) {}
    }

    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    /**
     * The midline setters change only their bit and redraw, with no haptic feedback.
     */
    private fun setHorizontalMidlineVisible(visible: Boolean) {
        flags = if (visible) (flags or (1 shl 5)) else flags and (1 shl 5).inv()
        postInvalidate()
    }

    private fun setVerticalMidlineVisible(visible: Boolean) {
        flags = if (visible) (flags or (1 shl 4)) else flags and (1 shl 4).inv()
        postInvalidate()
    }

    private fun setHorizontalCenterLineVisible(visible: Boolean) {
        // The vibration fires only on an off-to-on change, so repeated onRotate calls at the same
        // angle vibrate once.
        flags = if (visible) {
            if (!isHorizontalCenterLineVisible()) {
                vibrateBriefly()
            }
            (flags or (1 shl 3))
        } else {
            flags and (1 shl 3).inv()
        }
        postInvalidate()
    }

    private fun setVerticalCenterLineVisible(visible: Boolean) {
        flags = if (visible) {
            if (!isVerticalCenterLineVisible()) {
                vibrateBriefly()
            }
            (flags or (1 shl 2))
        } else {
            flags and (1 shl 2).inv()
        }
        postInvalidate()
    }

    private fun setDiagonalLineVisible(visible: Boolean) {
        flags = if (visible) {
            if (!isDiagonalLineVisible()) {
                vibrateBriefly()
            }
            (flags or (1 shl 1))
        } else {
            flags and (1 shl 1).inv()
        }
        postInvalidate()
    }

    private fun setAntiDiagonalLineVisible(visible: Boolean) {
        flags = if (visible) {
            if (!isAntiDiagonalLineVisible()) {
                vibrateBriefly()
            }
            (flags or (1 shl 0))
        } else {
            flags and (1 shl 0).inv()
        }
        postInvalidate()
    }

    /**
     * Starts at zero, so no guide is drawn until onMove or onRotate sets a bit.
     */
    private var flags: Int = 0
    private val paint = Paint()
    private var strokeWidth = 4
    private val lineColor = 0xFF00E7FF.toInt()
    private var bounds = RectF()

    /**
     * Dashes of 2 dp separated by 1 dp gaps, used for every guide through the sticker centre.
     */
    private val dashEffect =
        DashPathEffect(floatArrayOf(DisplayUtils.dpToPx(context, 2f), DisplayUtils.dpToPx(context, 1f)), 0f)

    init {
        strokeWidth = DisplayUtils.dpToPx(context, 1.5f).toInt()
        paint.color = lineColor
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        // Makes sure onDraw is called for this view.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The shared paint ends the previous frame dashed, so it is reset before the solid
        // midlines are drawn.
        paint.pathEffect = null
        // draw horizontal middle line
        if (isHorizontalMidlineVisible()) {
            canvas.drawLine(
                0f, height / 2.0f,
                width.toFloat(), height / 2.0f,
                paint
            )
        }
        // draw vertical middle line
        if (isVerticalMidlineVisible()) {
            canvas.drawLine(
                width / 2.0f, 0f,
                width / 2.0f, height.toFloat(),
                paint
            )
        }
        // Everything after this is dashed and drawn through the center of bounds, which onMove
        // and onRotate refresh.
        paint.pathEffect = dashEffect
        // draw horizontal center line
        if (isHorizontalCenterLineVisible()) {
            canvas.drawLine(
                0f,
                bounds.centerY(),
                width.toFloat(),
                bounds.centerY(),
                paint
            )
        }
        // draw vertical center line
        if (isVerticalCenterLineVisible()) {
            canvas.drawLine(
                bounds.centerX(), 0f,
                bounds.centerX(), height.toFloat(),
                paint
            )
        }

        // draw diagonal line
        if (isDiagonalLineVisible()) {
            // on the left edge
            val startX = 0f
            // Reduces to centerY - centerX, which gives a slope of +1 through the centre. Example:
            // on a 1080x1920 view with centre (540, 960), the line runs from (0, 420) to (1500,
            // 1920), and the canvas clips the overshoot.
            val startY = height - (height - bounds.centerY() + bounds.centerX())
            // on the bottom edge
            val endX = bounds.centerX() + (height - bounds.centerY())
            val endY = height.toFloat()
            canvas.drawLine(startX, startY, endX, endY, paint)
        }
        // draw anti-diagonal line
        if (isAntiDiagonalLineVisible()) {
            // on the right edge
            val startX = width.toFloat()
            // Reduces to centerX + centerY - width, and together with endX this gives a slope of
            // -1 through the centre. With the same numbers the line runs from (1080, 420) to
            // (-420, 1920).
            val startY = height - (width - bounds.centerX() + (height - bounds.centerY()))
            // on the bottom edge
            val endX = width - (width - bounds.centerX() + (height - bounds.centerY()))
            val endY = height.toFloat()
            canvas.drawLine(startX, startY, endX, endY, paint)
        }
    }

    override fun onRotate(
        handler: StickerHandler,
        angle: Float
    ): Boolean {
        // Text stickers whose model disallows all interaction never show guides.
        if (handler is TextStickerController && handler.model.isDisallowAllInteraction) return false
        visibility = View.VISIBLE

        // The bounding box of the sticker's corners supplies the centre that the dashed guides
        // pass through.
        val endPoints = getCornerPoints(handler)
        bounds = boundingRect(endPoints)
        // get angle between horizontal axis
        val dx = endPoints[1].x - endPoints[0].x
        val dy = endPoints[1].y - endPoints[0].y
        // The angle parameter is shadowed, so the result comes only from the corner points. atan
        // of dy/dx gives -90 to 90 degrees, rounded to an int. Example: dx = 100 and dy = 100 give
        // 45. A vertical edge gives an infinite ratio, which becomes 90 or -90.
        val angle = (atan(dy.toDouble() / dx) / PI * 180).toFloat().roundToInt()

        // horizontal center line
        if (abs(angle - 0f) < 1f) setHorizontalCenterLineVisible(true)
        else  setHorizontalCenterLineVisible(false)

        // vertical center line
        if (abs(abs(angle) - 90f) < 1f) setVerticalCenterLineVisible(true)
        else setVerticalCenterLineVisible(false)

        // diagonal line
        if (abs(angle - 45f) < 1f) setDiagonalLineVisible(true)
        else setDiagonalLineVisible(false)

        // anti-diagonal line
        if (abs(angle - (-45f)) < 1f) setAntiDiagonalLineVisible(true)
        else setAntiDiagonalLineVisible(false)

        return false
    }

    override fun onMove(
        handler: StickerHandler,
        dx: Float,
        dy: Float
    ): Boolean {
        if (handler is TextStickerController && handler.model.isDisallowAllInteraction) return false
        visibility = View.VISIBLE
        // Recomputed from the handler on every move, so dx and dy are not needed.
        bounds = boundingRect(getCornerPoints(handler))
        // horizontal middle line
        val centerY = (height / 2f)
        // Example: on a 1920 px tall view, a box from top 900 to bottom 1021 has centre 960.5,
        // which is within 2 px of 960, so the horizontal midline shows.
        if (abs(((abs(bounds.bottom - bounds.top) / 2f) + bounds.top) - centerY) < 2f)
            setHorizontalMidlineVisible(true)
        else setHorizontalMidlineVisible(false)

        // vertical middle line
        val centerX = width / 2f
        if (abs((abs(bounds.right - bounds.left) / 2f) + bounds.left - centerX) < 2f)
            setVerticalMidlineVisible(true)
        else setVerticalMidlineVisible(false)
        return false
    }

    override fun onScale(handler: StickerHandler, scale: Float): Boolean {
        return false
    }

    override fun onMoveEnd(handler: StickerHandler, dx: Float, dy: Float) {
        // Guides stay hidden from the end of a gesture until the first onMove or onRotate makes
        // the view visible again.
        visibility = View.GONE
    }

    /**
     * Nothing is prepared at gesture start, because onMove and onRotate rebuild the bounds from
     * the handler on each call.
     */
    override fun onMoveStart(handler: StickerHandler, dx: Float, dy: Float) {

    }
}
