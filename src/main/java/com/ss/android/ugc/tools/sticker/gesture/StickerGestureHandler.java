/*
 * Turns touch, scale, rotate and tap callbacks from the gesture layer into operations on one
 * selected sticker. onDown clears the selection and picks the first editable, visible sticker
 * whose rotated bounds contain the point after the container offsets are subtracted; later begin
 * events (touch, move, scale) select in the same way if nothing is selected yet. Selecting
 * reorders the collection, notifies the index listener and starts the interceptors. Move, scale
 * and rotate go first to every interceptor, and if any of them returns true the sticker's own
 * transform is skipped. onUp ends the gesture on the interceptors and on the sticker, while the
 * selection lasts until the next onDown.
 */
package com.ss.android.ugc.tools.sticker.gesture;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.bytedance.gesture.layout.GestureBase;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.sticker.handler.StickerCollection;
import com.ss.android.ugc.tools.sticker.handler.StickerHandler;
import com.ss.android.ugc.tools.utils.GeometryUtils;
import com.ss.android.ugc.tools.utils.gesture.MoveEvent;
import com.ss.android.ugc.tools.utils.gesture.TouchEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Metadata
public final class StickerGestureHandler extends GestureBase.TouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Invoked with the sticker each time one is selected, after the collection order is updated;
     * may be null.
     */
    public Function1<? super StickerHandler, Unit> changeIndexListener;
    /**
     * Subtracted from every Y coordinate before hit testing; StickerContainer sets it from
     * statusBarHeight.
     */
    public int containerDeltaY;
    /**
     * Invoked on each conversion, so a changing offset is picked up per event.
     */
    public final Function0<Integer> containerDeltaXProvider;
    /**
     * The sticker receiving transforms; null before the first press and after a press that hit
     * nothing, unless a later begin event selects one.
     */
    public StickerHandler currentSticker;
    /**
     * When false, interceptors get no callbacks at all, and every move, scale and rotate goes
     * straight to the sticker.
     */
    public boolean interceptorsEnabled;
    /**
     * Working copy filled from initialInterceptors and iterated in insertion order.
     */
    public final List<StickerGestureInterceptor> interceptors;
    public final List<StickerGestureInterceptor> initialInterceptors;
    /**
     * Set to true whenever a move, scale or rotate reaches the sticker path, even with no sticker
     * selected; nothing in this class sets it back to false.
     */
    public boolean manipulated;
    /**
     * Holds the whole StickerCollection; hit tests iterate over its getStickers().
     */
    public final StickerCollection stickerHandler;

    public StickerGestureHandler(StickerCollection stickerCollection, List<? extends StickerGestureInterceptor> list, Function0<Integer> function0) {
        this.stickerHandler = stickerCollection;
        this.initialInterceptors = (List<StickerGestureInterceptor>) list;
        this.containerDeltaXProvider = function0;
        this.interceptors = new ArrayList<>();
        this.interceptorsEnabled = true;
        // A null list leaves the handler with no interceptors instead of failing.
        List<StickerGestureInterceptor> list2 = this.initialInterceptors;
        if (list2 != null) {
            this.interceptors.addAll(list2);
        }
    }

    /**
     * The collection is reordered and the listener told before currentSticker is set, and only
     * then do the interceptors get onMoveStart with the offset-adjusted point.
     */
    private final void selectSticker(StickerHandler stickerHandler2, float f, float f2) {
        if (!PatchProxy.proxy(new Object[]{stickerHandler2, Float.valueOf(f), Float.valueOf(f2)}, this, changeQuickRedirect, false, 71082).isSupported) {
            this.stickerHandler.updateOrder(stickerHandler2);
            Function1<? super StickerHandler, Unit> function1 = this.changeIndexListener;
            if (function1 != null) {
                function1.invoke(stickerHandler2);
            }
            this.currentSticker = stickerHandler2;
            if (this.interceptorsEnabled) {
                for (StickerGestureInterceptor onMoveStart : this.interceptors) {
                    onMoveStart.onMoveStart(stickerHandler2, f, f2);
                }
            }
        }
    }

    // Selects the first hit sticker at the given point unless one is already selected.
    private final boolean selectStickerAt(float f, float f2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f), Float.valueOf(f2)}, this, changeQuickRedirect, false, 71087);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // An existing selection wins, so a scale or move that begins after a press hit keeps that
        // sticker even if the focus point is elsewhere, and returning true keeps the gesture.
        if (this.currentSticker != null) {
            return true;
        }
        // Example: a focus at (300, 500) with an X offset of 20 and containerDeltaY of 60 is
        // tested as (280, 440).
        float floatValue = f - ((Number) this.containerDeltaXProvider.invoke()).floatValue();
        float f3 = f2 - ((float) this.containerDeltaY);
        // Nulls are dropped and the first hit in collection order is taken; unlike onDown, the
        // return value of onGestureStart is ignored here.
        for (StickerHandler stickerHandler2 : CollectionsKt.filterNotNull(this.stickerHandler.getStickers())) {
            if (isStickerHit(stickerHandler2, floatValue, f3)) {
                stickerHandler2.onGestureStart(floatValue, f3);
                selectSticker(stickerHandler2, floatValue, f3);
                return true;
            }
        }
        return false;
    }

    private final boolean isStickerHit(StickerHandler stickerHandler2, float f, float f2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stickerHandler2, Float.valueOf(f), Float.valueOf(f2)}, this, changeQuickRedirect, false, 71085);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Non-editable or hidden stickers never count as a hit; otherwise the point is tested
        // against the bounds rotated by the sticker's rotation.
        if (stickerHandler2.editable && stickerHandler2.isViewVisible()) {
            return GeometryUtils.isPointInRotatedRect(stickerHandler2.getBounds(), f, f2, stickerHandler2.getRotation());
        }
        return false;
    }

    @Override
    public boolean onRotate(float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, changeQuickRedirect, false, 71084);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this.interceptorsEnabled) {
            StickerHandler stickerHandler2 = this.currentSticker;
            if (stickerHandler2 != null) {
                boolean z = false;
                // Every interceptor is called even after one returns true, so all of them see the
                // rotation, and any true consumes it.
                for (StickerGestureInterceptor onRotate : this.interceptors) {
                    if (onRotate.onRotate(stickerHandler2, f)) {
                        z = true;
                    }
                }
                if (z) {
                    return true;
                }
            }
        }
        // Reached when no interceptor consumed the event or interceptors are off; returns false
        // when nothing is selected.
        this.manipulated = true;
        StickerHandler stickerHandler3 = this.currentSticker;
        return stickerHandler3 != null ? stickerHandler3.rotate(f) : false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{scaleGestureDetector}, this, changeQuickRedirect, false, 71083);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The pinch focus point starts a selection if the press selected nothing.
        return selectStickerAt(scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{scaleGestureDetector}, this, changeQuickRedirect, false, 71090);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this.interceptorsEnabled) {
            StickerHandler stickerHandler2 = this.currentSticker;
            if (stickerHandler2 != null) {
                boolean z = false;
                for (StickerGestureInterceptor onScale : this.interceptors) {
                    // Same consume rule as onRotate; the factor is the ratio since the previous
                    // scale event, as ScaleGestureDetector reports it.
                    if (onScale.onScale(stickerHandler2, scaleGestureDetector.getScaleFactor())) {
                        z = true;
                    }
                }
                if (z) {
                    return true;
                }
            }
        }
        this.manipulated = true;
        StickerHandler stickerHandler3 = this.currentSticker;
        return stickerHandler3 != null ? stickerHandler3.scale(scaleGestureDetector.getScaleFactor()) : false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        Object[] proxyArgs = new Object[]{motionEvent};
        PatchProxyResult proxy = PatchProxy.proxy(proxyArgs, this, changeQuickRedirect, false, 71088);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        StickerHandler stickerHandler2 = this.currentSticker;
        // Consumes the double tap only when a sticker is selected and reports that it can move; no
        // other action is taken.
        return stickerHandler2 != null ? stickerHandler2.canMove() : false;
    }

    @Override
    public boolean onTouch(TouchEvent touchEvent) {
        Object[] proxyArgs = new Object[]{touchEvent};
        PatchProxyResult proxy = PatchProxy.proxy(proxyArgs, this, changeQuickRedirect, false, 71078);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this.interceptorsEnabled) {
            StickerHandler stickerHandler2 = this.currentSticker;
            if (stickerHandler2 != null) {
                boolean z = false;
                for (StickerGestureInterceptor onMove : this.interceptors) {
                    // Interceptors and the sticker get this event's focus delta rather than an
                    // absolute position, so no offsets are subtracted.
                    if (onMove.onMove(stickerHandler2, touchEvent.focusDelta.x, touchEvent.focusDelta.y)) {
                        z = true;
                    }
                }
                if (z) {
                    return true;
                }
            }
        }
        this.manipulated = true;
        StickerHandler stickerHandler3 = this.currentSticker;
        return stickerHandler3 != null ? stickerHandler3.moveBy(touchEvent.focusDelta.x, touchEvent.focusDelta.y) : false;
    }

    @Override
    public boolean onMoveEvent(MoveEvent moveEvent) {
        Object[] proxyArgs = new Object[]{moveEvent};
        PatchProxyResult proxy = PatchProxy.proxy(proxyArgs, this, changeQuickRedirect, false, 71079);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Raw focus coordinates are passed because selectStickerAt applies the offsets itself.
        return selectStickerAt(moveEvent.focusX, moveEvent.focusY);
    }

    @Override
    public boolean onTouchBegin(TouchEvent touchEvent, float f, float f2) {
        Object[] proxyArgs = new Object[]{touchEvent, Float.valueOf(f), Float.valueOf(f2)};
        PatchProxyResult proxy = PatchProxy.proxy(proxyArgs, this, changeQuickRedirect, false, 71089);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Selects at the touch focus only when nothing is selected yet.
        return selectStickerAt(touchEvent.getFocusX(), touchEvent.getFocusY());
    }

    @Override
    public boolean onUp(MotionEvent motionEvent) {
        Object[] proxyArgs = new Object[]{motionEvent};
        PatchProxyResult proxy = PatchProxy.proxy(proxyArgs, this, changeQuickRedirect, false, 71081);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Converted with the same offsets as onDown, so end points share the coordinate space of
        // the start point.
        float x = motionEvent.getX() - ((Number) this.containerDeltaXProvider.invoke()).floatValue();
        float y = motionEvent.getY() - ((float) this.containerDeltaY);
        if (this.interceptorsEnabled) {
            StickerHandler stickerHandler2 = this.currentSticker;
            if (stickerHandler2 != null) {
                for (StickerGestureInterceptor onMoveEnd : this.interceptors) {
                    onMoveEnd.onMoveEnd(stickerHandler2, x, y);
                }
            }
        }
        // currentSticker stays set after the gesture ends; only the next onDown clears it.
        StickerHandler stickerHandler3 = this.currentSticker;
        return stickerHandler3 != null ? stickerHandler3.onGestureEnd(x, y) : false;
    }

    @Override
    public boolean onSingleTap(MotionEvent motionEvent) {
        Object[] proxyArgs = new Object[]{motionEvent};
        PatchProxyResult proxy = PatchProxy.proxy(proxyArgs, this, changeQuickRedirect, false, 71080);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Returns false when nothing is selected, leaving the tap unconsumed.
        StickerHandler stickerHandler2 = this.currentSticker;
        return stickerHandler2 != null ? stickerHandler2.onTap() : false;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 71086);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Clearing first means a press on empty space deselects, and later begin events can then
        // select afresh.
        this.currentSticker = null;
        float intValue = motionEvent.getX() - ((Number) this.containerDeltaXProvider.invoke()).floatValue();
        float y = motionEvent.getY() - ((float) this.containerDeltaY);
        // Stickers are tried in collection order; a hit sticker that returns false from
        // onGestureStart is skipped and the search moves on to the next.
        for (StickerHandler stickerHandler2 : this.stickerHandler.getStickers()) {
            if (isStickerHit(stickerHandler2, intValue, y) && stickerHandler2.onGestureStart(intValue, y)) {
                selectSticker(stickerHandler2, intValue, y);
                return true;
            }
        }
        // When nothing is hit, the base listener's result decides whether the gesture continues.
        return super.onDown(motionEvent);
    }
}
