/*
 * Receives gesture callbacks from a GestureBase and offers each one to the TouchEventDispatchers
 * in list order, stopping at the first that returns true. Some state carries between callbacks.
 * onTouchBegin sets gestureFailed when no dispatcher claims a touch. onTouchEvent copies that flag
 * into pendingSlide and clears it when the touch ends. onFling consumes pendingSlide to choose
 * between an upward slide and a horizontal scroll. onScroll folds horizontal drag distance into
 * accumulatedScale, clamped to [-1, 1], which onFling passes on and then resets. Dispatchers are
 * registered through addListener, and detach unhooks the presenter.
 */
package com.ss.android.ugc.sicily.publish.edit.gesture;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.bytedance.creativex.gesture.GestureHandler;
import com.bytedance.gesture.layout.GestureBase;
import com.bytedance.gesture.layout.GestureBase.OnGestureListener;
import com.bytedance.gesture.layout.GestureBase.TouchListener;
import com.bytedance.touch.TouchEventDispatcher;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.utils.gesture.MoveEvent;
import com.ss.android.ugc.tools.utils.gesture.TouchEvent;

import java.util.Iterator;
import java.util.List;

/**
 * 手势先分发给 listeners，均未消费时再交给 creativeListener 处理
 */
public class StickerGesturePresenter
    implements OnGestureListener, GestureOwner {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gesture source. detach clears its listener, and onScroll divides scroll steps by its width.
     */
    public GestureBase gestureBase;

    /**
     * Fallback handler. Only onSingleTap, onDown, onScale, onScaleBegin, onFling and onScroll
     * reach it; every other callback ends with the dispatch loop.
     */
    public GestureHandler creativeListener;

    /**
     * Ordered dispatch list. addListener inserts at index 0, so the newest dispatcher is consulted
     * first.
     */
    public List<TouchEventDispatcher> listeners;

    /**
     * Set in onTouchBegin when every dispatcher declines the touch, and cleared on ACTION_UP or
     * ACTION_CANCEL in onTouchEvent.
     */
    public boolean gestureFailed;

    /**
     * Takes the value of gestureFailed after every onTouchEvent. onFling acts only while it is
     * true and clears it before anything else.
     */
    public boolean pendingSlide;

    /**
     * Running sum of horizontal scroll steps expressed as fractions of the gestureBase width, kept
     * within [-1, 1]. It resets to 0 only after onFling hands it to creativeListener.onScroll.
     */
    public float accumulatedScale;

    /**
     * While true, both onScroll and onFling skip their fallback logic and return false.
     */
    public boolean locked;

    /**
     * onScroll ignores drags whose horizontal travel, truncated to int, is not greater than this
     * value.
     */
    public int slopThreshold;

    @Override
    public boolean onMoveEvent(MoveEvent e) {
        // If PatchProxy reports isSupported, its boxed result replaces the method body. Every
        // method in this class starts with the same check.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect,
                false, 56240);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Dispatch-only: returns true as soon as a dispatcher consumes the move, and false
        // otherwise.
        for (TouchListener touchListener : this.listeners) {
            if (touchListener != null && touchListener.onMoveEvent(e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTouchEnd(TouchEvent e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 56236).isSupported) {
            return;
        }
        // Every dispatcher is notified, and no return value ends the loop early.
        for (TouchListener touchListener : this.listeners) {
            touchListener.onTouchEnd(e);
        }
    }

    @Override
    public boolean onSingleTap(MotionEvent e) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false,
                56228);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        for (TouchListener touchListener : this.listeners) {
            if (touchListener != null && touchListener.onSingleTap(e)) {
                return true;
            }
        }
        // An unclaimed tap goes to creativeListener.onTouchEvent, whose result is returned.
        // GestureListenerAdapter's default returns false.
        return this.creativeListener.onTouchEvent(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false,
                56250);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        for (TouchListener touchListener : this.listeners) {
            if (touchListener != null && touchListener.onDown(e)) {
                return true;
            }
        }
        // When no dispatcher claims the down event, the result is whatever
        // creativeListener.isInteractive reports.
        return this.creativeListener.isInteractive();
    }

    @Override
    public boolean onUp(MotionEvent e) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false,
                56246);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        for (TouchListener touchListener : this.listeners) {
            if (touchListener != null && touchListener.onUp(e)) {
                return true;
            }
        }
        // Unclaimed up events have no fallback; the same holds for double taps below.
        return false;
    }

    @Override
    public boolean onLongPress(MotionEvent e) {
        // Long presses are never forwarded, either to the dispatchers or to the fallback.
        return false;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 56227).isSupported) {
            return;
        }
        // Every dispatcher sees each raw event before the flag bookkeeping runs.
        for (TouchListener touchListener : this.listeners) {
            touchListener.onTouchEvent(event);
        }
        // Copying here means the flag that onFling later sees comes from the most recent
        // onTouchBegin.
        if (!this.gestureFailed) {
            this.pendingSlide = false;
        } else {
            this.pendingSlide = true;
        }
        int actionMasked = event.getActionMasked();
        // The flag is cleared only after it has been copied, so for a failed touch the ending
        // event still leaves pendingSlide set.
        if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            this.gestureFailed = false;
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 56241);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        for (TouchListener touchListener : this.listeners) {
            if (touchListener != null && touchListener.onDoubleTap(e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onGestureStart() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56251);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The first dispatcher that claims the gesture start wins; the fallback is not consulted.
        // onGestureFinish works the same way.
        Iterator<TouchEventDispatcher> it = this.listeners.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TouchListener next = it.next();
            if (next != null && next.onGestureStart()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onGestureFinish() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56245);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Iterator<TouchEventDispatcher> it = this.listeners.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TouchListener next = it.next();
            if (next != null && next.onGestureFinish()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onScaleChange(float value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(value)},
                this, changeQuickRedirect, false, 56253);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The scale-change, rotate and touch callbacks below use the same dispatch-only pattern,
        // with no fallback.
        for (TouchListener touchListener : this.listeners) {
            if (touchListener != null && touchListener.onScaleChange(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onRotateEnd(float value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(value)},
                this, changeQuickRedirect, false, 56249);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        for (TouchListener touchListener : this.listeners) {
            if (touchListener != null && touchListener.onRotateEnd(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onRotate(float value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(value)},
                this, changeQuickRedirect, false, 56232);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        for (TouchListener touchListener : this.listeners) {
            if (touchListener != null && touchListener.onRotate(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouch(TouchEvent e) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 56239);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        for (TouchListener touchListener : this.listeners) {
            if (touchListener != null && touchListener.onTouch(e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchBegin(TouchEvent e, float x, float y) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e, new Float(x),
                        new Float(y)
                }, this,
                changeQuickRedirect, false, 56254);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        for (TouchListener touchListener : this.listeners) {
            if (touchListener != null && touchListener.onTouchBegin(e, x, y)) {
                return true;
            }
        }
        // Reached only after every dispatcher has declined. The flag lets onTouchEvent arm
        // pendingSlide for onFling.
        this.gestureFailed = true;
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{detector}, this, changeQuickRedirect,
                false, 56237);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        for (TouchListener touchListener : this.listeners) {
            if (touchListener != null && touchListener.onScale(detector)) {
                return true;
            }
        }
        // The scale factor is offered to onZoom first, and onScaleEnd decides only if onZoom
        // declines. For example, with GestureListenerAdapter's default onZoom, this returns true
        // and onScaleEnd never runs.
        if (this.creativeListener.onZoom(detector.getScaleFactor())) {
            return true;
        }
        return this.creativeListener.onScaleEnd(detector);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{detector}, this, changeQuickRedirect,
                false, 56243);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        for (TouchListener touchListener : this.listeners) {
            if (touchListener != null && touchListener.onScaleBegin(detector)) {
                return true;
            }
        }
        // creativeListener.onScaleEvent decides unclaimed scale starts; StickerGestureAdapter's
        // override returns false.
        return this.creativeListener.onScaleEvent(detector);
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent e, float velocityX, float velocityY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent, e,
                        new Float(velocityX), new Float(
                        velocityY)
                }, this, changeQuickRedirect,
                false, 56231);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        for (TouchListener touchListener : this.listeners) {
            if (touchListener != null && touchListener.onFling(motionEvent, e, velocityX, velocityY)) {
                return true;
            }
        }
        // pendingSlide is cleared before locked is checked, so a fling made while locked still
        // disarms it.
        if (this.pendingSlide) {
            this.pendingSlide = false;
            if (!this.locked) {
                // Flings that are mostly vertical and move upward select SLIDE_UP. For example,
                // start (100, 800) to end (150, 300) gives |dx| 50 and |dy| 500. Downward flings,
                // and upward ones where |dx| equals |dy|, fall through to false.
                if (Math.abs(motionEvent.getX() - e.getX()) <= Math.abs(
                        motionEvent.getY() - e.getY())) {
                    if (e.getY() < motionEvent.getY()) {
                        if (Math.abs(motionEvent.getY() - e.getY()) > Math.abs(
                                motionEvent.getX() - e.getX())) {
                            return this.creativeListener.onSelect("SLIDE_UP");
                        }
                    }
                } else {
                    // A mostly horizontal fling passes its X velocity and the accumulated scroll
                    // fraction to creativeListener.onScroll. The sum is then reset, so the next
                    // drag starts from 0.
                    boolean handled = this.creativeListener.onScroll(velocityX, this.accumulatedScale);
                    this.accumulatedScale = 0.0f;
                    return handled;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent e, float distanceX, float distanceY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent, e,
                        new Float(distanceX), new Float(
                        distanceY)
                }, this, changeQuickRedirect,
                false, 56252);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        for (TouchListener touchListener : this.listeners) {
            if (touchListener != null && touchListener.onScroll(motionEvent, e, distanceX, distanceY)) {
                return true;
            }
        }
        // Travel from the gesture's first event to the current one, truncated to int. For example,
        // start (100, 200) and now (260, 230) give dx 160 and dy 30.
        int dx = (int) Math.abs(motionEvent.getX() - e.getX());
        int dy = (int) Math.abs(motionEvent.getY() - e.getY());
        // Only unlocked, horizontal-dominant drags beyond the slop threshold accumulate. With
        // slopThreshold 100 the example above proceeds, because 160 > 100 and 160 > 30.
        if (dx <= this.slopThreshold || dx <= dy || this.locked) {
            return false;
        }
        // Each step is divided by the view width, so a 540 px step on a 1080 px view adds 0.5. The
        // two lines below clamp the sum to [-1, 1].
        this.accumulatedScale += distanceX / this.gestureBase.getWidth();
        this.accumulatedScale = Math.min(this.accumulatedScale, 1.0f);
        this.accumulatedScale = Math.max(this.accumulatedScale, -1.0f);
        // onDelta receives the running clamped total, not the latest step.
        return this.creativeListener.onDelta(this.accumulatedScale);
    }

    /**
     * Unhooks the presenter by giving gestureBase a null listener. The dispatchers and flags are
     * left unchanged.
     */
    public void detach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56244).isSupported) {
            return;
        }
        this.gestureBase.setOnGestureListener(null);
    }

    public void addListener(TouchEventDispatcher touchEventDispatcher) {
        if (PatchProxy.proxy(new Object[]{touchEventDispatcher}, this, changeQuickRedirect, false, 56229).isSupported) {
            return;
        }
        // Inserting at the head gives newer registrations priority in every dispatch loop.
        this.listeners.add(0, touchEventDispatcher);
    }
}
