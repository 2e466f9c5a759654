/*
 * Draws one dot per ViewPager page and animates the selection as the user drags. onPageScrolled
 * feeds updateScrollState, which works out the drag direction, the target dot and the selected
 * dot, then moves moveAnimator by setting its play time from the scroll offset instead of letting
 * it run. The animator's update listener stores a shift and two blended colours and invalidates,
 * and onDraw places each dot from coordinates, startOffset and those values. setupCount must be
 * called first to set pageCount. With more than maxVisibleDots pages the dots scroll inside a
 * fixed row of slots, and dots near either end shrink.
 */
package com.ss.android.ugc.sicily.slides.ui.view

import android.animation.ArgbEvaluator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.bytedance.common.utility.UIUtils2
import com.ss.android.ugc.sicily.common.utils.setVisibleOrGone
import com.ss.android.ugc.sicily.slides.R
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt
import kotlin.math.sqrt

class SlidesPhotosDotIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {
    private val moveFactorProperty = "animationMoveFactor"
    private val colorProperty = "color"
    private val colorReverseProperty = "colorReverse"

    private val defaultColor: Int
    private val selectedColor: Int
    private val dotRadius: Float
    private val dotSpacing: Float
    private val animationDuration: Long = 1000

    private val moveAnimator: ValueAnimator
    /**
     * Signed shift in px, subtracted from every dot's x: 0..dotSpacing on a forward drag, negated
     * on a backward one, and 0 unless atEdge.
     */
    private var moveOffset = 0f //(动画完整执行完offset==dotSpacing)
    /**
     * Blends default to selected and is used for the target dot. reverseColorValue below blends
     * the other way and is used for the current dot, so one fades in while the other fades out.
     */
    private var selectedColorValue = 0
    private var reverseColorValue = 0

    private var currentPosition = 0 //当前选中位置,由onPageScrolled中的position决定
    private var targetPosition = 0 //左滑目标位置-1,右滑目标位置+1 ,由onPageScrolled中的position, 和currentPosition, 以及滑动方向决定

    private var pageCount = 0 //轮播图片总数

    private var reversed = false //左滑为true, 右滑为false
    private var atEdge = false //(是否在边界有增有减,动画时)

    private var paddingStartValue = 0
    private var paddingEndValue = 0
    private var paddingTopValue = 0
    private val dotPaint: Paint
    /**
     * Evaluated on first access, from the padding and visibleDotCount at that moment, and then
     * kept.
     */
    private val coordinatesLazy: Lazy<FloatArray> = lazy(LazyThreadSafetyMode.NONE) {
        computeCoordinates()
    }
    private val coordinates by coordinatesLazy

    private val maxVisibleDots = 5 //轮播图超过该数量时进入循环模式
    private var paddingBottomValue = 0
    /**
     * Number of x slots: set to count when not looping, and raised to at least maxVisibleDots when
     * looping.
     */
    private var visibleDotCount = 7 //最多7个圆点
    private var looping = false //图片数超过maxVisibleDots时为true

    private var leftEdgePx = 0f //左边界像素位移
    private var rightEdgePx = 0f //右边界像素位移

    /**
     * Slot of dot 0, so dot i sits in slot i + startOffset.
     */
    private var startOffset = 2 //圆点序号到坐标序号的偏移

    private var leftEdgeIndex = 0 //左边界索引,小于边界进入moveAnimator动画
    private var rightEdgeIndex = 0 //右边界索引,大于边界进入moveAnimator动画

    /**
     * Slot i is centred at paddingStart + (i + 0.5) * dotSpacing. For example, with 30px spacing
     * and 45px padding, slot 2 is at 120px.
     */
    private fun computeCoordinates() = FloatArray(visibleDotCount) { i -> paddingStartValue + i * dotSpacing + dotSpacing / 2 }

    init {
        defaultColor = ContextCompat.getColor(context, R.color.common_white)
        selectedColor = ContextCompat.getColor(context, R.color.sicily_bg_select)
        dotRadius = UIUtils2.dip2Px(context, NORMAL_DOT_RADIUS)
        dotSpacing = UIUtils2.dip2Px(context, 11F)

        moveAnimator = createMoveAnimator()
        dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    }

    private fun updatePadding() {
        paddingStartValue = paddingStart
        paddingEndValue = paddingEnd
        paddingTopValue = paddingTop
        paddingBottomValue = paddingBottom
    }

    //计算动画触发点
    private fun updateBounds() {
        leftEdgeIndex = 2
        // leftEdgePx and rightEdgePx are the centres of these slots. Dots outside them shrink in
        // drawDot.
        rightEdgeIndex = visibleDotCount - 3  //7个点时左侧触发点为2,右侧为4
        leftEdgePx = paddingStartValue + (leftEdgeIndex + 0.5f) * dotSpacing //该点未加动画触发进度
        rightEdgePx = paddingStartValue + (rightEdgeIndex + 0.5f) * dotSpacing
    }

    private fun createMoveAnimator(): ValueAnimator {
        // Setting currentPlayTime runs the interpolator and calls the update listener. At
        // positionOffset 0.25 the accelerate-decelerate curve gives about 0.146, so the shift is
        // about 0.146 * dotSpacing.
        val movePropertyValuesHolder = PropertyValuesHolder.ofFloat(moveFactorProperty, 0f, dotSpacing)
        val selectedColorPropertyValuesHolder = PropertyValuesHolder.ofObject(colorProperty, ArgbEvaluator(), defaultColor, selectedColor)
        val reverseColorPropertyValuesHolder = PropertyValuesHolder.ofObject(colorReverseProperty, ArgbEvaluator(), selectedColor, defaultColor)
        val animator = ValueAnimator()
        animator.setValues(movePropertyValuesHolder, selectedColorPropertyValuesHolder, reverseColorPropertyValuesHolder)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = animationDuration
        animator.addUpdateListener { animation -> applyAnimatedValues(animation) }
        return animator
    }

    public override fun onDraw(canvas: Canvas) {
        for (i in 0 until pageCount) {
            drawDot(canvas, i)
        }
    }

    /**
     * This listener is the only place that writes moveOffset and the two blended colours.
     */
    private fun applyAnimatedValues(animator: ValueAnimator) {
        //moveFactor的value为0 ~ dotSpacing

        moveOffset = if (atEdge) {
            (animator.getAnimatedValue(moveFactorProperty) as Float)
        } else {
            0f
        }

        if (reversed) {
            moveOffset = -moveOffset
        }

        selectedColorValue = animator.getAnimatedValue(colorProperty) as Int
        reverseColorValue = animator.getAnimatedValue(colorReverseProperty) as Int
        invalidate()
    }

    private fun setSelectedIndex(position: Int) {
        if (position == currentPosition) {
            return
        }
        currentPosition = position
        adjustStartOffset()
    }

    //选中位置超出边界索引时移动startOffset,使其回到边界内
    private fun adjustStartOffset() {
        if (!looping) {
            return
        }
        val shift = when {
            currentPosition > rightEdgeIndex - startOffset -> currentPosition - rightEdgeIndex + startOffset
            currentPosition < leftEdgeIndex - startOffset -> currentPosition - leftEdgeIndex + startOffset
            else -> 0
        }
        startOffset -= shift
    }

    /**
     * Resets the selection to 0. startOffset is reset only when not looping; in looping mode it
     * keeps its previous value.
     */
    fun setupCount(count: Int) {
        setVisibleOrGone(count > 1)
        pageCount = count
        currentPosition = 0

        looping = count > maxVisibleDots
        if (looping && visibleDotCount < maxVisibleDots) {
            visibleDotCount = maxVisibleDots
        }
        if (!looping) {
            visibleDotCount = count
            startOffset = 0
        }
        // Puts the animator at time 0. This sets the blended colours to their start values before
        // the first draw.
        updateScrollState(0, 0f)
    }

    /**
     * Only positive values replace the view's own padding. A negative surplus, from a spec
     * narrower than the dots, leaves it as it is.
     */
    private fun setBasePadding(horizontal: Int, vertical: Int) {
        if (horizontal > 0) {
            paddingStartValue = horizontal
            paddingEndValue = horizontal
        }
        if (vertical > 0) {
            paddingTopValue = vertical
            paddingBottomValue = vertical
        }
    }

    //基础padding,根据宽高进行小于dots所占区域的调整
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view's padding is loaded first, so it stays in place when setBasePadding rejects a
        // value. updateBounds then runs last so the edges use the final padding.
        updatePadding()

        val dotsWidth = (dotSpacing * visibleDotCount).toInt()
        // Height uses dotRadius directly, while drawDot draws with dotRadius / 2, so dotRadius
        // works as a diameter.
        val dotsHeight = dotRadius.toInt()
        val horizontalPadding: Int

        var measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        var measuredHeight = MeasureSpec.getSize(heightMeasureSpec)

        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> {
            }
            MeasureSpec.AT_MOST -> measuredWidth = Math.min(dotsWidth, measuredWidth)
            MeasureSpec.UNSPECIFIED -> measuredWidth = dotsWidth
        }

        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> {
            }
            MeasureSpec.AT_MOST -> measuredHeight = Math.min(dotsHeight, measuredHeight)
            MeasureSpec.UNSPECIFIED -> measuredHeight = dotsHeight
        }

        // Splits the surplus evenly. Example: an exact spec of 300px with 7 slots of 30px gives
        // 45px on each side, and the measured width becomes 210+90=300.
        horizontalPadding = (measuredWidth - dotsWidth) / 2
        val verticalPadding = (measuredHeight - dotsHeight) / 2
        setBasePadding(horizontalPadding, verticalPadding)
        updateBounds()

        setMeasuredDimension(dotsWidth + paddingStartValue + paddingEndValue, dotsHeight + paddingBottomValue + paddingTopValue)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        updateScrollState(position, positionOffset)
    }

    private fun updateScrollState(position: Int, positionOffset: Float) {
        // ViewPager reports the page on the left. Dragging back from page 3 gives position 2, with
        // the offset falling from 1 toward 0.
        reversed = currentPosition > position && positionOffset != 0f
        targetPosition = if (reversed) {
            currentPosition - 1
        } else {
            currentPosition + 1
        }

        //单次更新currentPosition, position不一定从小到大,从左向右滑时，应该是0 ->1 -> 2 ->3, 从右向左滑时，应该是3 ->2 -> 1 ->0
        if (!reversed && currentPosition == position || reversed && currentPosition == position + 1) { } else {
            setSelectedIndex((position + positionOffset).roundToInt())
        }

        if (looping) {
            // Only when the selected slot (currentPosition + startOffset) is at or past the edge
            // in the drag direction does the row shift. Otherwise only the colours change.
            atEdge = !reversed && currentPosition + startOffset >= rightEdgeIndex //右滑,且
                    || reversed && currentPosition + startOffset <= leftEdgeIndex  //左滑,偏移刚好在边界
        }
        //currentPlayTime为0~animator.getDuration()的值,即同时改变动画从开始播放到结束的时间
        moveAnimator.currentPlayTime = (animationDuration * if (reversed) 1 - positionOffset else positionOffset).toLong()
    }

    private fun drawDot(canvas: Canvas, index: Int) {

        var dotOffset: Float
        if (looping) { //循环模式
            val realOffset = index + startOffset //循环时,currentPosition为0,但实际位置是startOffset

            dotOffset = when {
                // The slots just past each end (-1 and visibleDotCount) sit one spacing outside
                // the row so they can slide in. Any other out-of-window dot goes to -dotSpacing.
                realOffset < 0 || visibleDotCount <= realOffset -> {
                    if (realOffset == -1) {
                        coordinates[0] - dotSpacing
                    } else if (realOffset == visibleDotCount) {
                        coordinates[visibleDotCount - 1] + dotSpacing
                    } else {
                        -dotSpacing
                    }
                }
                else -> {
                    coordinates[startOffset + index] //循环时,currentPosition为0,但实际位置是startOffset
                }
            }

            // A forward shift moves every dot left by up to one spacing.
            dotOffset -= moveOffset
        } else {
            dotOffset = coordinates[index]
        }

        val dotsCenterY = (height / 2).toFloat() //垂直居中
        //dot超出左右边界时逐渐变小
        val dotRadius = if (looping) {
            when {
                dotOffset < leftEdgePx -> {  //dotOffset为0时,dotRadius为0,变小过渡
                    // Square-root falloff: a dot a quarter of the way to leftEdgePx is drawn at
                    // half size.
                    this.dotRadius * sqrt(dotOffset / leftEdgePx)
                }
                dotOffset > rightEdgePx -> { //dotOffset为width时,dotRadius为0,变小过渡
                    this.dotRadius * sqrt((width - dotOffset) / (width - rightEdgePx))
                }
                else -> {
                    this.dotRadius
                }
            }
        } else {
            this.dotRadius
        }

        dotPaint.run {
            // Only the current and target dots take the blended colours. Every other dot uses
            // defaultColor.
            color = if (index == currentPosition) {
                reverseColorValue
            } else if (index == targetPosition) {

                selectedColorValue
            } else {
                defaultColor
            }
            canvas.drawCircle(dotOffset, dotsCenterY, dotRadius / 2, this)
        }
    }



    override fun onPageSelected(position: Int) {
    }

    companion object {
        private const val NORMAL_DOT_RADIUS = 6F
    }
}
