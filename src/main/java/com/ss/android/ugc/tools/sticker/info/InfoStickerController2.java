/*
 * Links one info sticker's model to its on-screen toolbar view and a popup bubble menu, and
 * reports each edit back through the listener. The gesture calls setScale, setRotation and moveTo
 * fold their values into the model, refresh the toolbar and then fire the matching listener
 * callback. setShowHelpBox2 drives visibility: it cancels any pending hide runnable and re-arms it
 * when showing. It then calls setVisibleInternal, which either shows the bubble over the help box,
 * shifted by the stored offsets and anchored at the last touch point, or hides it. The toolbar,
 * hide runnable, bubble and touch point are each created lazily on first use and then reused.
 */
package com.ss.android.ugc.tools.sticker.info;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.sticker.model2.Hideable;
import com.ss.android.ugc.tools.sticker.popup.StickerMenuView;
import com.ss.android.ugc.tools.sticker.popup.Tooltip;
import com.ss.android.ugc.tools.sticker.model.Stickable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class InfoStickerController2 implements Stickable {
    /**
     * Every method first asks PatchProxy; when the result reports isSupported, that result
     * replaces the method's own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final InfoStickerListener listener;
    /**
     * Added to every edge of the help box rect in setVisibleInternal before the bubble is shown
     * there.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Mutated in place by the gesture calls; the toolbar and bubble read this field only once,
     * when each is first built.
     */
    public InfoStickerModel model;
    public final Lazy toolbarView;
    public final Lazy hideRunnable$delegate;
    public final Lazy bubbleView$delegate;
    public final Lazy touchPoint$delegate;
    /**
     * Holds the last value passed to setVisibleInternal, which is separate from the toolbar's View
     * visibility that isViewVisible reports.
     */
    public boolean visible;

    private final InfoStickerView getToolbar() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 71125);
        return proxy.isSupported ? (InfoStickerView) proxy.result : (InfoStickerView) this.toolbarView.getValue();
    }

    @Override
    public boolean isVisible() {
        return this.visible;
    }

    @Override
    public boolean isViewVisible() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 71142);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getToolbar().getVisibility() == View.VISIBLE;
    }

    @Override
    public View getView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 71128);
        return proxy.isSupported ? (View) proxy.result : getToolbar();
    }

    /**
     * Static accessor that lets the inner hide runnable and bubble factory reach the private
     * toolbar getter.
     */
    public static final InfoStickerView getToolbarOf(InfoStickerController2 controller) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{controller}, null, patchRedirect, true, 71138);
        return proxy.isSupported ? (InfoStickerView) proxy.result : controller.getToolbar();
    }

    @Override
    public float getRotation() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 71134);
        return proxy.isSupported ? ((Float) proxy.result).floatValue() : this.model.getRotation();
    }

    @Override
    public RectF getBoundingRect() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 71145);
        return proxy.isSupported ? (RectF) proxy.result : getToolbar().getHelpBoxRect();
    }

    @Override
    public void setAlpha2(float f) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, patchRedirect, false, 71126).isSupported) {
            return;
        }
        getToolbar().setAlpha(f);
    }

    @Override
    public void setScale(float f) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, patchRedirect, false, 71127).isSupported) {
            return;
        }
        // Scale compounds multiplicatively: a model at 2.0 receiving f = 1.5 becomes 3.0, while
        // the listener is told only the factor 1.5.
        this.model.setScale(this.model.getScale() * f);
        getToolbar().refresh();
        this.listener.getScaleListener().invoke(Integer.valueOf(this.model.getIndex()), Float.valueOf(f));
    }

    @Override
    public void setRotation(float f) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, patchRedirect, false, 71140).isSupported) {
            return;
        }
        // Rotation accumulates additively: 30 plus f = 15 stores 45, and unlike setScale the
        // listener receives that total of 45, not the delta.
        this.model.setRotation(this.model.getRotation() + f);
        getToolbar().refresh();
        this.listener.getRotateListener().invoke(Integer.valueOf(this.model.getIndex()), Float.valueOf(this.model.getRotation()));
    }

    @Override
    public void moveTo(float f, float f2) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f), Float.valueOf(f2)}, this, patchRedirect, false, 71132).isSupported) {
            return;
        }
        // The arguments are offsets added to the centre, not a target point: a centre of (100,
        // 200) with moveTo(5, -10) becomes (105, 190).
        this.model.setCenterX(this.model.getCenterX() + f);
        this.model.setCenterY(this.model.getCenterY() + f2);
        getToolbar().refresh();
        this.listener.getModelChangeListener().invoke(Integer.valueOf(this.model.getIndex()), this.model);
    }

    @Override
    public void setShowHelpBox2(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 71150).isSupported) {
            return;
        }
        // Any pending hide is cancelled first, so a repeated show restarts the timer instead of
        // leaving an earlier hide to fire.
        getToolbar().removeCallbacks(getHideRunnable());
        if (z) {
            // the help box hides itself again after three seconds
            getToolbar().postDelayed(getHideRunnable(), 3000L);
            getToolbar().release();
        } else {
            // Hiding resets the toolbar at once, and no delayed hide is posted.
            getToolbar().reset();
        }
        // The bubble is shown or hidden before refresh, so the toolbar refresh runs after the
        // visibility flag has changed.
        setVisibleInternal(z);
        getToolbar().refresh();
    }

    public static final void setVisibleOf(InfoStickerController2 controller, boolean z) {
        if (PatchProxy.proxy(new Object[]{controller, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 71129).isSupported) {
            return;
        }
        controller.setVisibleInternal(z);
    }

    public final void setTouchPoint(float f, float f2) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f), Float.valueOf(f2)}, this, patchRedirect, false, 71133).isSupported) {
            return;
        }
        // The listener is told before the point is stored; the stored point anchors the bubble the
        // next time setVisibleInternal(true) runs.
        this.listener.getTouchListener().invoke(Float.valueOf(f), Float.valueOf(f2));
        getTouchPoint().set(f, f2);
    }

    public final void hide() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 71144).isSupported) {
            return;
        }
        setShowHelpBox2(false);
    }

    private final void setVisibleInternal(boolean z) {
        RectF rectF;
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 71124).isSupported) {
            return;
        }
        this.visible = z;
        if (z) {
            // Example: a help box of (10, 20, 110, 80) with offsets (5, 40) places the bubble over
            // (15, 60, 115, 120); the touch coordinates are truncated to ints and the model
            // rotation is passed along.
            RectF helpBoxRect = getToolbar().getHelpBoxRect();
            rectF = new RectF(helpBoxRect.left + this.offsetX, helpBoxRect.top + this.offsetY, helpBoxRect.right + this.offsetX, helpBoxRect.bottom + this.offsetY);
            getBubbleView().showAt(rectF, (int) getTouchPoint().x, (int) getTouchPoint().y, this.model.getRotation());
            return;
        }
        // Hides the bubble through the Hideable interface's default implementation, relying on its
        // default argument values.
        Hideable.DefaultImpls.hide(getBubbleView(), 0L, 1, null);
    }

    private final Runnable getHideRunnable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 71131);
        return proxy.isSupported ? (Runnable) proxy.result : (Runnable) this.hideRunnable$delegate.getValue();
    }

    private final StickerMenuView getBubbleView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 71151);
        return proxy.isSupported ? (StickerMenuView) proxy.result : (StickerMenuView) this.bubbleView$delegate.getValue();
    }

    private final PointF getTouchPoint() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 71139);
        return proxy.isSupported ? (PointF) proxy.result : (PointF) this.touchPoint$delegate.getValue();
    }

    /**
     * Only stores references; no view exists until a lazy getter is first called, and the context
     * is kept by ToolbarInit for that moment.
     */
    public InfoStickerController2(final Context context, float f, float f2, InfoStickerModel infoStickerModel, InfoStickerListener infoStickerListener) {
        this.offsetX = f;
        this.offsetY = f2;
        this.model = infoStickerModel;
        this.listener = infoStickerListener;
        this.toolbarView = LazyKt.lazy(new ToolbarInit(context));
        this.hideRunnable$delegate = LazyKt.lazy(new HideRunnableInit());
        this.bubbleView$delegate = LazyKt.lazy(new BubbleViewInit());
        this.touchPoint$delegate = LazyKt.lazy(PointFFactory.INSTANCE);
    }

    @Metadata
    public final class ToolbarInit extends Lambda<InfoStickerView> implements Function0<InfoStickerView> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final Context context;

        public ToolbarInit(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final InfoStickerView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71121);
            // Builds the toolbar from whatever model the controller holds at first access, relying
            // on the view's default constructor arguments.
            return proxy.isSupported ? (InfoStickerView) proxy.result : new InfoStickerView(context, null, 0, InfoStickerController2.this.model, 6, null);
        }
    }

    @Metadata
    public final class HideRunnableInit extends Lambda<Runnable> implements Function0<Runnable> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public HideRunnableInit() {
            super(0);
        }

        @Override
        public final Runnable invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71120);
            return proxy.isSupported ? (Runnable) proxy.result : new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 71119).isSupported) {
                        return;
                    }
                    // Runs once the posted delay elapses: it resets the toolbar and hides the
                    // bubble like setShowHelpBox2(false), without cancelling callbacks or calling
                    // refresh.
                    InfoStickerController2.getToolbarOf(InfoStickerController2.this).reset();
                    InfoStickerController2.setVisibleOf(InfoStickerController2.this, false);
                }
            };
        }
    }

    @Metadata
    public final class BubbleViewInit extends Lambda<StickerMenuView> implements Function0<StickerMenuView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BubbleViewInit() {
            super(0);
        }

        @Override
        public final StickerMenuView invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71118);
            // The bubble is attached to the toolbar view and takes its item list from the model at
            // the moment of first access.
            return proxy.isSupported ? (StickerMenuView) proxy.result : new StickerMenuView(InfoStickerController2.getToolbarOf(InfoStickerController2.this), InfoStickerController2.this.model.getBubbleItems(), new Tooltip() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onShow() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 71117).isSupported) {
                        return;
                    }
                    // Showing the bubble first fires the dismiss callback and then publishes true
                    // to the visibility observer; onHide publishes false.
                    InfoStickerController2.this.listener.getDismissListener().invoke();
                    InfoStickerController2.this.listener.getVisibleObserver().setValue(true);
                }

                @Override
                public void onHide() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 71116).isSupported) {
                        return;
                    }
                    InfoStickerController2.this.listener.getVisibleObserver().setValue(false);
                }
            });
        }
    }
}
