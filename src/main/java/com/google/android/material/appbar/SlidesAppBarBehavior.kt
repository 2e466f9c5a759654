/*
 * Lets the user drag an AppBarLayout header directly and fling it on release, on top of the base
 * AppBarLayout behavior. The intercept handler starts a drag on a touch inside a draggable header,
 * stopping any fling of the base behavior through reflection, and claims the gesture once movement
 * passes touch slop. The touch handler then scrolls or flings the header, widening the upward
 * limit by remainingDistance from SlideOffsetViewModel. While a non-touch nested scroll runs, a
 * new touch stops the header from consuming the sibling's nested scrolls until that scroll stops.
 * Programmatic moves go through one reused ValueAnimator.
 */
package com.google.android.material.appbar

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideOffsetViewModel
import java.lang.reflect.Field
import kotlin.ranges.coerceAtMost

class SlidesAppBarBehavior : AppBarLayout.Behavior {
    companion object Companion {

    }
    private var flinging: Boolean = false
    /**
     * Reset on every intercepted event and set only while flinging; when true, nested pre-scroll
     * and scroll calls skip the base behavior.
     */
    private var nestedScrollBlocked: Boolean = false
    /**
     * Set on an ACTION_DOWN inside a draggable header and cleared on ACTION_CANCEL; while true,
     * onTouchEvent keeps claiming events.
     */
    private var dragging: Boolean = false

    private var lastMotionY: Int = 0
    private var velocityTracker: VelocityTracker? = null
    private var offsetAnimator: ValueAnimator? = null

    /**
     * -1 means no pointer is tracked.
     */
    private var activePointerId: Int = -1

    private lateinit var slidesConfig: SlideOffsetViewModel
    /**
     * Stays 0 with the no-argument constructor, so any movement at all claims the gesture.
     */
    private var touchSlop: Int = 0

    // Looks up the behavior's fling runnable field, trying "mFlingRunnable" first and then "flingRunnable" one class higher
    private fun getFlingRunnableField(): Field? {
        var field: Field? = null
        try {
            field = (javaClass.superclass)?.superclass?.getDeclaredField("mFlingRunnable")
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
            field = (javaClass.superclass)?.superclass?.superclass?.getDeclaredField("flingRunnable")
        }
        return field
    }

    // Looks up the behavior's scroller field, trying "mScroller" first and then "scroller" one class higher
    private fun getScrollerField(): Field? {
        var field: Field? = null
        try {
            field = (javaClass.superclass)?.superclass?.getDeclaredField("mScroller")
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
            field = (javaClass.superclass)?.superclass?.superclass?.getDeclaredField("scroller")
        }
        return field
    }

    /**
     * Stops the base behavior's fling: the pending runnable is removed from the layout's queue and
     * its field set to null, and an unfinished scroller is aborted. It returns quietly if either
     * field is missing; reflection errors are printed and swallowed.
     */
    fun cancelFling(appBarLayout: AppBarLayout) {
        try {
            val flingRunnableField = getFlingRunnableField()
            if (flingRunnableField == null) {
                return
            }
            val scrollerField = getScrollerField()
            if (scrollerField == null) {
                return
            }
            flingRunnableField.isAccessible = true
            scrollerField.isAccessible = true
            val flingRunnable = flingRunnableField.get(this) as Runnable?
            val scroller = scrollerField.get(this) as OverScroller?
            if (flingRunnable != null) {
                appBarLayout.removeCallbacks(flingRunnable)
                flingRunnableField.set(this, null)
            }
            if (scroller != null && !scroller.isFinished) {
                scroller.abortAnimation()
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

    }

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        slidesConfig = SlideOffsetViewModel.get(context)
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Turns a pixel distance, passed as the first argument, into a duration scaled by its share of
     * the header height. Distance 300 on a 400 px header gives progress 0.75, above 0.5, so 1.75 ×
     * 180 = 315 ms; distance 100 gives 0.25, so 1.25 × 150 = 187 ms after truncation.
     */
    private fun getAnimationDuration(duration: Int, height: AppBarLayout): Long {
        val progress = Math.abs(duration).toFloat() / height.height
        return ((progress + 1) * (if (progress > 0.5f) 180 else 150)).toLong()
    }

    /**
     * Targets the offset -upNestedPreScrollRange, capped at 0, and animates only when the current
     * offset is further up (more negative) than that target; otherwise nothing happens.
     */
    fun animateToCollapsed(view: CoordinatorLayout, header: AppBarLayout) {
        val curOffset = getTopBottomOffsetForScrollingSibling()
        val minY = -header.upNestedPreScrollRange
        val expectedY = Math.min(minY, 0)
        if (curOffset < expectedY) {
            animateHeaderTopBottomOffset(view, header, expectedY,
                    getAnimationDuration(expectedY - curOffset, header))
        }
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent) =
            handleInterceptEvent(parent, child, ev)

    override fun onTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean =
            handleTouchEvent(parent, child, ev)

    /**
     * Positive offsets clamp to 0. The duration comes from the target offset, not the distance
     * travelled: offset -200 on a 400 px header gives progress 0.5, not above 0.5, so 1.5 × 150 =
     * 225 ms.
     */
    fun animateToOffset(parent: CoordinatorLayout, appBarLayout: AppBarLayout, offset: Int) {
        val expectedY = Math.min(offset, 0)
        animateHeaderTopBottomOffset(parent, appBarLayout, expectedY,
                getAnimationDuration(expectedY, appBarLayout))
    }

    /**
     * Runs the drag once intercept has claimed it: MOVE scrolls by the change since lastMotionY,
     * UP flings with the tracked velocity, and CANCEL drops the drag state and the tracker.
     * Afterward any live tracker records the event, and the event counts as consumed while
     * dragging or after a fling.
     */
    open fun handleTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        var handle = false
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val activePointerIndex = ev.findPointerIndex(activePointerId)
                if (activePointerIndex == -1) {
                    return false
                }

                val y = ev.getY(activePointerIndex).toInt()
                val dy = lastMotionY - y
                lastMotionY = y
                // Upward finger motion (dy > 0) raises the header; scroll subtracts dy from the
                // offset and clamps it between this limit and 0. With getMaxDragOffset -300 and
                // remainingDistance 100, the header stops at -200; the sum never goes above 0.
                if (dy > 0) {
                    scroll(parent, child, dy, (getMaxDragOffset(child) + slidesConfig.remainingDistance).coerceAtMost(0), 0)
                } else {
                    scroll(parent, child, dy, getMaxDragOffset(child), 0)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (velocityTracker != null) {
                    velocityTracker!!.addMovement(ev)
                    velocityTracker!!.computeCurrentVelocity(1000)
                    val yvel = velocityTracker!!.getYVelocity(activePointerId)
                    if (yvel < 0) {
                        // A negative velocity is an upward fling, which uses the same widened
                        // limit as upward dragging; a downward fling uses the full drag-fling
                        // range.
                        fling(parent, child, (-getScrollRangeForDragFling(child) + slidesConfig.remainingDistance).coerceAtMost(0), 0, yvel)
                    } else {
                        fling(parent, child, -getScrollRangeForDragFling(child), 0, yvel)
                    }
                    handle = true
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                activePointerId = -1
                if (velocityTracker != null) {
                    velocityTracker!!.recycle()
                    velocityTracker = null
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When the pointer at index 0 lifts, tracking moves to index 1, otherwise to index
                // 0; lastMotionY is rounded and reset so the next MOVE does not jump.
                val pointerIndex = if (ev.actionIndex == 0) 1 else 0
                activePointerId = ev.getPointerId(pointerIndex)
                lastMotionY = (ev.getY(pointerIndex) + 0.5f).toInt()
            }
        }

        velocityTracker?.run {
            addMovement(ev)
        }

        return dragging || handle
    }

    /**
     * Decides whether the header takes over a gesture: DOWN starts a drag only inside a draggable
     * header, and MOVE claims the stream once vertical travel exceeds touchSlop.
     * nestedScrollBlocked is first recomputed from flinging, so a touch during a non-touch nested
     * scroll blocks the header's nested handling.
     */
    open fun handleInterceptEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        nestedScrollBlocked = false
        if (flinging) {
            nestedScrollBlocked = true
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                cancelFling(child)
                activePointerId = -1
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                dragging = canDragView(child) && parent.isPointInChildBounds(child, x, y)
                if (dragging) {
                    lastMotionY = y
                    activePointerId = ev.getPointerId(0)
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain()
                    }

                    // A scroller that is still running means the header is moving; aborting it and
                    // returning true lets this touch catch the header at once.
                    val scroller = this.scroller
                    if (scroller != null && !scroller.isFinished) {
                        scroller.abortAnimation()
                        return true
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    if (activePointerId == -1) {
                        return false
                    }

                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    if (pointerIndex == -1) {
                        return false
                    }
                    val y = ev.getY(pointerIndex).toInt()
                    val yDiff = Math.abs(y - lastMotionY)
                    // Moving lastMotionY to the slop point keeps the slop distance out of the
                    // first scroll in handleTouchEvent.
                    if (yDiff > touchSlop) {
                        lastMotionY = y
                        return true
                    }
                }
            }
        }
        if (velocityTracker != null) {
            velocityTracker!!.addMovement(ev)
        }
        return false
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        flinging = false
        nestedScrollBlocked = false
    }

    /**
     * Animates from the current offset to the target over at most 400 ms. The animator is built
     * once and reused, and its update listener stays bound to the layouts from that first call.
     */
    private fun animateHeaderTopBottomOffset(coordinatorLayout: CoordinatorLayout,
                                             abl: AppBarLayout, offset: Int, duration: Long) {
        val currentOffset = getTopBottomOffsetForScrollingSibling()
        // Already at the target: only a running animation is stopped, so it cannot pull the header
        // away.
        if (currentOffset == offset) {
            if (offsetAnimator?.isRunning == true) {
                offsetAnimator?.cancel()
            }
            return
        }
        val animator: ValueAnimator = offsetAnimator?.apply {
            cancel()
        } ?: ValueAnimator().apply {
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                setHeaderTopBottomOffset(coordinatorLayout, abl, it.animatedValue as Int)
            }
            offsetAnimator = this
        }

        animator.setDuration(duration.coerceAtMost(400L))
        animator.setIntValues(currentOffset, offset)
        animator.start()
    }

    override fun onStartNestedScroll(parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        // A new nested scroll stops any drag fling first, so the two do not move the header at the
        // same time.
        cancelFling(child)
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout,
                                   child: AppBarLayout,
                                   target: View,
                                   dx: Int,
                                   dy: Int,
                                   consumed: IntArray,
                                   type: Int) {
        // A non-touch nested scroll means the sibling is flinging; the next intercepted touch
        // reads this flag to block nested handling.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            flinging = true
        }
        if (nestedScrollBlocked) {
            return
        }

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout,
                                child: AppBarLayout,
                                target: View,
                                dxConsumed: Int,
                                dyConsumed: Int,
                                dxUnconsumed: Int,
                                dyUnconsumed: Int,
                                type: Int,
                                consumed: IntArray) {
        if (nestedScrollBlocked) {
            return
        }
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
    }

}
