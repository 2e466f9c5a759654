/*
 * Builds one in-app toast shown as its own overlay window. The constructor makes a FrameLayout
 * container with press and swipe handling. show and showWithIcon inflate and measure the content
 * view, then enqueue the toast with ToastManager. The manager, on the main thread, later calls
 * addToWindow, the show and hide animators and removeFromContainer. The context doubles as a
 * liveness flag: dismiss clears it, after which shouldSkip turns addToWindow and bindView into
 * no-ops and lets the manager drop the toast.
 */
package com.bytedance.ies.uikit.toast;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.helios.sdk.a.g;
import com.ss.android.ugc.aweme.R;

public class ToastBuilder2 {
    /**
     * Null once dismissed or when built with null; shouldSkip treats null as a finished toast.
     */
    public Context context;
    /**
     * The view placed in the container; null until show or showWithIcon runs.
     */
    public View contentView;
    /**
     * A positive value overrides the built-in layouts in inflateView; 0 means none.
     */
    public int customLayoutId;
    /**
     * Milliseconds from showView until the queued hide message, 2,500 by default.
     */
    public long displayDuration = 2500;

    /**
     * Read only when layoutParams are first built; the y offset applies only for exactly
     * Gravity.TOP, which the default TOP|CENTER_HORIZONTAL is not.
     */
    public int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    /**
     * Layout id behind cachedView, always a resolved id and never -1.
     */
    public int inflatedLayoutId;
    /**
     * While true, shouldSkip is true, so a paused toast at the head of the queue is dropped rather
     * than kept waiting.
     */
    public boolean paused;

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /**
     * Same as dismiss; ToastManager.cancelFor calls this.
     */
    public void cancel() {
        dismiss();
    }

    /**
     * True when the toast must not be shown: dismissed, built with a null context, or paused.
     */
    public boolean shouldSkip() {
        return context == null || paused;
    }

    /**
     * Passing -1 as the icon hides the icon view; the window is only added when the manager
     * reaches this toast.
     */
    public void show(String text) {
        this.contentView = inflateView(-1);
        bindView(text, -1);
        ToastManager.getInstance().enqueue(this);
    }

    /**
     * Any icon value other than -1 leaves the icon view visible; otherwise the same as show.
     */
    public void showWithIcon(String text, int icon) {
        this.contentView = inflateView(-1);
        bindView(text, icon);
        ToastManager.getInstance().enqueue(this);
    }

    /**
     * The cache check runs before -1 is resolved and inflatedLayoutId never holds -1, so show
     * always inflates again. For -1 the layout is customLayoutId if positive, else the alternate
     * or default one by useAltLayout. On InflateException any earlier cached view is kept, or the
     * default layout is inflated, and the id becomes the default either way.
     */
    private View inflateView(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        if (layoutId == this.inflatedLayoutId) {
            return cachedView;
        }
        if (layoutId == -1) {
            layoutId = customLayoutId > 0 ? customLayoutId :
                    (useAltLayout ? R.layout.toast_layout_alt : R.layout.toast_layout_default);
        }
        try {
            // The container supplies layout params but the view is not attached yet; addToWindow
            // adds it.
            cachedView = inflater.inflate(layoutId, container, false);
            inflatedLayoutId = layoutId;
        } catch (InflateException e) {
            if (cachedView == null) {
                cachedView = inflater.inflate(R.layout.toast_layout_default, container, false);
            }
            inflatedLayoutId = R.layout.toast_layout_default;
        }
        return cachedView;
    }

    /**
     * Falls back to the bare container when no content view exists yet.
     */
    public View getView() {
        return contentView != null ? contentView : container;
    }

    /**
     * isShown needs the view and all its ancestors visible and attached up to a window, so this is
     * false before addToWindow and after removal.
     */
    public boolean isShowing() {
        return contentView != null && contentView.isShown();
    }

    /**
     * contentView may be null if the toast was never shown. Clearing the context makes shouldSkip
     * true from now on.
     */
    public void dismiss() {
        // Removes the window before clearing the context; afterwards a pending HIDE_TOAST_MSG
        // finds shouldSkip true and takes the manager's branch without animation.
        removeFromContainer();
        if (contentView != null) {
            contentView.clearAnimation();
        }
        context = null;
        ToastManager.getInstance().remove(this);
    }

    public void removeFromContainer() {
        // Prevent double dismiss
        if (!attached) {
            return;
        }

        // The window is removed only while the container still has a parent; the content view is
        // then detached so a later addToWindow can add it again.
        if (container != null && container.getParent() != null) {
            removeViewSafe(windowManager, container);
            container.removeView(contentView);
        }
        attached = false;
    }

    /**
     * Chooses the alternate built-in layout when no custom layout id is set.
     */
    public boolean useAltLayout;
    public ViewGroup container;
    /**
     * Fetched from the context on each addToWindow and reused by removeFromContainer.
     */
    public WindowManager windowManager;
    /**
     * Built on the first addToWindow and then reused, so later gravity changes do not apply.
     */
    public WindowManager.LayoutParams layoutParams;
    /**
     * Set as soon as addToWindow passes shouldSkip, before the window add is tried, so it stays
     * true even if that add fails.
     */
    public boolean attached;
    public TextView textView;
    public ImageView iconView;
    public AnimatorSet showAnimatorSet;
    public AnimatorSet hideAnimatorSet;

    /**
     * Built on first use: the container slides down from -slideOffset px to 0 while fading in,
     * over 320 ms; later calls return the same set.
     */
    public AnimatorSet getShowAnimator() {
        if (showAnimatorSet == null) {
            showAnimatorSet = new AnimatorSet();
            showAnimatorSet
                    .playTogether(
                            ObjectAnimator.ofFloat(container, "translationY", -slideOffset, 0.0F),
                            ObjectAnimator.ofFloat(container, "alpha", 0.0F, 1.0F));
            showAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            showAnimatorSet.setDuration(320);
        }
        return showAnimatorSet;
    }

    /**
     * Mirror of the show set, sliding up by slideOffset and fading out over 320 ms; the same
     * instance is returned on later calls.
     */
    public AnimatorSet getHideAnimator() {
        if (hideAnimatorSet == null) {
            hideAnimatorSet = new AnimatorSet();
            hideAnimatorSet
                    .playTogether(
                            ObjectAnimator.ofFloat(container, "translationY", 0.0F, -slideOffset),
                            ObjectAnimator.ofFloat(container, "alpha", 1.0F, 0.0F));
            hideAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            hideAnimatorSet.setDuration(320);
        }
        return hideAnimatorSet;
    }

    /**
     * Passing null for either makes the matching getter build its default again on next use.
     */
    public void setAnimators(AnimatorSet showAnimators, AnimatorSet hideAnimators) {
        this.showAnimatorSet = showAnimators;
        this.hideAnimatorSet = hideAnimators;
    }

    /**
     * Binds the stored text, moves contentView into the emptied container and builds layoutParams
     * on the first call. It then adds the container as an application window; any exception from
     * the add is dropped.
     */
    public void addToWindow() {
        if (shouldSkip()) {
            return;
        }

        if (this.textView != null) {
            // Empty text leaves whatever the layout already shows.
            if (!StringUtils.isEmpty(text)) {
                textView.setText(text);
            }
        }
        this.attached = true;

        // Clearing first keeps a single content view in the container across repeated calls.
        this.container.removeAllViews();
        // addView throws if the view already has a parent, so it is detached from the old one
        // first.
        if (this.contentView.getParent() == null) {
            this.container.addView(this.contentView);
        } else {
            ((ViewGroup) this.contentView.getParent()).removeView(this.contentView);
            this.container.addView(this.contentView);
        }

        if (layoutParams == null) {
            // FLAG_NOT_FOCUSABLE also lets touches outside the window reach windows behind it, and
            // keeps key input with the window underneath.
            final int params =
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            WindowManager.LayoutParams lp =
                    new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.TYPE_APPLICATION, params, PixelFormat.TRANSPARENT);
            lp.flags = params;
            lp.gravity = gravity;
            // location is a zeroed array from init that this class never writes, so the offset
            // stays 0 unless a caller fills it.
            if (lp.gravity == Gravity.TOP) {
                lp.y = location[0];
            }
            layoutParams = lp;
        }

        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        // A container still attached to an earlier window is removed first so it can be added
        // again.
        if (this.container.getParent() != null) {
            removeViewSafe(windowManager, this.container);
        }
        try {
            addViewSafe(windowManager, this.container, layoutParams);
        } catch (Exception ignore) {
        }
    }

    public ToastBuilder2 setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public ToastBuilder2 setUseAltLayout(boolean useAltLayout) {
        this.useAltLayout = useAltLayout;
        return this;
    }

    public ToastBuilder2 setSwipeToDismiss(boolean swipeToDismiss) {
        this.swipeToDismiss = swipeToDismiss;
        return this;
    }

    /**
     * Read by showView when it schedules the hide, so it must be set before the toast is shown.
     */
    public ToastBuilder2 setDisplayDuration(long displayDuration) {
        this.displayDuration = displayDuration;
        return this;
    }

    /**
     * Enables the 80 ms press-scale animation in animatePress; off by default.
     */
    public ToastBuilder2 setAnimateEnabled(boolean animateEnabled) {
        this.animateEnabled = animateEnabled;
        return this;
    }

    /**
     * With a null context, shouldSkip is true and init returns before the container is created.
     */
    public ToastBuilder2(Context context) {
        init(context, null);
    }

    public ToastBuilder2(Context context, int layoutId) {
        this.customLayoutId = layoutId;
        init(context, null);
    }

    /**
     * Both constructors pass a null view.
     */
    private void init(Context context, View view) {
        this.context = context;
        // Allocated before the skip check, so location is never null even for a dead toast.
        location = new int[4];

        if (shouldSkip()) {
            return;
        }

        this.container = new FrameLayout(this.context);
        // Whole pixels used as the slide distance by the show and hide animators.
        slideOffset = (int) context.getResources().getDimension(R.dimen.toast_slide_offset);
        // On release with swipeToDismiss on, an upward move of more than 20 px hides the toast:
        // down at y 60 and up at y 30 gives -30, which hides. Returning false leaves the event to
        // the container's own handling.
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = event.getY();
                    touchY = touchDownY;
                    // Scales to 98 % on press and back to 100 % on up or cancel.
                    animatePress(pressDownAnimator, 1.0f, 0.98f);
                    break;
                case MotionEvent.ACTION_UP:
                    animatePress(pressUpAnimator, 0.98f, 1f);
                    // touchY is the last MOVE position, or the DOWN position if no move arrived.
                    if (swipeToDismiss && touchY - touchDownY < 0
                            && Math.abs(touchY - touchDownY) > 20) {
                        ToastManager.getInstance().hideWithAnimation(ToastBuilder2.this);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchY = event.getY();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    animatePress(pressUpAnimator, 0.98f, 1f);
                    break;
                default:
                    break;
                }
                return false;
            }
        });

        if (view != null) {
            this.contentView = view;
        }
    }


    public float touchDownY;
    public float touchY;
    /**
     * Off by default; set through setSwipeToDismiss.
     */
    public boolean swipeToDismiss;

    /**
     * Saves the text for addToWindow, looks up the message and icon views, hides the icon for -1,
     * and measures contentView with AT_MOST specs. getSize strips the two mode bits from
     * Integer.MAX_VALUE, leaving 1,073,741,823, so the view gets its wrapped size.
     */
    private void bindView(String text, int iconRes) {
        if (!this.shouldSkip()) {
            this.text = text;
            if (this.contentView != null) {
                this.textView = (TextView) this.contentView.findViewById(R.id.toast_message);
                // Layouts without these ids leave the fields null, which the checks here and in
                // addToWindow allow for.
                this.iconView = (ImageView) this.contentView.findViewById(R.id.toast_icon);
            }

            if (this.iconView != null && iconRes == -1) {
                this.iconView.setVisibility(View.GONE);
            }

            int maxSize = View.MeasureSpec.getSize(2147483647);
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxSize, View.MeasureSpec.AT_MOST);
            maxSize = View.MeasureSpec.getSize(2147483647);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxSize, View.MeasureSpec.AT_MOST);
            this.contentView.measure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    /**
     * Last inflated content view, reused only when inflateView is asked for the same id.
     */
    public View cachedView;

    /**
     * True while the hide animation runs; ToastManager's animation listener sets and clears it.
     */
    public boolean hidePending;
    public boolean animateEnabled;

    /**
     * Does nothing unless animateEnabled. A null set is replaced by a new 80 ms scale of the
     * container on both axes, built only when contentView exists and not stored afterwards.
     */
    public void animatePress(AnimatorSet animatorSet, float from, float to) {
        if (!animateEnabled) {
            return;
        }
        if (animatorSet == null && contentView != null) {
            animatorSet = new AnimatorSet();
            animatorSet
                    .play(ObjectAnimator.ofFloat(container, "scaleX", from, to))
                    .with(ObjectAnimator.ofFloat(container, "scaleY", from, to));
            animatorSet.setDuration(80);
        }
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    /**
     * Four slots allocated in init; only index 0 is read, as the top offset.
     */
    public int[] location;
    public int slideOffset;
    /**
     * Saved by bindView and applied in addToWindow.
     */
    public String text;
    public AnimatorSet pressDownAnimator;
    public AnimatorSet pressUpAnimator;

    /**
     * Calls g.a with the view and params, then adds the view; exceptions from addView reach the
     * caller.
     */
    public static void addViewSafe(WindowManager windowManager, View view, ViewGroup.LayoutParams params) {
        g.a(new Object[] {view, params});
        windowManager.addView(view, params);
    }

    /**
     * Calls g.b with the view, then removes it; the window manager throws for a view it does not
     * hold, so callers check getParent first.
     */
    public static void removeViewSafe(WindowManager windowManager, View view) {
        g.b(new Object[] {view});
        windowManager.removeView(view);
    }
}
