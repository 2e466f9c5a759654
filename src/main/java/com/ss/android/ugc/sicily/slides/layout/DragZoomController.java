/*
 * Turns two-finger gestures on a target view into a drag and pinch zoom that springs back when the
 * fingers lift. A caller sets the host and the target view, calls recordLayout to capture the
 * resting translation and size, then forwards each MotionEvent to handleTouch. handleTouch feeds a
 * lazily built PinchScaleDetector for scaling and a GestureDetector for moving, and either one can
 * start the drag through beginDrag. beginDrag shows a StickerContainerView panel, stops the parent
 * from intercepting touches and publishes true to the SlideStateViewModel. On ACTION_UP or
 * ACTION_CANCEL, endDrag animates translation, scale, pivot and size back over 250 ms and then
 * removes the panel.
 */
package com.ss.android.ugc.sicily.slides.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.anim.AnimationViewWrapper;
import com.ss.android.ugc.sicily.common.ui.gesture.PinchScaleDetector;
import com.ss.android.ugc.sicily.slides.model.ViewContext;
import com.ss.android.ugc.sicily.slides.ui.view.StickerContainerView;
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideStateViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DragZoomController {
    /**
     * Consulted by each PatchProxy.proxy call in the outer class's methods. When the returned
     * result is supported, a method returns that value or returns early instead of running its own
     * body. The inner listeners and initializers hold their own changeQuickRedirect fields
     * instead.
     */
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Supplies the Context for the lazy initializers. Through its view field it also gives the
     * view whose parent receives the disallow-intercept requests. It must be set through setHost
     * before handleTouch does anything.
     */
    public ViewContext host;
    public StickerContainerView panel;
    /**
     * The view being moved and scaled. Each use checks it for null, so with no target set,
     * gestures still start and end drags without moving anything.
     */
    public View targetView;
    /**
     * True between beginDrag and endDrag. Both methods check it, so repeated starts or repeated
     * ends are ignored.
     */
    public boolean dragging;
    /**
     * Resting translation captured by recordLayout. endDrag animates back to it, and onScale adds
     * it when placing the pivot.
     */
    public float initialX;
    public float initialY;
    /**
     * Running translation during a drag. onScroll subtracts each scroll distance from it, and both
     * recordLayout and endDrag reset it.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Size the view is animated back to on release. It is recorded from the first layout change
     * after recordLayout and limited to the parent's size.
     */
    public int targetWidth;
    public int targetHeight;
    /**
     * Gate for handleTouch. setHost turns it on and disable turns it off; nothing else in this
     * class changes it.
     */
    public boolean enabled;
    /**
     * Receives drag start and drag end through dispatchDragStart and dispatchDragEnd.
     */
    public final DragListener listener;
    /**
     * Created on first access with the host's context. setDragging reads it, so the host must be
     * set before the first drag starts.
     */
    public final Lazy<SlideStateViewModel> service;
    /** Scale actually applied to the target view (damped below 0.5 and clamped). */
    public float scale;
    /** Accumulated raw pinch factor since the drag started. */
    public float pinchScale;
    /**
     * Built on the first handleTouch call that reaches it, using the host's context.
     * LazyThreadSafetyMode.NONE means that first access is not synchronized.
     */
    public final Lazy<PinchScaleDetector> scaleDetector;
    public final Lazy<GestureDetector> gestureDetector;
    /**
     * Kept so beginDrag can stop a return animation that is still playing when a new drag starts.
     */
    private ObjectAnimator returnAnimator;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Metadata
    public interface DragListener {
        void onDragStart();

        void onDragEnd();
    }

    /**
     * Only clears enabled. Host, target and any running drag are left as they are, and later
     * events no longer reach endDrag.
     */
    public final void disable() {
        this.enabled = false;
    }

    /**
     * Dereferences host directly, so it throws NullPointerException when setHost has not been
     * called.
     */
    private final View getHostView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67915);
        if (result.isSupported) {
            return (View) result.result;
        }
        return this.host.view;
    }

    public final void dispatchDragStart() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67919).isSupported) {
            return;
        }
        this.listener.onDragStart();
    }

    public final void dispatchDragEnd() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67911).isSupported) {
            return;
        }
        this.listener.onDragEnd();
    }

    /**
     * Starts a drag once; later calls while already dragging do nothing. This lets the pinch path
     * and the scroll path both call it within one gesture.
     */
    private final void beginDrag() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67913).isSupported) {
            return;
        }
        if (!this.dragging) {
            // Listeners are removed before end() because ending fires onAnimationEnd, which would
            // remove the panel this drag is about to use. end() also jumps the view to the
            // animation's final translation, scale and size.
            if (this.returnAnimator != null && this.returnAnimator.isRunning()) {
                this.returnAnimator.removeAllListeners();
                this.returnAnimator.end();
            }
            // Publishes true to the view model's visibilityLiveData before the rest of the drag is
            // set up.
            setDragging(true);
            // Resets the pinch product so each drag scales relative to 1. For example, factors of
            // 1.2 then 0.9 give 1.08.
            this.pinchScale = 1.0f;
            // The panel is created on the first drag and reused afterwards. show() is called only
            // when the panel is not already attached, such as one left in place by an interrupted
            // return animation.
            StickerContainerView stickerContainerView = this.panel;
            if (stickerContainerView == null) {
                stickerContainerView = new StickerContainerView(this);
                this.panel = stickerContainerView;
            }
            if (!stickerContainerView.isAttachedToParent()) {
                stickerContainerView.show();
            }
            // Stops the host's parent from intercepting further touch events, so containers above
            // it do not take over the gesture. endDrag releases this again.
            requestDisallowIntercept(true);
            View view = this.targetView;
            if (view != null) {
                view.performHapticFeedback(0, 1);
            }
        }
    }

    /**
     * Call this after setTargetView and before a drag, because endDrag animates back to the values
     * recorded here.
     */
    public final void recordLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67921).isSupported) {
            return;
        }
        // A null target yields 0 for both translations.
        float translationY = 0.0f;
        View view = this.targetView;
        this.offsetX = view != null ? view.getTranslationX() : 0.0f;
        view = this.targetView;
        if (view != null) {
            translationY = view.getTranslationY();
        }
        this.offsetY = translationY;
        // Initial and running offsets start equal, so a drag begins from the current translation.
        this.initialX = this.offsetX;
        this.initialY = this.offsetY;
        view = this.targetView;
        if (view != null) {
            // The listener removes itself on its first call, so the size is read once per
            // recordLayout call. Until that callback runs, targetWidth and targetHeight keep their
            // previous values, which are zero on a new controller.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (!PatchProxy.proxy(
                            new Object[]{view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop), Integer.valueOf(oldRight), Integer.valueOf(oldBottom)},
                            this, changeQuickRedirect, false, 67899).isSupported) {
                        view.removeOnLayoutChangeListener(this);
                        // The bounds come from the parent of the host view, not of the target. A
                        // parent that is missing or not a ViewGroup counts as width and height 0.
                        ViewParent parent = DragZoomController.hostViewOf(DragZoomController.this).getParent();
                        if (!(parent instanceof ViewGroup)) {
                            parent = null;
                        }
                        ViewGroup viewGroup = (ViewGroup) parent;
                        View view2 = DragZoomController.this.targetView;
                        int width = view2 != null ? view2.getWidth() : 0;
                        View view3 = DragZoomController.this.targetView;
                        int height = view3 != null ? view3.getHeight() : 0;
                        // Limit the restored size to the parent's bounds when the parent has been laid out.
                        DragZoomController dragZoomController = DragZoomController.this;
                        // Example: a 1200 px wide target in a 1080 px parent records 1080. If the
                        // parent has width 0 because it is not laid out, 1200 is recorded.
                        int parentWidth = viewGroup != null ? viewGroup.getWidth() : 0;
                        dragZoomController.targetWidth = parentWidth > 0 ? Math.min(width, parentWidth) : width;
                        dragZoomController = DragZoomController.this;
                        int parentHeight = viewGroup != null ? viewGroup.getHeight() : 0;
                        dragZoomController.targetHeight = parentHeight > 0 ? Math.min(height, parentHeight) : height;
                    }
                }
            });
        }
    }

    /**
     * Read by the lazy initializers to get the Context for the view model and the detectors.
     */
    public final ViewContext getHost() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67909);
        if (result.isSupported) {
            return (ViewContext) result.result;
        }
        return this.host;
    }

    private final void endDrag() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67914).isSupported) {
            return;
        }
        // Ends a drag only if one is running, so ACTION_UP or ACTION_CANCEL after a plain tap
        // leaves the view alone.
        if (this.dragging) {
            setDragging(false);
            // Dragging is cleared and published as false first, then parent interception is
            // restored, and only then is the view animated.
            requestDisallowIntercept(false);
            // Running offsets are zeroed on release rather than set to initialX and initialY, so
            // the next drag's scroll offsets start from 0.
            this.offsetX = 0.0f;
            this.offsetY = 0.0f;
            View view = this.targetView;
            if (view != null) {
                // One animator restores all eight properties together. Width and height are
                // animated on the AnimationViewWrapper rather than the View, which has no width or
                // height setters.
                long durationMillis = 250;
                // Pivot returns to the centre, which is 150, 200 for a 300 by 400 view. Scale ends
                // at 1 whatever pinchScale reached.
                ObjectAnimator duration = ObjectAnimator.ofPropertyValuesHolder(new AnimationViewWrapper(view), new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("translationX", new float[]{view.getTranslationX(), this.initialX}), PropertyValuesHolder.ofFloat("translationY", new float[]{view.getTranslationY(), this.initialY}), PropertyValuesHolder.ofFloat("scaleX", new float[]{view.getScaleX(), 1.0f}), PropertyValuesHolder.ofFloat("scaleY", new float[]{view.getScaleY(), 1.0f}), PropertyValuesHolder.ofFloat("pivotX", new float[]{view.getPivotX(), ((float) view.getWidth()) / 2.0f}), PropertyValuesHolder.ofFloat("pivotY", new float[]{view.getPivotY(), ((float) view.getHeight()) / 2.0f}), PropertyValuesHolder.ofInt("width", new int[]{view.getWidth(), this.targetWidth}), PropertyValuesHolder.ofInt("height", new int[]{view.getHeight(), this.targetHeight})});
                duration.setInterpolator(new DecelerateInterpolator());
                duration.setDuration(durationMillis);
                duration.addListener(new AnimatorListenerAdapter() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 67897).isSupported) {
                            return;
                        }
                        // Also runs when end() or cancel() stops the animation early, unless the
                        // listeners were removed first as beginDrag does.
                        StickerContainerView stickerContainerView = DragZoomController.this.panel;
                        if (stickerContainerView != null) {
                            stickerContainerView.removeFromParent();
                        }
                    }
                });
                // Stored before start() so a drag beginning during the 250 ms can find and stop
                // it.
                this.returnAnimator = duration;
                duration.start();
            }
        }
    }

    /**
     * Static entry the anonymous layout listener uses to reach the private getHostView.
     */
    public static final View hostViewOf(DragZoomController dragZoomController) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dragZoomController}, null, patchRedirect, true, 67905);
        if (result.isSupported) {
            return (View) result.result;
        }
        return dragZoomController.getHostView();
    }

    /**
     * Static entry the scroll and scale listeners use to reach the private beginDrag.
     */
    public static final void beginDragOf(DragZoomController dragZoomController) {
        if (PatchProxy.proxy(new Object[]{dragZoomController}, null, patchRedirect, true, 67922).isSupported) {
            return;
        }
        dragZoomController.beginDrag();
    }

    /**
     * All three lazies capture this controller and read the host only when first evaluated, so
     * construction works before any host is set.
     */
    public DragZoomController(DragListener dragListener) {
        this.listener = dragListener;
        @Metadata
        final class ServiceInitializer extends Lambda<SlideStateViewModel> implements Function0<SlideStateViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final SlideStateViewModel invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67898);
                if (result.isSupported) {
                    return (SlideStateViewModel) result.result;
                }
                // The view model obtained from the host context is the one that then receives each
                // dragging change from setDragging.
                return SlideStateViewModel.Companion.obtain(DragZoomController.this.getHost().getContext());
            }

            public ServiceInitializer() {
                super(0);
            }
        }
        this.service = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ServiceInitializer());
        this.scale = 1.0f;
        this.pinchScale = 1.0f;
        @Metadata
        final class ScaleDetectorInitializer extends Lambda<PinchScaleDetector> implements Function0<PinchScaleDetector> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final PinchScaleDetector invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67902);
                if (result.isSupported) {
                    return (PinchScaleDetector) result.result;
                }
                // The host context is read here, on the first two-pointer touch, so setHost must
                // already have run.
                Context context = DragZoomController.this.getHost().getContext();
                PinchScaleDetector.Listener scaleListener = new PinchScaleDetector.DefaultListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onScaleBegin(PinchScaleDetector detector) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{detector}, this, changeQuickRedirect, false, 67901);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        // The drag starts as soon as the pinch begins. Returning true lets the
                        // detector keep delivering onScale for this pinch.
                        DragZoomController.beginDragOf(DragZoomController.this);
                        return true;
                    }

                    @Override
                    public boolean onScale(PinchScaleDetector detector) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{detector}, this, changeQuickRedirect, false, 67900);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        View view = DragZoomController.this.targetView;
                        if (view != null) {
                            DragZoomController controller = DragZoomController.this;
                            // Example of the damping: a pinchScale of 0.4 gives 0.4·0.4·0.5 +
                            // 0.4·0.15 + 0.3 = 0.44. At 0.5 both branches give 0.5, so the scale
                            // does not jump at the threshold.
                            controller.pinchScale *= detector.getScaleFactor();
                            // Shrinking below 0.5 is damped so the view never gets smaller than 0.3.
                            controller.scale = controller.pinchScale < 0.5f
                                    ? controller.pinchScale * controller.pinchScale * 0.5f + controller.pinchScale * 0.15f + 0.3f
                                    : controller.pinchScale;
                            // After damping, the applied scale is clamped to the range 0.3 to 999.
                            controller.scale = Math.min(controller.scale, 999.0f);
                            controller.scale = Math.max(controller.scale, 0.3f);
                            view.setScaleX(controller.scale);
                            view.setScaleY(controller.scale);
                            // Places the pivot under the pinch focus in the view's own
                            // coordinates. Example: focus x 500, translation 60, initialX 0 and
                            // left 100 give pivot x 340.
                            view.setPivotX(detector.lastFocusX - view.getTranslationX() + controller.initialX - view.getLeft());
                            view.setPivotY(detector.lastFocusY - view.getTranslationY() + controller.initialY - view.getTop());
                        }
                        return true;
                    }
                };
                PinchScaleDetector detector = new PinchScaleDetector(context, scaleListener);
                detector.quickScaleEnabled = false;
                return detector;
            }

            public ScaleDetectorInitializer() {
                super(0);
            }
        }
        this.scaleDetector = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ScaleDetectorInitializer());
        @Metadata
        final class GestureDetectorInitializer extends Lambda<GestureDetector> implements Function0<GestureDetector> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final GestureDetector invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67904);
                if (result.isSupported) {
                    return (GestureDetector) result.result;
                }
                Context context = DragZoomController.this.getHost().getContext();
                GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, new Float(distanceX),
                                new Float(distanceY)}, this, changeQuickRedirect, false, 67903);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        DragZoomController controller = DragZoomController.this;
                        // Only a scroll with exactly two pointers starts a drag here. With any
                        // other pointer count and no drag running, the event is not consumed.
                        if (!controller.dragging && e2 != null && e2.getPointerCount() == 2) {
                            DragZoomController.beginDragOf(controller);
                        }
                        // This is also reached when a pinch started the drag, so one-finger
                        // scrolls keep moving the view until release.
                        if (!controller.dragging) {
                            return false;
                        }
                        // Ignore scroll steps that are too large (jumps between pointers).
                        float maxStep = 400;
                        if (!(Math.abs(distanceX) > maxStep) && !(Math.abs(distanceY) > maxStep)) {
                            // Scroll distances are the previous position minus the current one, so
                            // subtracting them moves the view with the fingers. Example: a finger
                            // moving 30 px right gives distanceX −30, and offsetX rises by 30.
                            controller.offsetX -= distanceX;
                            controller.offsetY -= distanceY;
                            View view = controller.targetView;
                            float currentX = view != null ? view.getTranslationX() : 0.0f;
                            View view2 = controller.targetView;
                            float currentY = view2 != null ? view2.getTranslationY() : 0.0f;
                            // The 4 px check compares the accumulated offset with the applied
                            // translation, so small steps build up until they total 4 px. Example:
                            // steps of 1.5 px give offsets of 1.5, 3.0 and 4.5, and only the third
                            // is applied.
                            float minMove = 4;
                            if (Math.abs(controller.offsetX - currentX) < minMove && Math.abs(controller.offsetY - currentY) < minMove) {
                                return false;
                            }
                            View view3 = controller.targetView;
                            if (view3 != null) {
                                // Returns true only when the translation was actually updated.
                                view3.setTranslationX(controller.offsetX);
                            }
                            View view4 = controller.targetView;
                            if (view4 != null) {
                                view4.setTranslationY(controller.offsetY);
                            }
                            return true;
                        }
                        return false;
                    }
                };
                // Built on the first handleTouch call, reading the host context at that point.
                return new GestureDetector(context, gestureListener);
            }

            public GestureDetectorInitializer() {
                super(0);
            }
        }
        this.gestureDetector = LazyKt.lazy(LazyThreadSafetyMode.NONE, new GestureDetectorInitializer());
    }

    /**
     * Writes the flag and publishes it with setValue, which LiveData requires to be called on the
     * main thread.
     */
    private final void setDragging(boolean dragging) {
        if (PatchProxy.proxy(new Object[]{new Byte(dragging ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 67908).isSupported) {
            return;
        }
        this.dragging = dragging;
        getService().visibilityLiveData.setValue(Boolean.valueOf(dragging));
    }

    private final void requestDisallowIntercept(boolean disallow) {
        if (PatchProxy.proxy(new Object[]{new Byte(disallow ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 67923).isSupported) {
            return;
        }
        // getParent() of the host view is used directly, so the host view must be attached
        // whenever a drag starts or ends.
        getHostView().getParent().requestDisallowInterceptTouchEvent(disallow);
    }

    /**
     * Entry point for every touch event of the gesture; it does nothing until setHost has set
     * enabled.
     */
    public final void handleTouch(MotionEvent motionEvent) {
        if (PatchProxy.proxy(new Object[]{motionEvent}, this, patchRedirect, false, 67912).isSupported) {
            return;
        }
        if (this.enabled) {
            // Only events with exactly two pointers reach the pinch detector. The gesture detector
            // gets all events, including single-finger moves.
            if (motionEvent.getPointerCount() == 2) {
                getScaleDetector().onTouchEvent(motionEvent);
            }
            getGestureDetector().onTouchEvent(motionEvent);
            // ACTION_UP and ACTION_CANCEL end the drag after both detectors have seen the event.
            // ACTION_POINTER_UP does not, so lifting one of two fingers keeps the drag going.
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP || motionEvent.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                endDrag();
            }
        }
    }

    /**
     * Only stores the view; call recordLayout afterwards to capture its resting translation and
     * size.
     */
    public final void setTargetView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 67906).isSupported) {
            return;
        }
        this.targetView = view;
    }

    /**
     * Setting a host is what enables touch handling; a later disable keeps the host.
     */
    public final void setHost(ViewContext viewContext) {
        if (PatchProxy.proxy(new Object[]{viewContext}, this, patchRedirect, false, 67918).isSupported) {
            return;
        }
        this.host = viewContext;
        this.enabled = true;
    }

    /**
     * Each of the three getters forces its lazy value on first use. getService is first reached
     * from setDragging.
     */
    private final SlideStateViewModel getService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67920);
        return (SlideStateViewModel) (result.isSupported ? result.result : this.service.getValue());
    }

    private final PinchScaleDetector getScaleDetector() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67916);
        return (PinchScaleDetector) (result.isSupported ? result.result : this.scaleDetector.getValue());
    }

    private final GestureDetector getGestureDetector() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67910);
        return (GestureDetector) (result.isSupported ? result.result : this.gestureDetector.getValue());
    }
}
