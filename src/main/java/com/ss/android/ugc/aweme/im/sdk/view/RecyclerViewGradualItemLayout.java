/*
 * A FrameLayout that animates between two of its children. It cross-fades them, scales two chosen
 * views, resizes itself frame by frame and clips its content to rounded corners meanwhile.
 * startTransition measures both views, computes their size ratios and runs a 320 ms animator whose
 * update listener writes fixedWidth and fixedHeight into the layout params. While those are 0 or
 * more, onMeasure forces that exact size and dispatchDraw clips; -1 means normal measuring and
 * drawing. The end listener hides the start view, resets scale, alpha, params and sizes through
 * resetState, then calls onEnd.
 */
package com.ss.android.ugc.aweme.im.sdk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.Ref;

@Metadata
public final class RecyclerViewGradualItemLayout extends FrameLayout {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The transition in progress. createAnimator sets it, resetState clears it, and the end
     * listener does nothing once it is null.
     */
    public ValueAnimator animator;
    public AnimationCallback callback;
    public View endScaleView;
    public View endView;
    /**
     * -1 outside a transition; during one, the size set by the last animation frame.
     */
    public int fixedHeight;
    public int fixedWidth;
    /**
     * Specs recorded by onMeasure only while no fixed size applies, and reused to measure children
     * that still report zero size. Before any such pass they are 0, which is an UNSPECIFIED spec
     * of size 0.
     */
    public int lastHeightSpec;
    public int lastWidthSpec;
    public View startScaleView;
    public View startView;
    /**
     * Reused across draws and reset each time, so dispatchDraw does not allocate on every frame.
     */
    public final RectF clipRect;
    public final Paint clipPaint;
    public final Path clipPath;
    public final Path invertedClipPath;
    /**
     * Eight values, an x and a y radius for each of the four corners, all set to the same
     * configured radius.
     */
    public final float[] cornerRadii;

    /**
     * onStart fires in startTransition before the animator starts; onEnd fires from the end
     * listener after the layout has been reset.
     */
    @Metadata
    public interface AnimationCallback {
        void onEnd();

        void onStart();
    }

    /**
     * Both views should be children of this layout. A view with zero width or height is first
     * measured with the last specs recorded in onMeasure. A running previous animation is
     * cancelled first, so its onEnd runs before this transition's onStart.
     */
    public final void startTransition(final View fromView, final View toView, final View fromScaleView, final View toScaleView) {
        if (!PatchProxy.proxy(new Object[]{fromView, toView, fromScaleView, toScaleView}, this, quickRedirect, false, 30303).isSupported) {
            ValueAnimator previousAnimator = this.animator;
            if (previousAnimator != null && previousAnimator.isRunning()) {
                // Cancelling before the view fields are reassigned matters. ValueAnimator.cancel
                // runs the old end listener, whose resetState still sees the old views and
                // restores them rather than the new ones.
                previousAnimator.cancel();
            }
            this.startView = fromView;
            this.endView = toView;
            this.startScaleView = fromScaleView;
            this.endScaleView = toScaleView;
            int measuredWidth = fromView.getMeasuredWidth();
            // Heights live in IntRef holders because they are reassigned after measuring and then
            // read by the listeners below.
            final Ref.IntRef startHeight = new Ref.IntRef();
            startHeight.element = fromView.getMeasuredHeight();
            // A child that has not been measured yet reports zero, and remeasuring uses the specs
            // last recorded in onMeasure. This goes through the overridden
            // measureChildWithMargins, which skips measuring while both fixed sizes are positive.
            // It therefore relies on the previous transition having been reset.
            if (measuredWidth == 0 || startHeight.element == 0) {
                remeasureChild(fromView, this.lastWidthSpec, this.lastHeightSpec);
            }
            final int measuredWidth2 = fromView.getMeasuredWidth();
            startHeight.element = fromView.getMeasuredHeight();
            int measuredWidth3 = toView.getMeasuredWidth();
            final Ref.IntRef endHeight = new Ref.IntRef();
            endHeight.element = toView.getMeasuredHeight();
            if (measuredWidth3 == 0 || endHeight.element == 0) {
                remeasureChild(toView, this.lastWidthSpec, this.lastHeightSpec);
            }
            int measuredWidth4 = toView.getMeasuredWidth();
            endHeight.element = toView.getMeasuredHeight();
            // Example: going from 200 by 100 to 300 by 150 gives a widthScale and heightScale of
            // 1.5, and inverses of about 0.667.
            final float widthScale = ((float) measuredWidth4) / ((float) measuredWidth2);
            final float heightScale = ((float) endHeight.element) / ((float) startHeight.element);
            final float inverseWidthScale = 1.0f / widthScale;
            final float inverseHeightScale = 1.0f / heightScale;
            AnimationCallback animationCallback = this.callback;
            if (animationCallback != null) {
                animationCallback.onStart();
            }
            // Both views stay visible for the whole run; the end view starts fully transparent, so
            // only the start view shows at progress 0.
            fromView.setAlpha(1.0f);
            fromView.setVisibility(View.VISIBLE);
            toView.setAlpha(0.0f);
            toView.setVisibility(View.VISIBLE);
            // Any previous animator was cancelled at the start of this method, so its end
            // listener has already hidden its own fromView, reset state and called onEnd.
            ValueAnimator createAnimator = createAnimator();
            createAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (!PatchProxy.proxy(new Object[]{valueAnimator}, this, quickRedirect, false, 30293).isSupported) {
                        Object animatedValue = valueAnimator.getAnimatedValue();
                        if (animatedValue != null) {
                            float progress = ((Float) animatedValue).floatValue();
                            // startScale runs from 1 at progress 0 to the size ratio at progress
                            // 1; with a widthScale of 1.5 and progress 0.5, startScaleX is 1.25.
                            float one = 1;
                            // The start view grows from its own size towards the end view's size
                            float startScaleX = (widthScale - one) * progress + one;
                            float startScaleY = (heightScale - one) * progress + one;
                            // The larger axis wins so the scaling stays uniform; with ratios of
                            // 1.5 and 1.2 at progress 1, the view scales by 1.5 on both axes.
                            float startScale = Math.max(startScaleX, startScaleY);
                            fromScaleView.setScaleX(startScale);
                            fromScaleView.setScaleY(startScale);
                            fromScaleView.setPivotX(0.0f);
                            // The pivot sits at x 0 and at y equal to the start view's measured
                            // height. When the scale view has that height, this is its bottom-left
                            // corner, so it grows up and to the right.
                            fromScaleView.setPivotY((float) startHeight.element);
                            fromView.setAlpha(one - progress);
                            // The end view grows from the start view's size towards its own size
                            float endScaleX = inverseWidthScale + (one - inverseWidthScale) * progress;
                            float endScaleY = inverseHeightScale + (one - inverseHeightScale) * progress;
                            // endScale runs from the inverse ratio up to 1, so the end view starts
                            // at the start view's size; with an inverse of 0.667 at progress 0.5,
                            // endScaleX is about 0.833.
                            float endScale = Math.max(endScaleX, endScaleY);
                            toScaleView.setScaleX(endScale);
                            toScaleView.setScaleY(endScale);
                            toScaleView.setPivotX(0.0f);
                            toScaleView.setPivotY((float) endHeight.element);
                            toView.setAlpha(progress);
                            ViewGroup.LayoutParams layoutParams = RecyclerViewGradualItemLayout.this.getLayoutParams();
                            // Each dimension takes the larger of the two scaled sizes; with widths
                            // 200 and 300 at progress 0.5, both 200 × 1.25 and 300 × 0.833 give
                            // 250.
                            RecyclerViewGradualItemLayout.this.fixedWidth = Math.max((int) (((float) fromScaleView.getWidth()) * startScaleX), (int) (((float) toScaleView.getWidth()) * endScaleX));
                            RecyclerViewGradualItemLayout.this.fixedHeight = Math.max((int) (((float) fromScaleView.getHeight()) * startScaleY), (int) (((float) toScaleView.getHeight()) * endScaleY));
                            layoutParams.width = RecyclerViewGradualItemLayout.this.fixedWidth;
                            layoutParams.height = RecyclerViewGradualItemLayout.this.fixedHeight;
                            // setLayoutParams requests a layout, and because fixedWidth and
                            // fixedHeight are now 0 or more, onMeasure applies them as EXACTLY
                            // specs.
                            RecyclerViewGradualItemLayout.this.setLayoutParams(layoutParams);
                            RecyclerViewGradualItemLayout.this.invalidate();
                            return;
                        }
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }
                }
            });
            createAnimator.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect quickRedirect;

                @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animation) {
                    // ValueAnimator also calls onAnimationEnd after a running animator is
                    // cancelled, so this runs for both a finished and a cancelled transition.
                    if (!PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 30294).isSupported && RecyclerViewGradualItemLayout.this.animator != null) {
                        fromView.setVisibility(View.GONE);
                        // Passing true reapplies the wrap_content params, so the layout remeasures
                        // to fit its content.
                        RecyclerViewGradualItemLayout.resetLayout(RecyclerViewGradualItemLayout.this, true);
                        AnimationCallback animationCallback = RecyclerViewGradualItemLayout.this.callback;
                        if (animationCallback != null) {
                            animationCallback.onEnd();
                        }
                    }
                }
            });
            createAnimator.start();
        }
    }

    @Override // android.view.ViewGroup
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, quickRedirect, false, 30295).isSupported) {
            return;
        }
        // Outside a transition, or with no canvas, children draw without any clipping.
        if (canvas == null || this.fixedWidth < 0 || this.fixedHeight < 0) {
            super.dispatchDraw(canvas);
            return;
        }
        this.clipPath.reset();
        this.invertedClipPath.reset();
        this.clipRect.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        this.clipPath.addRoundRect(this.clipRect, this.cornerRadii, TransitionConfig.getPathDirection());
        // The two branches pair with the xfermode chosen in the constructor. DST_OUT erases the
        // rectangle minus the rounded rect, which leaves only the corners erased. DST_IN keeps
        // only what lies inside the rounded rect.
        if (TransitionConfig.isAboveOreoMr1()) {
            this.invertedClipPath.addRect(this.clipRect, TransitionConfig.getPathDirection());
            this.invertedClipPath.op(this.clipPath, Path.Op.DIFFERENCE);
        }
        // The offscreen layer confines the xfermode to the pixels drawn by the children, and
        // restore composites the clipped result onto the canvas.
        canvas.saveLayer(this.clipRect, null, 31);
        super.dispatchDraw(canvas);
        canvas.drawPath(TransitionConfig.isAboveOreoMr1() ? this.invertedClipPath : this.clipPath, this.clipPaint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, quickRedirect, false, 30302).isSupported) {
            // Specs are recorded only here, so remeasuring during a transition uses the size the
            // parent gave before the transition started.
            if (this.fixedWidth < 0 || this.fixedHeight < 0) {
                this.lastWidthSpec = i;
                this.lastHeightSpec = i2;
                super.onMeasure(i, i2);
                return;
            }
            // While the size is fixed, the parent's specs are ignored and this view takes exactly
            // the size set by the last animation frame.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(this.fixedWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(this.fixedHeight, View.MeasureSpec.EXACTLY));
        }
    }

    /**
     * Cancels any running animator and stores the new one as current, so the field always holds
     * the latest transition's animator.
     */
    public final ValueAnimator createAnimator() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30297);
        if (proxy.isSupported) {
            return (ValueAnimator) proxy.result;
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        // 320 ms with the default interpolator; startTransition adds the listeners.
        ofFloat.setDuration(320L);
        this.animator = ofFloat;
        return ofFloat;
    }

    public static final void resetLayout(RecyclerViewGradualItemLayout recyclerViewGradualItemLayout, boolean z) {
        if (!PatchProxy.proxy(new Object[]{recyclerViewGradualItemLayout, Byte.valueOf(z ? (byte) 1 : 0)}, null, quickRedirect, true, 30308).isSupported) {
            recyclerViewGradualItemLayout.resetState(z);
        }
    }

    /**
     * Bit 1 of the mask selects the default, false, so the reset does not reapply the layout
     * params.
     */
    public static void resetLayout$default(RecyclerViewGradualItemLayout recyclerViewGradualItemLayout, boolean z, int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{recyclerViewGradualItemLayout, Byte.valueOf(z ? (byte) 1 : 0), Integer.valueOf(i), obj}, null, quickRedirect, true, 30296).isSupported) {
            if ((i & 1) != 0) {
                z = false;
            }
            recyclerViewGradualItemLayout.resetState(z);
        }
    }

    /**
     * With z false, the params object is set to wrap_content but setLayoutParams is not called, so
     * no layout request is made from here; invalidate still redraws.
     */
    private final void resetState(boolean z) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, quickRedirect, false, 30300).isSupported) {
            this.animator = null;
            this.fixedWidth = -1;
            this.fixedHeight = -1;
            View view = this.startScaleView;
            if (view != null) {
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view.setPivotX(0.0f);
                view.setPivotY(0.0f);
            }
            View view2 = this.startView;
            if (view2 != null) {
                view2.setAlpha(1.0f);
            }
            View view3 = this.endScaleView;
            if (view3 != null) {
                view3.setScaleX(1.0f);
                view3.setScaleY(1.0f);
                view3.setPivotX(0.0f);
                view3.setPivotY(0.0f);
            }
            View view4 = this.endView;
            if (view4 != null) {
                view4.setAlpha(1.0f);
            }
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            layoutParams.width = -2;
            layoutParams.height = -2;
            if (z) {
                setLayoutParams(layoutParams);
            }
            invalidate();
        }
    }

    private final void remeasureChild(View view, int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2)}, this, quickRedirect, false, 30307).isSupported) {
            measureChildWithMargins(view, i, 0, i2, 0);
        }
    }

    public final void cancelAnimation() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30301).isSupported) {
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator == null) {
                // With no animator, the state is reset directly, without reapplying params and
                // without calling onEnd.
                resetLayout$default(this, false, 1, null);
            } else if (valueAnimator != null) {
                // Cancelling a running animator triggers the end listener, which hides the start
                // view, resets with the params reapplied and calls onEnd.
                valueAnimator.cancel();
            }
        }
    }

    /**
     * Returns this so that the call can be chained.
     */
    public final RecyclerViewGradualItemLayout setCallback(AnimationCallback animationCallback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{animationCallback}, this, quickRedirect, false, 30299);
        if (proxy.isSupported) {
            return (RecyclerViewGradualItemLayout) proxy.result;
        }
        this.callback = animationCallback;
        return this;
    }

    /**
     * All three constructors share this setup. Fixed sizes start at -1, so no clipping applies at
     * first. The xfermode matches the path dispatchDraw will draw. Child clipping is turned off,
     * so scaled children can draw beyond their bounds.
     */
    public RecyclerViewGradualItemLayout(Context context) {
        super(context);
        this.clipRect = new RectF();
        this.fixedWidth = -1;
        this.fixedHeight = -1;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(TransitionConfig.isAboveOreoMr1() ? PorterDuff.Mode.DST_OUT : PorterDuff.Mode.DST_IN));
        this.clipPaint = paint;
        this.clipPath = new Path();
        this.invertedClipPath = new Path();
        float[] radii = new float[8];
        int length = radii.length;
        int i = 0;
        int i2 = 0;
        while (i < length) {
            radii[i2] = TransitionConfig.getCornerRadius();
            i++;
            i2++;
        }
        this.cornerRadii = radii;
        setClipChildren(false);
        setClipToPadding(false);
    }

    public RecyclerViewGradualItemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.clipRect = new RectF();
        this.fixedWidth = -1;
        this.fixedHeight = -1;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(TransitionConfig.isAboveOreoMr1() ? PorterDuff.Mode.DST_OUT : PorterDuff.Mode.DST_IN));
        this.clipPaint = paint;
        this.clipPath = new Path();
        this.invertedClipPath = new Path();
        float[] radii = new float[8];
        int length = radii.length;
        int i = 0;
        int i2 = 0;
        while (i < length) {
            radii[i2] = TransitionConfig.getCornerRadius();
            i++;
            i2++;
        }
        this.cornerRadii = radii;
        setClipChildren(false);
        setClipToPadding(false);
    }

    public RecyclerViewGradualItemLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.clipRect = new RectF();
        this.fixedWidth = -1;
        this.fixedHeight = -1;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(TransitionConfig.isAboveOreoMr1() ? PorterDuff.Mode.DST_OUT : PorterDuff.Mode.DST_IN));
        this.clipPaint = paint;
        this.clipPath = new Path();
        this.invertedClipPath = new Path();
        float[] radii = new float[8];
        int length = radii.length;
        int i2 = 0;
        int i3 = 0;
        while (i2 < length) {
            radii[i3] = TransitionConfig.getCornerRadius();
            i2++;
            i3++;
        }
        this.cornerRadii = radii;
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * Both fixed sizes must be positive for measuring to be skipped; a zero fixed size still lets
     * children be measured. The skip also applies to remeasureChild calls made from
     * startTransition.
     */
    @Override // android.view.ViewGroup
    public void measureChildWithMargins(View view, int i, int i2, int i3, int i4) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)}, this, quickRedirect, false, 30305).isSupported) {
            return;
        }
        // Children keep their size while a fixed transition size is applied
        if (this.fixedWidth > 0 && this.fixedHeight > 0) {
            return;
        }
        super.measureChildWithMargins(view, i, i2, i3, i4);
    }
}
