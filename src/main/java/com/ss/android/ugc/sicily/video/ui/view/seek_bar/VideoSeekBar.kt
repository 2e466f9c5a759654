/*
 * Wraps a SeekBar, supplied through realSeekBar, in a frame that takes over all of its touches. A
 * press alone does nothing. Only a horizontal move past the touch slop starts a drag, which grows
 * the bar from 2 dp to 28 dp and sends it shifted copies of the events, so the thumb moves from
 * where it was instead of jumping under the finger. Releasing or cancelling shrinks the bar again,
 * with each direction reusing one animator that cancels the other. An optional TouchInterceptor
 * can claim any event.
 */
package com.ss.android.ugc.sicily.video.ui.view.seek_bar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.ss.android.ugc.aweme.animation.ElasticOutInterpolator
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.common.utils.dpToPx
import com.ss.android.ugc.sicily.common.utils.setLayoutHeight

class VideoSeekBar(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle) {
    companion object {
        private val interpolator = ElasticOutInterpolator(4f)
    }

    /**
     * This is the distance a finger must travel from downX before a move counts as a drag.
     */
    private val touchSlop: Float = ViewConfiguration.get(getContext()).scaledTouchSlop.toFloat()
    private var downX: Float = 0f
    /**
     * This stays true from the move that passes the slop until release, cancel or interception,
     * and JvmField exposes it to Java as a plain field.
     */
    @JvmField var dragging = false
    // Horizontal offset between the finger and the thumb, kept while dragging.
    private var offsetX: Float = 0f
    private var expandAnimator: ValueAnimator? = null
    private var shrinkAnimator: ValueAnimator? = null
    private var expandedDrawable: Drawable? = null
        get() {
            if (field == null) {
                field = ContextCompat.getDrawable(context, R.drawable.bg_progress)
            }
            return field
        }
    private var collapsedDrawable: Drawable? = null
        get() {
            if (field == null) {
                field = ContextCompat.getDrawable(context, R.drawable.bg_progress_mini)
            }
            return field
        }
    /**
     * Both animators share this listener, which turns each frame into the real bar's layout
     * height; only positive values are applied.
     */
    private val updateListener = ValueAnimator.AnimatorUpdateListener { animator ->
        val value = animator.animatedValue as Int
        if (value > 0) {
            realSeekBar?.setLayoutHeight(value)
        }
    }
    private val expandedHeight = dpToPx(28)
    private val collapsedHeight = dpToPx(2)

    // Set when an animation was started from an interrupted height, so the next run resets its start value.
    private var expanded = false
    private var collapsed = false

    var touchInterceptor: TouchInterceptor? = null
    /**
     * Assigning a bar attaches whatever seekListener is current, so listener and realSeekBar may
     * be set in either order.
     */
    var realSeekBar: SeekBar? = null
        set(value) {
            field = value
            field?.setOnSeekBarChangeListener(seekListener)
        }
    var listener: SeekBar.OnSeekBarChangeListener?
        get() = seekListener
        set(value) {
            // The getter returns this wrapper, not the listener that was passed in.
            seekListener = ListenerWrapper(value, value)
            realSeekBar?.setOnSeekBarChangeListener(seekListener)
        }
    private var seekListener: SeekBar.OnSeekBarChangeListener? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The first call builds a 400 ms animator from collapsedHeight to expandedHeight. If a
     * collapse is mid-run, it is cancelled and this run starts from the bar's current height, and
     * expanded makes the next uninterrupted run start from collapsedHeight again. The drawable
     * swap happens in onAnimationStart, so it repeats on every restart.
     */
    private fun expand() {
        expandAnimator?.let { animator ->
            animator.takeIf(ValueAnimator::isRunning)?.cancel()
            val shrink = shrinkAnimator
            if (shrink != null && shrink.isRunning) {
                shrink.cancel()
                realSeekBar?.let { bar ->
                    animator.setIntValues(bar.height, expandedHeight)
                    expanded = true
                }
            } else if (expanded) {
                animator.setIntValues(collapsedHeight, expandedHeight)
                expanded = false
            }
            animator.start()
        } ?: run {
            expandAnimator = ValueAnimator.ofInt(collapsedHeight, expandedHeight).apply {
                duration = 400
                interpolator = VideoSeekBar.interpolator
                addUpdateListener(updateListener)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        realSeekBar?.setProgressDrawableTiled(expandedDrawable)
                    }
                })
                start()
            }
        }
    }

    /**
     * This mirrors expand: a running expand is cancelled and the shrink starts from the current
     * height; otherwise it runs from expandedHeight to collapsedHeight and switches to the mini
     * drawable at the start.
     */
    private fun collapse() {
        shrinkAnimator?.let { animator ->
            animator.takeIf(ValueAnimator::isRunning)?.cancel()
            val expandRunning = expandAnimator
            if (expandRunning != null && expandRunning.isRunning) {
                expandRunning.cancel()
                realSeekBar?.let { bar ->
                    animator.setIntValues(bar.height, collapsedHeight)
                    collapsed = true
                }
            } else if (collapsed) {
                animator.setIntValues(expandedHeight, collapsedHeight)
                collapsed = false
            }
            animator.start()
        } ?: run {
            shrinkAnimator = ValueAnimator.ofInt(expandedHeight, collapsedHeight).apply {
                duration = 400
                interpolator = VideoSeekBar.interpolator
                addUpdateListener(updateListener)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        realSeekBar?.setProgressDrawableTiled(collapsedDrawable)
                    }
                })
                start()
            }
        }
    }

    /**
     * With a bar attached, the interceptor sees the event and then every event is taken from the
     * children and handled in onTouchEvent; without a bar, dispatch is left to the framework.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        realSeekBar?.let {
            dispatchToInterceptor(event, it)
            return true
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        realSeekBar?.let {
            if (!dispatchToInterceptor(event, it)) return true
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A down only stops the parent from intercepting and records the start x;
                    // nothing reaches the bar until a drag begins.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    downX = event.x
                }
                MotionEvent.ACTION_MOVE -> {
                    kotlin.run {
                        parent?.requestDisallowInterceptTouchEvent(true)
                        val x = event.x
                        var becomeTrigger = false
                        // For example, with touchSlop 16 px and downX 100, a move to 117 sets
                        // dragging, expands the bar and forwards this event to the bar as its
                        // down.
                        if (!dragging) {
                            dragging = Math.abs(x - downX) > touchSlop
                            if (dragging) {
                                expand()
                                becomeTrigger = true
                            }
                        }
                        if (!dragging) return@run
                        forwardTouch(event, it, becomeTrigger)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Release and cancel are forwarded even when no drag started, then the bar
                    // collapses and the parent may intercept again.
                    forwardTouch(event, it, false)
                    parent?.requestDisallowInterceptTouchEvent(false)
                    dragging = false
                    collapse()
                }
            }
        }
        return true
    }

    /**
     * Returns false when the interceptor claims the event. Unless the bar's layout height is
     * already collapsedHeight or a shrink is running, it collapses the bar and hands it a copy
     * turned into ACTION_UP, so the bar's own tracking ends; on release or cancel the parent is
     * also freed.
     */
    private fun dispatchToInterceptor(event: MotionEvent, bar: SeekBar): Boolean {
        touchInterceptor?.let {
            val handled = it.intercept(event)
            if (handled) {
                dragging = false
                bar.layoutParams?.height?.takeIf { h -> h == collapsedHeight } ?: run {
                    shrinkAnimator?.takeIf(ValueAnimator::isRunning) ?: collapse().run {
                        MotionEvent.obtain(event).apply {
                            action = MotionEvent.ACTION_UP
                            forwardTouch(this, bar, false)
                        }
                    }
                }
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
                return false
            }
        }
        return true
    }

    /**
     * Sends the bar a shifted copy of the event and then recycles it. On the first dragged move
     * the copy becomes a down and offsetX becomes the thumb's left edge minus downX. With the
     * thumb at 200 and downX 40 the offset is 160, so a finger at 60 lands at 220; with no thumb
     * nothing is sent.
     */
    private fun forwardTouch(event: MotionEvent, bar: SeekBar, trigger: Boolean) {
        val x = event.x
        val changed = MotionEvent.obtain(event)
        if (trigger) {
            changed.action = MotionEvent.ACTION_DOWN
            offsetX = bar.thumb?.bounds?.left?.toFloat()?.minus(downX) ?: return changed.recycle()
        }
        // Keep the shifted touch point inside the bar.
        offsetX = when {
            offsetX + x >= bar.width -> bar.width - x
            offsetX + x < 0 -> -x
            else -> offsetX
        }
        changed.offsetLocation(offsetX, 0f)
        bar.onTouchEvent(changed)
        changed.recycle()
    }

    /**
     * Returning true ends any drag, and this view consumes the event without passing it on.
     */
    interface TouchInterceptor{
        fun intercept(event: MotionEvent): Boolean
    }

    internal class ListenerWrapper(
        private val wrapped: SeekBar.OnSeekBarChangeListener?,
        listener: SeekBar.OnSeekBarChangeListener?
    ) : DelegatingSeekBarListener(listener)
}
