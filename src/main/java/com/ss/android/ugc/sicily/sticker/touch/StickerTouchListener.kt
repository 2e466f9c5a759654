/*
 * Detects taps and double taps on stickers drawn over a view. A down event hit-tests the stickers
 * from the end of the list backwards, remembers the hit sticker's type in touchedId, and consumes
 * the gesture. Moving past a slop cancels tracking. On up, a second tap that is close in time and
 * place goes to dispatcher.onTouchMotion. Otherwise a WHAT_LONG_PRESS message carrying the down
 * event is posted through the WeakHandler, and handleMsg passes it to dispatcher.onTouch unless a
 * new down removes it first. The tapPending and tracking flags and the copied events carry state
 * from one gesture to the next.
 */
package com.ss.android.ugc.sicily.sticker.touch

import android.content.Context
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.bytedance.common.utility.collection.WeakHandler
import com.ss.android.ugc.sicily.common.utils.params.StickerParams
import com.ss.android.ugc.sicily.sticker.api.TimeSource
import com.ss.android.ugc.sicily.sticker.api.TouchListener
import com.ss.android.ugc.sicily.sticker.model.StickerBinding

class StickerTouchListener(context: Context,
                           private var stickers: List<StickerBinding>,
                           var stickerListener: StickerParams?,
                           private var timeProvider: TimeSource?,
                           private val dispatcher: TouchListener) :
        View.OnTouchListener, WeakHandler.IHandler {

    companion object {
        const val WHAT_LONG_PRESS = 0
    }

    private val handler = WeakHandler(this)
    /**
     * Holds the type of the sticker hit by the latest down, or -1 when none was hit; it is sent
     * along with a double tap.
     */
    private var touchedId = -1

    private var doubleTapSlop = 0
    private var moveThreshold = 0
    private var moveThresholdSq = 0
    private var doubleTapSlopSq = 0

    private var downX = 0f
    private var downY = 0f

    private var tracking = false
    /**
     * True when this down arrived while the previous up's delayed message was still queued, so the
     * current gesture may be a second tap.
     */
    private var tapPending = false
    private var doubleTapDetected = false

    /**
     * These are copies made with MotionEvent.obtain, because the system reuses the event it passes
     * in; each copy is recycled before it is replaced.
     */
    private var lastDownEvent: MotionEvent? = null
    private var lastUpEvent: MotionEvent? = null

    init {
        doubleTapSlop = ViewConfiguration.get(context).scaledDoubleTapSlop
        // The movement limit is three times the touch slop. With a slop of 8 px, a finger may
        // drift 24 px (576 squared) before the gesture stops counting as a tap.
        moveThreshold = ViewConfiguration.get(context).scaledTouchSlop * 3
        moveThresholdSq = moveThreshold * moveThreshold
        doubleTapSlopSq = doubleTapSlop * doubleTapSlop
    }

    fun setStickers(stickers: List<StickerBinding>){
        this.stickers = stickers
    }

    override fun handleMsg(msg: Message?) {
        if (msg?.what ?: -1 == WHAT_LONG_PRESS) {
            // A null msg gives -1 and is ignored, and the timestamp falls back to 0 when there is
            // no time source.
            dispatcher.onTouch(timeProvider?.getTimestamp() ?: 0, msg!!.obj as MotionEvent)
        }
    }

    private fun isTracking(downEvent: MotionEvent?, currentEvent: MotionEvent?): Boolean {
        if (downEvent == null || currentEvent == null) {
            return false
        }
        return tracking
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Removing the queued message here means the first tap is not reported on its own
                // when a second down follows in time.
                tapPending = handler.hasMessages(WHAT_LONG_PRESS)
                if (tapPending) {
                    handler.removeMessages(WHAT_LONG_PRESS)
                }
                lastDownEvent?.recycle()
                lastDownEvent = MotionEvent.obtain(event)
                tracking = true
                downX = event.x
                downY = event.y
                touchedId = -1
                // Topmost sticker first
                stickers.reversed().forEach { binding ->
                    if (binding.stickerView.hitTest(timeProvider?.getTimestamp() ?: 0L, binding.stickerView.getType(), event.x, event.y)) {
                        touchedId = binding.stickerView.getType()
                        stickerListener?.listener?.onStickerTouch(binding.stickerView.getType(), event)
                        return true
                    }
                }
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                // Offsets are truncated to whole pixels and compared squared, so no square root is
                // needed.
                val dx = (event.x - downX).toInt()
                val dy = (event.y - downY).toInt()
                val distance = dx * dx + dy * dy
                if (distance > moveThresholdSq || Math.abs(dx) >= moveThreshold) {
                    tracking = false
                    handler.removeMessages(WHAT_LONG_PRESS)
                }

                // Moving beyond the double-tap slop also rules out this gesture being the second
                // tap.
                if (distance > doubleTapSlopSq) {
                    tapPending = false
                }
            }
            MotionEvent.ACTION_UP -> {
                if (tracking) {
                    doubleTapDetected = false
                    if (isDoubleTap(lastDownEvent, lastUpEvent, event)) {
                        doubleTapDetected = true
                        dispatcher.onTouchMotion(timeProvider?.getTimestamp() ?: 0,
                                touchedId,
                                lastDownEvent)
                    }
                    if (!doubleTapDetected && isTracking(lastDownEvent, event)) {
                        // Delivered once the double-tap timeout has passed since the down event
                        val msg = handler.obtainMessage(StickerTouchListener.WHAT_LONG_PRESS)
                        msg.obj = lastDownEvent
                        // The delay is the timeout minus how long the finger was down. With a 300
                        // ms timeout, a down at 1000 and an up at 1100, it fires 200 ms later,
                        // which is 300 ms after the down. A hold longer than the timeout gives a
                        // negative delay, which Handler treats as zero.
                        handler.sendMessageDelayed(msg, ViewConfiguration.getDoubleTapTimeout() - event.eventTime + (lastDownEvent?.eventTime
                                ?: 0))
                    }
                    // The up copy is kept only for tracked gestures, so after a gesture that
                    // moved, the older up stays as the reference.
                    lastUpEvent?.recycle()
                    lastUpEvent = MotionEvent.obtain(event)
                }
            }
        }
        // Only a down that hits a sticker is consumed; every other event returns false.
        return false
    }

    private fun isDoubleTap(downEvent: MotionEvent?, upEvent: MotionEvent?, currentEvent: MotionEvent?): Boolean {
        if (downEvent == null || upEvent == null || currentEvent == null) {
            return false
        }
        if (!tapPending) {
            return false
        }
        val deltaTime = currentEvent.eventTime - upEvent.eventTime
        // Time is measured from the previous up to this up; anything under 40 ms or over the
        // double-tap timeout is not a double tap.
        if (deltaTime > ViewConfiguration.getDoubleTapTimeout() || deltaTime < 40) {
            return false
        }
        // lastDownEvent already holds this gesture's down, so this compares where the second
        // finger landed with where the first tap lifted.
        val deltaX = upEvent.x.toInt() - downEvent.x.toInt()
        val deltaY = upEvent.y.toInt() - downEvent.y.toInt()
        return (deltaX * deltaX + deltaY * deltaY < doubleTapSlopSq)
    }
}
