/*
 * Extends SwipeViewPager to report long horizontal drags past the first or last page to a
 * SwipeEdgeListener, and to recover when the superclass drawing-order lookup throws
 * IndexOutOfBoundsException. dispatchTouchEvent records the down point and checks each move; at an
 * edge with no further scroll in the drag direction, it calls onEdgeSwiped and consumes the event.
 * The swipe flag and the reverse flag are mirrored from their setters, because edge detection and
 * the drawing-order recovery read them. The recovery reads an order value from the child's
 * LayoutParams through a field resolved once in the companion.
 */
package com.ss.android.ugc.sicily.common.ui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.viewpager.widget.ViewPager
import com.bytedance.ies.uikit.viewpager.SwipeViewPager
import com.bytedance.services.apm.api.ExceptionMonitor
import kotlin.math.abs

// 自定义 ViewPager：支持边缘滑动回调，并修复绘制顺序越界的问题
class SwipeEdgeViewPager : SwipeViewPager {

    private val touchSlop: Int = ViewConfiguration.getTouchSlop()
    /**
     * -1 means no tracked gesture; a move is evaluated only when both down coordinates are
     * non-negative.
     */
    private var downX = -1
    private var downY = -1
    /**
     * Minimum horizontal travel in pixels; a move must also beat the touch slop and its own
     * vertical travel, e.g. dx=300, dy=40 passes with the default 250 but dx=200 does not.
     */
    var minSwipeDistance = 250
    /**
     * Copy of the value given to setSwipeEnabled; when false, edge detection is skipped entirely.
     */
    private var swipeEnabled = false

    /**
     * Copied from setPageTransformer; when true the drawing-order recovery counts children from
     * the end.
     */
    private var isReversed = false

    override fun setSwipeEnabled(enabled: Boolean) {
        this.swipeEnabled = enabled
        super.setSwipeEnabled(enabled)
    }

    override fun setPageTransformer(reverse: Boolean, transformer: ViewPager.PageTransformer?, pageLayerType: Int) {
        this.isReversed = reverse
        super.setPageTransformer(reverse, transformer, pageLayerType)
    }

    /**
     * Runs before the superclass layout on every pass, so children added since the last layout are
     * also made clickable.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        if (childCount > 0) {
            val children = 0 until childCount
            for (child in children) {
                // 所有子 View 都设为可点击
                getChildAt(child).isClickable = true
            }
        }
        super.onLayout(changed, l, t, r, b)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Resetting here keeps a gesture that started while disabled (or a null event) from being
        // judged as an edge swipe later.
        if (!swipeEnabled || ev == null) {
            downX = -1
            downY = -1
            return super.dispatchTouchEvent(ev)
        }
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        // Compares the raw action, so pointer-down/up events carrying pointer-index bits match no
        // branch.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
            }
            MotionEvent.ACTION_MOVE -> {
                if (downX >= 0 && downY >= 0) {
                    val dx: Int = x - downX
                    val dy: Int = y - downY
                    val absDx = abs(dx)
                    val absDy = abs(dy)
                    // 判断是否是横向滑动
                    if (absDx > absDy && absDx > touchSlop && absDx > minSwipeDistance) {
                        // First page, dragging right, nothing left to scroll: returning true
                        // consumes the move so the superclass never sees it; with no listener the
                        // event falls through.
                        if (currentItem == 0 && !canScrollHorizontally(-1) && dx > 0) {
                            // 在第一页向右滑到边缘
                            swipeEdgeListener?.let {
                                it.onEdgeSwiped(dx)
                                return true
                            }
                        } else if (adapter?.let {
                                    currentItem == it.count - 1
                                } == true
                                && !canScrollHorizontally(1) && dx < 0) {
                            // 在最后一页向左滑到边缘
                            swipeEdgeListener?.run {
                                onEdgeSwiped(dx)
                                return true
                            }
                        }
                    }
                }
            }
            // Clearing the down point ends tracking, so the next gesture needs a fresh
            // ACTION_DOWN.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                downX = -1
                downY = -1
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // ViewPager 堆叠顺序
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        // Stays 0 when the field is missing, the value is not an Int, or reading it throws.
        var result = 0
        try {
            return super.getChildDrawingOrder(childCount, drawingPosition)
        } catch (e: IndexOutOfBoundsException) {
            // 父类越界时，通过反射从子 View 的 LayoutParams 中读取顺序
            val childAt = getChildAt(if (isReversed) childCount - 1 - drawingPosition else drawingPosition)
            val lp: ViewPager.LayoutParams = childAt.layoutParams as ViewPager.LayoutParams
            // The original exception is reported every time the recovery path runs, before the
            // field is read.
            ExceptionMonitor.report(e)
            try {
                // A null field or a non-Int value leaves result at 0.
                result = positionField?.let { it.get(lp) as? Int } ?: result
            } catch (e2: IllegalArgumentException) {
                ExceptionMonitor.report(e, e2.message)
            } catch (e2: IllegalAccessException) {
                ExceptionMonitor.report(e, e2.message)
            } catch (e2: ClassCastException) {
                ExceptionMonitor.report(e, e2.message)
            }
        }
        return result
    }


    interface SwipeEdgeListener {
        fun onEdgeSwiped(distance: Int)
        fun onEdgeSwipeReleased(distance: Int)
    }

    /**
     * While null, edge moves are not consumed and go to the superclass.
     */
    private var swipeEdgeListener: SwipeEdgeListener? = null

    fun setSwipeEdgeListener(listener: SwipeEdgeListener?) {
        swipeEdgeListener = listener
    }

    companion object {
        /**
         * Resolved on first access without synchronization; a null result is cached too, so the
         * lookup is never retried.
         */
        private val positionField by lazy(LazyThreadSafetyMode.NONE, PositionFieldFinder)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

}
