/*
 * Lets the slides screen watch raw touches without taking them away from the CoordinatorLayout's
 * normal handling. dispatchTouchEvent feeds every event into a GestureDetector, which is built
 * lazily on first use. It also reports each extra finger that goes down. The detector's scroll
 * callback forwards the first and current events of a scroll. Both kinds of report go to the
 * single GestureListener set through setGestureListener, and nothing is reported while it is null.
 * After this the event continues to the normal dispatch.
 */
package com.ss.android.ugc.sicily.slides.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class SlidesCoordinatorLayout extends CoordinatorLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built on the first dispatchTouchEvent through getGestureDetector; NONE mode means creation
     * takes no lock.
     */
    public final Lazy<GestureDetector> gestureDetectorLazy;
    public GestureListener gestureListener;

    public interface GestureListener {
        void onPointerDown(MotionEvent motionEvent);

        void onScroll(MotionEvent motionEvent, MotionEvent motionEvent2);
    }

    public final void setGestureListener(GestureListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 67749).isSupported) {
            return;
        }
        this.gestureListener = listener;
    }

    private final GestureDetector getGestureDetector() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67747);
        // When a patch handles the call its result is used; otherwise the lazy value is read,
        // which builds the detector on the first access.
        return (GestureDetector) (result.isSupported ? result.result : this.gestureDetectorLazy.getValue());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 67745);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The detector sees each event before super does, so scrolls are tracked even when a child
        // ends up consuming the touch; the detector's return value is ignored.
        getGestureDetector().onTouchEvent(ev);
        // 5 is ACTION_POINTER_DOWN
        if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            GestureListener gestureListener = this.gestureListener;
            if (gestureListener != null) {
                gestureListener.onPointerDown(ev);
            }
        }
        // The normal dispatch result is returned unchanged, so watching the touch never changes
        // which view handles it.
        return super.dispatchTouchEvent(ev);
    }

    public SlidesCoordinatorLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public SlidesCoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public SlidesCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final class GestureDetectorInitializer extends Lambda<GestureDetector> implements Function0<GestureDetector> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final GestureDetector invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67744);
                if (result.isSupported) {
                    return (GestureDetector) result.result;
                }
                GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, new Float(distanceX),
                                new Float(distanceY)}, this, changeQuickRedirect, false, 67743);
                        if (result.isSupported) {
                            return ((Boolean) result.result).booleanValue();
                        }
                        // The scroll is reported only when both the first and the current event
                        // are present.
                        if (e1 != null && e2 != null) {
                            GestureListener gestureListener = SlidesCoordinatorLayout.this.gestureListener;
                            if (gestureListener != null) {
                                gestureListener.onScroll(e1, e2);
                            }
                        }
                        // Returning false leaves the scroll unconsumed by the detector;
                        // dispatchTouchEvent ignores this value anyway.
                        return false;
                    }
                };
                // The detector is built with the context captured from the enclosing constructor.
                return new GestureDetector(context, listener);
            }

            GestureDetectorInitializer() {
                // super(0) gives the lambda base class an arity of zero, matching Function0.
                super(0);
            }
        }
        this.gestureDetectorLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new GestureDetectorInitializer());
    }

    /**
     * Bit 2 of the mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0, so
     * the one-argument constructor (mask 6) gets both defaults.
     */
    public SlidesCoordinatorLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
