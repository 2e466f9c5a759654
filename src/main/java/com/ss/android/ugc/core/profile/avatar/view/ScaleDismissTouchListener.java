/*
 * Turns raw touch events on a view into pinch-to-zoom, vertical drag-to-dismiss, and tap or fling
 * dismissal, and reports each outcome to a SwitchModeListener. onTouch handles down, second-finger
 * down, move and release itself, then passes each event it does not return early from to a
 * GestureDetector whose callbacks handle taps and flings. Both paths share the pinching flag. It
 * is set when a second finger lands and cleared only when the reset animation ends, and it blocks
 * drag and dismissal while a zoom is active. The start coordinates and initialPinchDistance are
 * overwritten on every two-finger move, so scale and pivot change by per-event deltas.
 */
package com.ss.android.ugc.core.profile.avatar.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ScaleDismissTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion companion = new Companion(null);
    public final Context context;
    public final GestureDetector gestureDetector;
    /**
     * Distance between the two fingers at the previous two-finger event, not at the start of the
     * pinch, because onTouch overwrites it after each move.
     */
    public double initialPinchDistance;
    public final SwitchModeListener listener;
    public final ViewGroup parent;
    /**
     * True from the second finger landing until the reset animation ends. While it is set,
     * single-finger drag, dismissal on release and dismissal by fling are all suppressed.
     */
    public boolean pinching;
    public long pinchStartTime;
    /**
     * Positions of pointers 0 and 1 at the previous two-finger event, used to work out how far
     * each finger moved for panning the pivot.
     */
    public float startX0;
    public float startX1;
    public float startY0;
    public float startY1;
    /**
     * Y of the first finger at ACTION_DOWN, recorded only when dismissOnTap is false; drag
     * translation is measured from it.
     */
    public float touchDownY;
    public final View target;
    /**
     * When true, a confirmed single tap dismisses, and the drag and fling paths are off.
     */
    public final boolean dismissOnTap;
    /**
     * When false, dragging is off and any release that was not part of a pinch dismisses.
     */
    public final boolean dragEnabled;

    /**
     * Applies the same factor to both axes, so the view zooms uniformly around the current pivot.
     */
    private final void setScale(float f) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, quickRedirect, false, 42843).isSupported) {
            return;
        }
        this.target.setScaleX(f);
        this.target.setScaleY(f);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker jVar) {
            this();
        }
    }

    /**
     * Animates scale back to 1 and translation back to 0 over 200 ms. Only when the animation ends
     * is the pivot recentered, pinching cleared, and the listener told that drag progress is full
     * and scaling has stopped.
     */
    private final void animateReset() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 42838).isSupported) {
            return;
        }
        if (this.pinching) {
            System.currentTimeMillis();
        }
        this.target.animate().scaleX(1.0f).scaleY(1.0f).translationY(0.0f).setDuration(200L).withEndAction(new Runnable() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 42835).isSupported) {
                    return;
                }
                // recenter the pivot once the view is back at its original size
                ScaleDismissTouchListener outer = ScaleDismissTouchListener.this;
                ScaleDismissTouchListener.applyPivot(outer, outer.target.getWidth() / 2, ScaleDismissTouchListener.this.target.getHeight() / 2);
                ScaleDismissTouchListener self = ScaleDismissTouchListener.this;
                // Clearing this in the end action rather than on release keeps drag and fling
                // dismissal disabled until the zoom-out has finished.
                self.pinching = false;
                self.listener.onDragProgress(1.0F);
                ScaleDismissTouchListener.this.listener.onScalingChanged(false);
            }
        }).start();
    }

    private final void setPivot(float f, float f2) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f), Float.valueOf(f2)}, this, quickRedirect, false, 42839).isSupported) {
            return;
        }
        this.target.setPivotX(f);
        this.target.setPivotY(f2);
    }

    /**
     * Euclidean distance between pointers 0 and 1, and 0 for any other pointer count; fingers at
     * (0,0) and (30,40) give 50.
     */
    private final double getPinchDistance(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 42836);
        if (proxy.isSupported) {
            return ((Double) proxy.result).doubleValue();
        }
        if (motionEvent.getPointerCount() != 2) {
            return 0.0d;
        }
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return Math.sqrt((x * x) + (y * y));
    }

    // Shifts the pivot, keeping it within 10% outside the view's bounds
    private final void movePivot(float f, float f2) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f), Float.valueOf(f2)}, this, quickRedirect, false, 42842).isSupported) {
            return;
        }
        // Example: a width of 500 limits pivotX to [-50, 550], so a pivot at 540 moved by +20
        // becomes 550.
        float pivotX = this.target.getPivotX() + f;
        float pivotY = this.target.getPivotY() + f2;
        if (pivotX < this.target.getWidth() * -0.1f) {
            pivotX = this.target.getWidth() * -0.1f;
        } else if (pivotX > this.target.getWidth() * 1.1f) {
            pivotX = this.target.getWidth() * 1.1f;
        }
        if (pivotY < this.target.getHeight() * -0.1f) {
            pivotY = this.target.getHeight() * -0.1f;
        } else if (pivotY > this.target.getHeight() * 1.1f) {
            pivotY = this.target.getHeight() * 1.1f;
        }
        setPivot(pivotX, pivotY);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, event}, this, quickRedirect, false, 42841);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        int pointerCount = event.getPointerCount();
        // Masking strips the pointer index, so ACTION_POINTER_DOWN matches whichever finger lands
        // second.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (pointerCount == 1 && !this.dismissOnTap) {
                    this.touchDownY = event.getY(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // released past the drag threshold (or dragging disabled) without pinching: dismiss
                if ((!this.dragEnabled || Math.abs(this.target.getTranslationY()) > this.target.getHeight() * 0.3) && !this.pinching) {
                    this.listener.onDismiss();
                    // Returning here skips the gesture detector for this release, and the view is
                    // left where it is rather than animated back.
                    return false;
                }
                // Any other release, such as the end of a pinch or a drag shorter than the
                // threshold, springs the view back.
                animateReset();
                break;
            case MotionEvent.ACTION_MOVE:
                if (pointerCount == 2) {
                    float x0 = event.getX(0);
                    float x1 = event.getX(1);
                    float y0 = event.getY(0);
                    float y1 = event.getY(1);
                    float dx0 = x0 - this.startX0;
                    float dx1 = x1 - this.startX1;
                    float dy0 = y0 - this.startY0;
                    float dy1 = y1 - this.startY1;
                    // Storing the current positions makes the next move's deltas relative to this
                    // event, not to the start of the pinch.
                    this.startX0 = x0;
                    this.startX1 = x1;
                    this.startY0 = y0;
                    this.startY1 = y1;
                    if (this.target.getScaleX() > 1) {
                        // Panning happens only while zoomed in. The summed finger motion is
                        // divided by the scale and negated, so at scale 2 both fingers moving
                        // right by 10 shift the pivot left by 10, which moves the scaled content
                        // right.
                        movePivot(-((dx0 + dx1) / this.target.getScaleX()), -((dy0 + dy1) / this.target.getScaleX()));
                    }
                    double distance = getPinchDistance(event);
                    // Scale grows by 5 times the distance change over the view width: on a
                    // 1000-pixel-wide view, fingers spreading by 100 add 0.5, turning 1.2 into
                    // 1.7.
                    double delta = distance - this.initialPinchDistance;
                    this.initialPinchDistance = distance;
                    // scale follows the pinch distance change, clamped to [1, 5]
                    float scale = (float) (this.target.getScaleX() + 5 * delta / view.getWidth());
                    if (scale < 1.0F) {
                        setScale(1.0F);
                    } else if (scale > 5.0F) {
                        setScale(5.0F);
                    } else {
                        setScale(scale);
                    }
                } else if (pointerCount == 1 && !this.pinching && !this.dismissOnTap && this.dragEnabled) {
                    // Translation follows the finger directly from the down point, in either
                    // direction.
                    float translationY = event.getY(0) - this.touchDownY;
                    this.target.setTranslationY(translationY);
                    // Progress is the offset over 30% of the height, capped at 1 and then
                    // inverted. With a height of 1000 and a translation of 150 it reports 0.5, and
                    // at 300 or more it reports 0.
                    float progress = Math.abs(this.target.getTranslationY() / (this.target.getHeight() * 0.3F));
                    float clamped = progress > 1 ? 1.0F : progress;
                    this.listener.onDragProgress(1.0F - clamped);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the move to exactly two fingers starts a pinch; a third finger starts
                // nothing, and moves with three pointers change nothing.
                if (pointerCount == 2) {
                    this.pinching = true;
                    this.pinchStartTime = System.currentTimeMillis();
                    this.startX0 = event.getX(0);
                    this.startX1 = event.getX(1);
                    this.startY0 = event.getY(0);
                    this.startY1 = event.getY(1);
                    this.initialPinchDistance = getPinchDistance(event);
                    this.listener.onScalingChanged(true);
                }
                break;
            default:
                break;
        }
        // Every event that reaches this point also feeds tap and fling detection, and onTouch
        // reports all of them as consumed.
        this.gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * z becomes dismissOnTap and z2 becomes dragEnabled. The gesture callbacks read these fields
     * and pinching each time they fire.
     */
    public ScaleDismissTouchListener(Context context, SwitchModeListener switchModeListener, View view, ViewGroup viewGroup, boolean z, boolean z2) {
        this.context = context;
        this.listener = switchModeListener;
        this.target = view;
        this.parent = viewGroup;
        this.dismissOnTap = z;
        this.dragEnabled = z2;
        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 42832);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                boolean tapMode = ScaleDismissTouchListener.this.dismissOnTap;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 42833);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // The detector reports a confirmed single tap only after ruling out a double tap,
                // so a double tap never dismisses here.
                if (ScaleDismissTouchListener.this.dismissOnTap) {
                    ScaleDismissTouchListener.this.listener.onDismiss();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent event, MotionEvent event1, float velocityX, float velocityY) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event, event1, Float.valueOf(velocityX), Float.valueOf(velocityY)},
                        this, quickRedirect, false, 42834);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // a fast vertical fling dismisses when not in tap mode and not pinching
                if (Math.abs(velocityY) > 500.0F && !ScaleDismissTouchListener.this.dismissOnTap && !ScaleDismissTouchListener.this.pinching) {
                    ScaleDismissTouchListener.this.listener.onDismiss();
                }
                return true;
            }
        };
        this.gestureDetector = new GestureDetector(this.context, gestureListener);
    }

    /**
     * Static helper through which the reset animation's end action sets this instance's pivot.
     */
    public static final void applyPivot(ScaleDismissTouchListener listener, float f, float f2) {
        if (PatchProxy.proxy(new Object[]{listener, Float.valueOf(f), Float.valueOf(f2)}, null, quickRedirect, true, 42840).isSupported) {
            return;
        }
        listener.setPivot(f, f2);
    }
}
