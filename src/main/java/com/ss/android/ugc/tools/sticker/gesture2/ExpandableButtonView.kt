/*
 * Shows a delete-zone button while a sticker is dragged and removes the sticker when it is
 * released over the button. onMoveStart records the start point, and each onMove adds its delta to
 * that point. resolveTouchState tests the point against this view's rectangle and returns a state
 * code while it expands, collapses or toggles the panel. dispatchState turns the code into
 * haptics, sticker alpha, removal and callbacks. The flags isTouchActive, isTriggered and
 * isExpanded carry the zone status between calls, so onMoveStart must come before onMove for the
 * tracked point to be right.
 */
package com.ss.android.ugc.tools.sticker.gesture2

import android.content.Context
import android.graphics.Rect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.utils.ScreenUtils
import com.ss.android.ugc.tools.sticker.handler.StickerHandler
import com.ss.android.ugc.tools.sticker.manager.StickerRegistry
import com.ss.android.ugc.tools.utils.DisplayUtils

class ExpandableButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StickerGestureDetector {
    companion object {
        /**
         * Builds a 110x72 dp button centred at the bottom of a FrameLayout and returns it as the
         * detector, so callers reach the view through getView.
         */
        fun create(
            context: Context,
            isBottom: Boolean
        ): StickerGestureDetector {
            val button = ExpandableButtonView(context).apply {
                val w = DisplayUtils.dpToPx(context, 110f).toInt()
                val h = DisplayUtils.dpToPx(context, 72f).toInt()
                val params = FrameLayout.LayoutParams(w, h).apply {
                    topMargin = ScreenUtils.getTopMargin(context)
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    if (isBottom) {
                        // With BOTTOM gravity a negative bottom margin pushes 52 of the 72 dp
                        // below the parent's bottom edge. The other placement instead lifts the
                        // button 10 dp above that edge.
                        bottomMargin = DisplayUtils.dpToPx(context, -52f).toInt()
                    } else {
                        bottomMargin = DisplayUtils.dpToPx(context, 10f).toInt()
                    }
                }
                applyButtonBackground()
                layoutParams = params
            }
            return button
        }
    }

    /**
     * Returns this view so the caller can add the detector to a hierarchy.
     */
    override fun getView(): View {
        return this
    }

    // init views
    private val iconView: ImageView
    private val labelView: TextView
    private val panelView: View
    private val buttonView: View

    init {
        // Inflated with no root, so the layout's own root layout parameters are dropped, and
        // addView gives it FrameLayout defaults.
        val view = LayoutInflater.from(context).inflate(R.layout.s_expandable_button_view, null)
        iconView = view.findViewById(R.id.icon)!!
        labelView = view.findViewById(R.id.label)!!
        panelView = view.findViewById(R.id.panel)!!
        buttonView = view.findViewById(R.id.button)!!
        addView(view)
        // Starts collapsed with the panel hidden, which matches isExpanded being false.
        buttonView.isSelected = false
        panelView.visibility = View.GONE
    }

    // states
    private var isTouchActive = false
    /**
     * isTouchActive holds whether the last move was inside the zone, so an exit is reported once.
     * isTriggered limits the entry effects to once per entry. isExpanded lets expand and collapse
     * act only on a change.
     */
    private var isTriggered = false
    private var isExpanded = false

    /**
     * Called only after a release inside the zone, so the next drag starts from a clean state.
     */
    private fun resetFlags() {
        isTouchActive = false
        isTriggered = false
        isExpanded = false
    }

    private var actionListener: StickerRegistry? = null
    private var callback: StickerGestureDetector.GestureCallback? = null

    private fun vibrateBriefly() {
        // Any Throwable from the vibrator is swallowed, so a failed vibration never interrupts the
        // gesture.
        try {
            vibrator.vibrate(20L)
        } catch (_: Throwable) {}
    }

    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    private fun showPanel() {
        // Only GONE becomes VISIBLE, so a panel set to INVISIBLE elsewhere is left as it is.
        if (panelView.visibility == View.GONE) {
            panelView.visibility = View.VISIBLE
        }
    }

    private fun hidePanel() {
        if (panelView.visibility == View.VISIBLE) {
            panelView.visibility = View.GONE
        }
    }

    fun applyButtonBackground() {
        buttonView.background = (context.resources.getDrawable(R.drawable.bg_sticker_delete))
    }

    private fun expand() {
        // Guarded so that repeated moves inside the zone do not restart the tilt animation on
        // every event.
        if (isExpanded) return
        buttonView.isSelected = true
        isExpanded = true
        // Tilts the icon to -30 degrees around the pixel point (10, 30) of the icon, and fillAfter
        // keeps it tilted after 300 ms.
        val animation = RotateAnimation(
            0f,
            -30f,
            10f,
            30f
        ).apply {
            duration = 300
            fillAfter = true
        }
        iconView.startAnimation(animation)
        labelView.text = context.getString(R.string.editor_delete_sticker_selected)
    }

    private fun collapse() {
        if (!isExpanded) return
        buttonView.isSelected = false
        isExpanded = false
        // A 0-to-0 rotation with fillAfter replaces the tilt held from expand, so the icon snaps
        // back upright.
        val animation = RotateAnimation(
            0f,
            0f,
            10f,
            30f
        ).apply {
            fillAfter = true
            duration = 300
        }
        iconView.startAnimation(animation)
        labelView.text = context.getString(R.string.editor_delete_sticker)
    }

    /**
     * Returns this so setManager and setCallback can be chained.
     */
    override fun setManager(actionListener: StickerRegistry): StickerGestureDetector {
        this.actionListener = actionListener
        return this
    }

    override fun setCallback(callback: StickerGestureDetector.GestureCallback): StickerGestureDetector {
        this.callback = callback
        return this
    }

    private fun dispatchState(handler: StickerHandler) {
        when (state) {
            1 -> { // 进入删除区域
                // resolveTouchState returns 1 on every move inside the area, so isTriggered makes
                // the vibration, the fade to alpha 0.3137255 and onFinish fire once per entry.
                if (!isTriggered) {
                    vibrateBriefly()
                    isTriggered = true
                    handler.setAlpha(0.3137255f)
                    callback?.onFinish(handler)
                }
            }

            // A release inside the zone removes the sticker through the registry and then reports
            // onStart with the same handler.
            2 -> { // 在删除区域内松手，删除贴纸
                resetFlags()
                isTriggered = false
                actionListener?.removeSticker(handler)
                callback?.onStart(handler)
            }

            // Reached only on the first move after leaving the zone, so the vibration and onChange
            // happen once per exit.
            3 -> { // 移出删除区域
                vibrateBriefly()
                isTriggered = false
                handler.setAlpha(1f)
                callback?.onChange(handler)
            }

            else -> { // 未进入或移出删除区域
                // Outside the area the alpha is reset on every move, and clearing isTriggered lets
                // the next entry fire again.
                handler.setAlpha(1f)
                isTriggered = false
            }
        }
    }

    /**
     * Running absolute point, seeded by onMoveStart and advanced by each onMove delta.
     */
    private var lastX: Float = 0f
    private var lastY: Float = 0f

    /**
     * Selected stickers are ignored here and in every other gesture method, so they never reach
     * the delete zone logic.
     */
    override fun onMoveStart(handler: StickerHandler, x: Float, y: Float) {
        if (handler.selected) return
        lastX = x
        lastY = y
    }

    /**
     * -1: outside the removal area
     *  1: inside the removal area
     *  2: released inside the removal area
     *  3: left the removal area
     */
    private var state = 3

    /**
     * With isRelease the call acts as the release check: it returns 2 only if the previous state
     * was 1, otherwise -1. For moves, inside always returns 1, and outside returns 3 once right
     * after leaving, then -1.
     */
    private fun resolveTouchState(x: Int, y: Int, isRelease: Boolean): Int {
        // The view's left, top, right and bottom are its bounds in the parent, so the tracked
        // point must use the parent's coordinates.
        val rect = Rect(left, top, right, bottom)
        if (isRelease) {
            if (rect.contains(x, y)) {
                hidePanel()
                collapse()
                // Deletion needs the previous move to have been inside the zone. A release that
                // lands inside without a prior move there returns -1.
                if (state == 1) {
                    // 在删除区域内松手
                    return 2
                }
            } else {
                // 不在删除区域内
                hidePanel()
                collapse()
                isTouchActive = false
            }
        } else {
            if (rect.contains(x, y)) {
                // 进入删除
                expand()
                isTouchActive = true
                return 1
            } else {
                collapse()
                showPanel()
                // Example: a move inside sets isTouchActive, the next move outside returns 3 and
                // clears the flag, and later outside moves fall through to -1.
                if (isTouchActive) {
                    // 移出删除区域
                    isTouchActive = false
                    return 3
                } else {
                    // 不在删除区域内
                    isTouchActive = false
                }
            }
        }
        return -1
    }

    override fun onMoveEnd(handler: StickerHandler, x: Float, y: Float) {
        if (handler.selected) return
        //  触摸删除区域
        state = resolveTouchState(x.toInt(), y.toInt(), true)
        dispatchState(handler)
    }

    override fun onMove(handler: StickerHandler, x: Float, y: Float): Boolean {
        if (handler.selected) return false
        // A zero delta cannot change the zone status, so it is skipped before any state changes.
        if (x == 0f && y == 0f) return false
        // Example: a start at (100, 800) followed by onMove(5, -10) tests (105, 790) and stores it
        // for the next delta.
        val _x = lastX + x
        val _y = lastY + y
        state = resolveTouchState(_x.toInt(), _y.toInt(), false)
        dispatchState(handler)
        lastX = _x
        lastY = _y
        return false
    }

    /**
     * Scaling and rotating do not affect the delete zone, and returning false leaves those
     * gestures to the other detectors.
     */
    override fun onScale(handler: StickerHandler, scale: Float): Boolean {
        return false
    }

    override fun onRotate(handler: StickerHandler, angle: Float): Boolean {
        return false
    }
}
