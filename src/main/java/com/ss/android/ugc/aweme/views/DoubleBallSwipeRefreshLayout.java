/*
 * Implements pull-to-refresh around a single content child. Dragging down while the content is at
 * its top scrolls this whole layout with scrollTo, uncovering a DoubleColorBallAnimationView laid
 * out just above the top edge, and releasing past triggerDistance starts a refresh. Raw touches
 * flow through onInterceptTouchEvent and onTouchEvent into startDragging and moveSpinner, while
 * nested scrolls from the child collect overscroll in totalUnconsumed and reach the same
 * moveSpinner. Both paths end in finishSpinner, which either calls setRefreshingInternal or
 * scrolls back to zero using the Scroller that computeScroll advances each frame. The refreshing
 * flag blocks new pulls until cleared, and when a SwipeChangeListener is set the scroll and ball
 * steps are skipped. Most methods first call PatchProxy.proxy and return at once when its result
 * reports isSupported.
 */
package com.ss.android.ugc.aweme.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.Scroller;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DoubleColorBallAnimationView;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

public class DoubleBallSwipeRefreshLayout extends ViewGroup
        implements NestedScrollingChild, NestedScrollingParent
{
     /**
      * Static hook passed to the PatchProxy.proxy calls; when the returned result reports
      * isSupported, the calling method skips its own body, and non-void methods return that
      * result's value instead.
      */
     public static ChangeQuickRedirect changeQuickRedirect;
    public static final String LOG_TAG = DoubleBallSwipeRefreshLayout.class.getSimpleName();
    /**
     * Single-entry attribute list read in the constructor; its index 0 is read as a boolean and
     * passed to setEnabled.
     */
    public static final int[] ATTRS = new int[] { 16842766 };
    /**
     * -1 means no pointer is tracked; set on ACTION_DOWN and cleared on ACTION_UP or
     * ACTION_CANCEL.
     */
    public int activePointerId = -1;
    public ChildScrollUpCallback childScrollUpCallback;
    /**
     * Distance in pixels (56dp) that a started refresh scrolls to, as scrollY =
     * -circleStartOffset; onLayout also uses it to place the ball view.
     */
    public int circleStartOffset;
    public DoubleColorBallAnimationView circleView;
    /**
     * Starts equal to progressViewStartOffset and serves as the base when offset deltas are
     * computed for setRefreshOffset.
     */
    public int currentOffset;
    public int currentTargetOffsetTop;
    public final DecelerateInterpolator decelerateInterpolator;
    /**
     * When true, exceptions caught while measuring or laying out the target are rethrown after
     * being logged.
     */
    public boolean doNotCatchException;
    public Animation.AnimationListener animationListener;
    public Animation darkenAnimation;
    public Animation lightenAnimation;
    public Animation alphaToStartAnimation;
    public Animation shrinkTriggerAnimation;
    public Animation shrinkToStartAnimation;
    public final Animation scaleDownToStartAnimation;
    /**
     * True once a downward move has passed touchSlop in the current gesture; from then on MOVE
     * events feed moveSpinner.
     */
    public boolean isBeingDragged;
    /**
     * When set, the touch and nested scroll entry points ignore input; the touch handlers clear it
     * on the next ACTION_DOWN.
     */
    public boolean isNestedScrollDisabled;
    /**
     * True between onNestedScrollAccepted and onStopNestedScroll; the touch handlers return false
     * meanwhile.
     */
    public boolean isNestedScrollInProgress;
    /**
     * Scratch arrays reused on each nested scroll call rather than allocated per event.
     */
    public final int[] parentOffsetInWindow = new int[2];
    public final int[] parentScrollConsumed = new int[2];
    public int progressCircleDiameter;
    public CircularProgressDrawable progressDrawable;
    public final NestedScrollingChildHelper nestedScrollingChildHelper;
    public final NestedScrollingParentHelper nestedScrollingParentHelper;
    /**
     * The end and start offsets of the progress circle; moveSpinner measures its slingshot
     * distance between them when useOverlay is set, and from zero to the end offset otherwise.
     */
    public int progressViewEndOffset;
    public int progressViewStartOffset;
    public com.ss.android.ugc.aweme.base.ui.widget.refresh.swipe.core.RefreshLayout.RefreshListener refreshListener;
    public final Animation resetAnimation;
    /**
     * True from the moment a refresh starts until setRefreshingInternal(false); it blocks
     * interception, touch pulls and accepting nested scrolls.
     */
    public boolean refreshing;
    public Scroller scroller;
    public int animationDuration;
    /**
     * Set by setRefreshingInternal. Only finishSpinner passes true, so only a gesture-started
     * refresh makes animationListener call RefreshListener.onRefresh.
     */
    public boolean shouldNotifyRefresh;
    public boolean usingCustomStart;
    public int circleSize;
    public float startingAlpha;
    public com.ss.android.ugc.aweme.base.ui.widget.refresh.swipe.core.ProgressListener swipeListener;
    /**
     * initialDownY is the y of ACTION_DOWN; initialMotionY is that point moved down by touchSlop
     * once dragging begins, so the pull is measured from where the slop was crossed.
     */
    public float initialDownY;
    public float initialMotionY;
    public int touchSlop;
    /**
     * Pull distance, in the halved pixel units that moveSpinner and finishSpinner receive, above
     * which a release starts a refresh; defaults to progressViewEndOffset (56dp).
     */
    public float triggerDistance;
    public boolean useOverlay;
    /**
     * Downward overscroll in pixels collected from the nested-scrolling child during one nested
     * scroll; zeroed on accept and after finishSpinner.
     */
    public float totalUnconsumed;
    public com.ss.android.ugc.aweme.base.ui.widget.refresh.swipe.core.RefreshLayout.SwipeChangeListener swipeChangeListener;
    /**
     * Content child found by ensureTarget: the first child that is not circleView.
     */
    public View targetView;

    private boolean isAnimationEnabled() { return false; }

    public int getProgressCircleDiameter() { return this.progressCircleDiameter; }

    public int getProgressViewEndOffset() { return this.progressViewEndOffset; }

    public int getProgressViewStartOffset() { return this.progressViewStartOffset; }

    /**
     * Stores a 150 ms animation whose applyTransformation passes 1 - t to setAnimationProgress,
     * then hands it straight to the listener's onAnimationEnd; a null listener is skipped.
     */
    public void animateProgressToStart(Animation.AnimationListener paramAnimationListener) {
         if (PatchProxy.proxy(new Object[] { paramAnimationListener }, this, changeQuickRedirect, false, 41742).isSupported) {
            return;
        }
        this.shrinkToStartAnimation = new Animation() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void applyTransformation(float paramAnonymousFloat, Transformation paramAnonymousTransformation) {
                if (PatchProxy.proxy(new Object[] { Float.valueOf(paramAnonymousFloat), paramAnonymousTransformation }, this, changeQuickRedirect, false, 41726).isSupported) {
                    return;
                }

                setAnimationProgress(1.0F - paramAnonymousFloat);
            }
        };
        this.shrinkToStartAnimation.setDuration(150L);
        if (paramAnimationListener != null)
            paramAnimationListener.onAnimationEnd(this.shrinkToStartAnimation);
    }

    /**
     * Replaces darkenAnimation with a 300 ms animation from the drawable's current alpha down to
     * 76, about 30% of 255; moveSpinner asks for it while the pull is short of triggerDistance.
     */
    private void startDarkenAnimation()
    {
         if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41761).isSupported) {
            return;
        }
        this.darkenAnimation = createAlphaAnimation(this.progressDrawable.getAlpha(), 76);
    }

    /**
     * Replaces lightenAnimation with a 300 ms animation from the current alpha to full opacity
     * 255; moveSpinner asks for it once the pull reaches triggerDistance.
     */
    private void startLightenAnimation()
    {
         if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41783).isSupported) {
            return;
        }
        this.lightenAnimation = createAlphaAnimation(this.progressDrawable.getAlpha(), 255);
    }

    /**
     * Reports the axes the parent helper recorded in onNestedScrollAccepted.
     */
    public int getNestedScrollAxes()
    {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41770);
         if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.nestedScrollingParentHelper.getNestedScrollAxes();
    }

    /**
     * True while the child helper has a nested-scrolling ancestor that was started through
     * startNestedScroll.
     */
    public boolean hasNestedScrollingParent()
    {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41774);
         if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.nestedScrollingChildHelper.hasNestedScrollingParent();
    }

    public boolean isNestedScrollingEnabled()
    {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41780);
         if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.nestedScrollingChildHelper.isNestedScrollingEnabled();
    }

    /**
     * Resets on detach so the progress drawable is stopped and swipeListener.onReset runs even if
     * a refresh was showing.
     */
    public void onDetachedFromWindow()
    {
         if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41785).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        reset();
    }

    public void stopNestedScroll()
    {
         if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41781).isSupported) {
            return;
        }
        this.nestedScrollingChildHelper.stopNestedScroll();
    }

    /**
     * Creates the CircularProgressDrawable whose alpha, trim, arrow and rotation the other methods
     * update; it must exist before reset, which the constructor can reach through setEnabled.
     */
    private void createProgressView() {
         if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41782).isSupported) {
            return;
        }
        Context context = this.getContext();
        this.progressDrawable = new CircularProgressDrawable(context);
        this.progressDrawable.setBackgroundColor(-328966);
    }

    /**
     * Adds the ball view as a child. Because the constructor calls this, the ball view is added
     * before any children inflated from XML, and ensureTarget skips it by identity.
     */
    private void createCircleView() {
         if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41784).isSupported) {
            return;
        }
        Context context = this.getContext();
        this.circleView = new DoubleColorBallAnimationView(context);
        this.addView(this.circleView);
    }

    /**
     * Searches only while targetView is null and stops at the first child other than circleView;
     * once found, that choice is kept.
     */
    private void ensureTarget() {
         if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41747).isSupported) {
            return;
        }
        if (this.targetView == null) {
            for (int i = 0; i < this.getChildCount(); i++) {
                View v = this.getChildAt(i);
                if (!v.equals(this.circleView)) {
                    this.targetView = v;
                    break;
                }
            }
        }
    }

    /**
     * Called by the framework while drawing. Each step moves scrollY to the Scroller's current
     * position and invalidates again, so the scroll continues frame by frame until
     * computeScrollOffset returns false.
     */
    public void computeScroll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41769).isSupported) {
            return;
        }

        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Gates every pull. A registered ChildScrollUpCallback decides first; otherwise direction -1
     * asks whether the target can still scroll toward its top, in which case the gesture belongs
     * to the content.
     */
    public boolean canChildScrollUp() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41779);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        if (childScrollUpCallback != null) {
            return this.childScrollUpCallback.canChildScrollUp(this, targetView);
        }
        return ViewCompat.canScrollVertically(targetView, -1);
    }

    /**
     * Returns the indicator to idle by notifying swipeListener, stopping the drawable's spinning
     * and restoring full alpha 255. It calls neither scrollTo nor the Scroller; the scroll back to
     * zero is done by finishSpinner and setRefreshingInternal.
     */
    public void reset()
    {
         if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41765).isSupported) {
            return;
        }
        this.swipeListener.onReset();
        this.progressDrawable.stop();
        setColorViewAlpha(255);

        if (this.usingCustomStart)
            setAnimationProgress(0.0F);
        else
            setRefreshOffset(this.progressViewStartOffset - this.currentOffset, true);
    }

    public void onPullProgress(float pullProgress)
    {
    }

    /**
     * Takes effect on the next pull, because moveSpinner, finishSpinner and setRefreshing read
     * triggerDistance each time.
     */
    public void setDistanceToTriggerSync(int distance)
    {
        this.triggerDistance = distance;
    }

    public void setDoNotCatchException(boolean doNotCatchException)
    {
        this.doNotCatchException = doNotCatchException;
    }

    public void setOnChildScrollUpCallback(ChildScrollUpCallback childScrollUpCallback)
    {
        this.childScrollUpCallback = childScrollUpCallback;
    }

    public void setOnRefreshListener(com.ss.android.ugc.aweme.base.ui.widget.refresh.swipe.core.RefreshLayout.RefreshListener listener)
    {
        this.refreshListener = listener;
    }

    public void setOnSwipeChangeListener(com.ss.android.ugc.aweme.base.ui.widget.refresh.swipe.core.RefreshLayout.SwipeChangeListener swipeListener)
    {
        this.swipeChangeListener = swipeListener;
    }

    /**
     * Treats its argument as a color resource id, the same as
     * setProgressBackgroundColorSchemeResource.
     */
    public void setProgressBackgroundColor(int colorRes) {
        setProgressBackgroundColorSchemeResource(colorRes);
    }

    public DoubleBallSwipeRefreshLayout(Context paramContext) { this(paramContext, null); }

    private void setColorViewAlpha(int targetAlpha) {
         if (PatchProxy.proxy(new Object[] { Integer.valueOf(targetAlpha) }, this, changeQuickRedirect, false, 41733).isSupported) {
            return;
        }

        this.progressDrawable.setAlpha(targetAlpha);
    }

    public void requestDisallowInterceptTouchEvent(boolean b)
    {
         if (PatchProxy.proxy(new Object[] { Byte.valueOf(b ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 41768).isSupported) {
            return;
        }

        super.requestDisallowInterceptTouchEvent(b);
    }

    public void setColorScheme(int... arrayOfInt)
    {
    }

    /**
     * Calls ensureTarget before passing the colors to the progress drawable; the ball view does
     * not receive them.
     */
    public void setColorSchemeColors(int... paramArrayOfInt)
    {
         if (PatchProxy.proxy(new Object[] { paramArrayOfInt }, this, changeQuickRedirect, false, 41756).isSupported) {
            return;
        }

        ensureTarget();
        this.progressDrawable.setColorSchemeColors(paramArrayOfInt);
    }

    /**
     * Controls this view's role as a nested-scrolling child; the constructor turns it on.
     */
    public void setNestedScrollingEnabled(boolean enabled)
    {
         if (PatchProxy.proxy(new Object[] { Byte.valueOf(enabled ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 41771).isSupported) {
            return;
        }

        this.nestedScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    public void setProgressBackgroundColorSchemeColor(int color)
    {
         if (PatchProxy.proxy(new Object[] { Integer.valueOf(color) }, this, changeQuickRedirect, false, 41748).isSupported) {
            return;
        }

        this.progressDrawable.setBackgroundColor(color);
    }

    /**
     * Sets the drawable to full alpha and stores a trigger animation, with duration
     * animationDuration, whose applyTransformation scrolls to triggerDistance * t. It then calls
     * the listener's onAnimationEnd at once, so with animationListener the refresh-start work runs
     * immediately.
     */
    private void animateToTrigger(Animation.AnimationListener paramAnimationListener) {
         if (PatchProxy.proxy(new Object[] { paramAnimationListener }, this, changeQuickRedirect, false, 41740).isSupported) {
            return;
        }

        this.progressDrawable.setAlpha(255);
        this.shrinkTriggerAnimation = new Animation() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void applyTransformation(float paramAnonymousFloat, Transformation paramAnonymousTransformation)
            {
                 if (PatchProxy.proxy(new Object[] { Float.valueOf(paramAnonymousFloat), paramAnonymousTransformation }, this, changeQuickRedirect, false, 41725).isSupported) {
                    return;
                }

                DoubleBallSwipeRefreshLayout.this.scrollTo(0, (int)(triggerDistance * paramAnonymousFloat));
            }
        };
        this.shrinkTriggerAnimation.setDuration(this.animationDuration);
        if (paramAnimationListener != null)
            paramAnimationListener.onAnimationEnd(this.shrinkTriggerAnimation);
    }

    /**
     * A collected downward overscroll is judged by finishSpinner exactly as a touch release would
     * be, so it refreshes if above triggerDistance. It is then cleared so the next nested scroll
     * starts from zero. isNestedScrollInProgress is cleared first so touch handling resumes.
     */
    public void onStopNestedScroll(View target) {
         if (PatchProxy.proxy(new Object[] { target }, this, changeQuickRedirect, false, 41776).isSupported) {
            return;
        }

        this.nestedScrollingParentHelper.onStopNestedScroll(target);
        this.isNestedScrollInProgress = false;
        if (this.totalUnconsumed > 0.0F) {
            finishSpinner(this.totalUnconsumed);
            this.totalUnconsumed = 0.0F;
        }

        stopNestedScroll();
    }

    /**
     * Maps a 0..1 progress onto drawable alpha 0..255, for example 0.5 gives 127, but only when
     * isAnimationEnabled returns true.
     */
    public void setAnimationProgress(float progress)
    {
         if (PatchProxy.proxy(new Object[] { Float.valueOf(progress) }, this, changeQuickRedirect, false, 41767).isSupported) {
            return;
        }

        if (isAnimationEnabled())
            setColorViewAlpha((int)(255.0F * progress));
    }

    /**
     * Resolves each color resource id to a color int through ContextCompat.getColor and passes the
     * resulting array to setColorSchemeColors.
     */
    public void setColorSchemeResources(int... colorResList)
    {
         if (PatchProxy.proxy(new Object[] { colorResList }, this, changeQuickRedirect, false, 41755).isSupported) {
            return;
        }

        Context context = getContext();
        int[] arrayOfInt = new int[colorResList.length];
        for (int i = 0; i < colorResList.length; ++i) {
            arrayOfInt[i] = androidx.core.content.ContextCompat.getColor(context, colorResList[i]);
        }

        setColorSchemeColors(arrayOfInt);
    }

    /**
     * Disabling also resets. The touch and nested scroll entry points check isEnabled, so a
     * disabled layout ignores pulls.
     */
    public void setEnabled(boolean enabled)
    {
         if (PatchProxy.proxy(new Object[] { Byte.valueOf(enabled ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 41763).isSupported) {
            return;
        }

        super.setEnabled(enabled);
        if (!enabled)
            reset();
    }

    public void setProgressBackgroundColorSchemeResource(int colorRes) {
         if (PatchProxy.proxy(new Object[] { Integer.valueOf(colorRes) }, this, changeQuickRedirect, false, 41775).isSupported) {
            return;
        }

        setProgressBackgroundColorSchemeColor(androidx.core.content.ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Accepts only 0 and 1, the CircularProgressDrawable LARGE and DEFAULT styles; any other value
     * is ignored. 0 sets a 56dp diameter and 1 sets 40dp, for example 168 or 120 pixels at density
     * 3.
     */
    public void setSize(int size) {
         if (PatchProxy.proxy(new Object[] { Integer.valueOf(size) }, this, changeQuickRedirect, false, 41759).isSupported) {
            return;
        }

        if ((size != 0) && (size != 1))
            return;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (size == 0)
            this.progressCircleDiameter = (int)(56.0F * metrics.density);
        else
            this.progressCircleDiameter = (int)(40.0F * metrics.density);

        this.progressDrawable.setStyle(size);
    }

    /**
     * Starts nested scrolling with this view's own parent through the child helper.
     */
    public boolean startNestedScroll(int axes)
    {
         PatchProxyResult result = PatchProxy.proxy(new Object[] { Integer.valueOf(axes) }, this, changeQuickRedirect, false, 41777);
         if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.nestedScrollingChildHelper.startNestedScroll(axes);
    }

    /**
     * Decides the outcome of a released pull. Above triggerDistance it starts a refresh with
     * notification; otherwise it clears refreshing, empties the drawable's trim and retracts. At
     * density 2, where triggerDistance is 112, a value of 120 refreshes and 96 retracts. A value
     * equal to triggerDistance retracts, because the test is strict.
     */
    private void finishSpinner(float overscrollTop)
    {
         if (PatchProxy.proxy(new Object[] { Float.valueOf(overscrollTop) }, this, changeQuickRedirect, false, 41778).isSupported) {
            return;
        }

        if (overscrollTop > triggerDistance) {
            setRefreshingInternal(true, true);
        } else {
            refreshing = false;
            progressDrawable.setStartEndTrim(0.0F, 0.0F);

            Animation.AnimationListener listener = null;
            // A listener is built only without a custom start; it calls animateProgressToStart
            // when the offset animation reports its end.
            if (!usingCustomStart) {
                listener = new Animation.AnimationListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onAnimationEnd(Animation animation) {
                         if (PatchProxy.proxy(new Object[] { animation }, this, changeQuickRedirect, false, 41728).isSupported) {
                            return;
                        }

                        if (!usingCustomStart)
                            animateProgressToStart(null);
                    }

                    public void onAnimationRepeat(Animation animation)
                    {
                    }

                    public void onAnimationStart(Animation animation)
                    {
                    }
                };
            }
            animateOffsetToCorrectPosition(currentOffset, swipeListener.wrapListener(listener));
            progressDrawable.setArrowEnabled(false);

            if (swipeChangeListener == null) {
                // Scrolls from the current scrollY back to 0 over twice the distance in
                // milliseconds, so scrollY -110 gives 220 ms; invalidate starts the computeScroll
                // loop.
                scroller.startScroll(0, getScrollY(), 0, -getScrollY(), Math.abs(getScrollY() * 2));
                invalidate();
                circleView.stopBallAnimation();
            }
        }
    }

    /**
     * Begins a drag only after the finger moves down more than touchSlop. initialMotionY is set to
     * the slop crossing point, not the current y, so the pull starts at zero. For a down at 100,
     * slop 8 and a move to 120, initialMotionY is 108 and the first pull is (120 - 108) * 0.5 = 6.
     * Upward moves never start a drag.
     */
    private void startDragging(float y) {
         if (PatchProxy.proxy(new Object[] { Float.valueOf(y) }, this, changeQuickRedirect, false, 41751).isSupported) {
            return;
        }

        float yDiff = y - this.initialDownY;
        if ((yDiff > this.touchSlop) && (!this.isBeingDragged)) {
            this.initialMotionY = (this.initialDownY + this.touchSlop);
            this.isBeingDragged = true;
            this.progressDrawable.setAlpha(76);
        }
    }

    /**
     * Turning refresh on from off sets refreshing and clears shouldNotifyRefresh, so
     * RefreshListener.onRefresh is not called. Without a SwipeChangeListener it also starts the
     * balls and scrolls up by triggerDistance from the current position, using Scroller's default
     * duration. Turning it off, or repeating the current state, goes through setRefreshingInternal
     * without notification.
     */
    public void setRefreshing(boolean benable) {
        if (PatchProxy.proxy(new Object[] { Byte.valueOf(benable ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 41741).isSupported) {
            return;
        }

        if ((!benable) || (this.refreshing == benable)) {
            setRefreshingInternal(benable, false);
        } else {
            this.refreshing = benable;
            int paramInt = this.useOverlay ? this.progressViewEndOffset : (this.progressViewEndOffset + this.progressViewStartOffset);
            setRefreshOffset(paramInt - this.currentOffset, true);
            // Cleared before animateToTrigger, because that call runs animationListener at once
            // and the listener checks this flag.
            this.shouldNotifyRefresh = false;

            if (swipeChangeListener == null) {
                animateToTrigger(this.animationListener);
                circleView.startBallAnimation();
                scroller.startScroll(0, getScrollY(), 0, (int)(-triggerDistance));
            }
        }
    }

    /**
     * When the lifted pointer is the active one, tracking moves to index 0, or to index 1 if index
     * 0 is the one leaving. initialMotionY is kept, so the pull continues relative to where it
     * started.
     */
    private void onSecondaryPointerUp(MotionEvent paramMotionEvent) {
         if (PatchProxy.proxy(new Object[] { paramMotionEvent }, this, changeQuickRedirect, false, 41735).isSupported) {
            return;
        }
        int i = MotionEventCompat.getActionIndex(paramMotionEvent);
        if (paramMotionEvent.getPointerId(i) == this.activePointerId)
            this.activePointerId = paramMotionEvent.getPointerId(i == 0 ? 1 : 0);
    }

    /**
     * Takes the gesture from the content only once a downward drag beyond touchSlop is seen while
     * the content is at its top, nothing is refreshing and no nested scroll is running; it returns
     * isBeingDragged.
     */
    public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { paramMotionEvent }, this, changeQuickRedirect, false, 41743);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        ensureTarget();
        // Masked MotionEvent actions used below: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL, 4 OUTSIDE, 5
        // POINTER_DOWN, 6 POINTER_UP.
        int i = MotionEventCompat.getActionMasked(paramMotionEvent);

        // The flag is cleared at the start of each new gesture, so it can block at most the rest
        // of the gesture in which it was set.
        if ((this.isNestedScrollDisabled) && (i == 0)) {
            this.isNestedScrollDisabled = false;
        }

        if ((!isEnabled()) || (this.isNestedScrollDisabled) || (canChildScrollUp()) || (this.refreshing) || (this.isNestedScrollInProgress))
            return false;

        switch (i) {
        case 0:
            this.activePointerId = paramMotionEvent.getPointerId(0);
            this.isBeingDragged = false;
            int pointerIndex = paramMotionEvent.findPointerIndex(this.activePointerId);
            // A pointer not found in the event cannot be tracked, so nothing is intercepted.
            if (pointerIndex < 0)
                return false;
            this.initialDownY = paramMotionEvent.getY(pointerIndex);
            break;
        case 2:
            if (this.activePointerId == -1)
                return false;
            pointerIndex = paramMotionEvent.findPointerIndex(this.activePointerId);
            if (pointerIndex < 0)
                return false;
            startDragging(paramMotionEvent.getY(pointerIndex));
            break;
        case 6:
            onSecondaryPointerUp(paramMotionEvent);
            break;
        case 1:
        case 3:
            // UP and CANCEL end tracking; they fall through into the empty OUTSIDE and
            // POINTER_DOWN cases, which do nothing.
            this.isBeingDragged = false;
            this.activePointerId = -1;
        case 4:
         case 5:
        }

        return this.isBeingDragged;
    }

    /**
     * Applies the same gating as onInterceptTouchEvent first, so it returns false while refreshing
     * or while the content can scroll up. On MOVE, the pointer's distance below initialMotionY,
     * halved, becomes moveSpinner input. On UP or CANCEL, that same halved distance goes to
     * finishSpinner.
     */
    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { paramMotionEvent }, this, changeQuickRedirect, false, 41758);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        int i = MotionEventCompat.getActionMasked(paramMotionEvent);

        if ((this.isNestedScrollDisabled) && (i == 0)) {
            this.isNestedScrollDisabled = false;
        }

        if ((!isEnabled()) || (this.isNestedScrollDisabled) || (canChildScrollUp()) || (this.refreshing) || (this.isNestedScrollInProgress))
            return false;

        int i2;
        switch (i) {
        case 0:
            this.activePointerId = paramMotionEvent.getPointerId(0);
            this.isBeingDragged = false;
            break;
        case 1:
        case 3:
            i2 = paramMotionEvent.findPointerIndex(this.activePointerId);
            if (i2 < 0)
                return false;

            if (this.isBeingDragged) {
                // At density 2, a release at 300 with initialMotionY 108 gives (300 - 108) * 0.5 =
                // 96, which is below triggerDistance 112, so finishSpinner retracts.
                float f2 = (paramMotionEvent.getY(i2) - this.initialMotionY) * 0.5F;
                this.isBeingDragged = false;
                finishSpinner(f2);
            }
            this.activePointerId = -1;
            return false;
         // The newest finger takes over as the active pointer.
         case 5:
            int actionIndex = MotionEventCompat.getActionIndex(paramMotionEvent);
            if (actionIndex < 0)
                return false;
            this.activePointerId = paramMotionEvent.getPointerId(actionIndex);
            break;
        case 6:
            onSecondaryPointerUp(paramMotionEvent);
            break;
        case 2:
            i2 = paramMotionEvent.findPointerIndex(this.activePointerId);
            if (i2 < 0)
                return false;
            float f1 = paramMotionEvent.getY(i2);
            startDragging(f1);
            String str = "move " + f1;
            // Returning true before the drag starts keeps MOVE events coming, so startDragging can
            // detect the slop.
            if (!this.isBeingDragged)
                return true;
            f1 = (f1 - this.initialMotionY) * 0.5F;
            str = "move " + f1;
            // Dragging back above the start point pins the spinner at zero and returns false.
            if (f1 > 0.0F)
                moveSpinner(f1);
            else {
                moveSpinner(0.0F);
                return false;
            }
        }
        return true;
    }

    /**
     * Turns a pull distance into the indicator's look. dragPercent is the pull as a share of
     * triggerDistance, capped at 1, and pulls past triggerDistance add a tension bonus that rises
     * and then flattens. At density 2 (triggerDistance and progressViewEndOffset 112, start offset
     * -80) with overscrollTop 168: dragPercent 1, adjustedPercent 1, extraOS 56,
     * tensionSlingshotPercent 0.5, tensionPercent 0.21875, extraMove 49, and targetY -80 + 161 =
     * 81.
     */
    private void moveSpinner(float overscrollTop)
    {
         if (PatchProxy.proxy(new Object[] { Float.valueOf(overscrollTop) }, this, changeQuickRedirect, false, 41753).isSupported) {
            return;
        }

        String str = "move Spinner -- overscrollTop:" + overscrollTop;
        this.progressDrawable.setArrowEnabled(true);
        // Raw share of triggerDistance, not capped; the atan scroll below uses it as is.
        float originalDragPercent = overscrollTop / this.triggerDistance;

        float dragPercent = Math.min(1.0F, Math.abs(originalDragPercent));
        // Computes (dragPercent - 0.4) * 5/3, so a pull under 40% gives 0, 70% gives 0.5 and 100%
        // gives 1.
        float adjustedPercent = (float) Math.max(dragPercent - 0.4, 0.0) * 5.0F / 3.0F;
        float extraOS = Math.abs(overscrollTop) - this.triggerDistance;

        float slingshotDist = this.useOverlay ? this.progressViewEndOffset - this.progressViewStartOffset : this.progressViewEndOffset;
        // Overscroll beyond the trigger is capped at twice slingshotDist, so this share stays
        // between 0 and 2. tensionPercent is then (x/4 - (x/4)^2) * 2, which rises to its largest
        // value 0.5 at the cap.
        float tensionSlingshotPercent = Math.max(0.0F, Math.min(extraOS, slingshotDist * 2.0F) / slingshotDist);
        float tensionPercent = (float)(tensionSlingshotPercent / 4.0F - Math.pow(tensionSlingshotPercent / 4.0F, 2.0D)) * 2.0F;
        float extraMove = slingshotDist * tensionPercent * 2.0F;

        float strokeStart = adjustedPercent * 0.8F;
        // Circle target position: the start offset, plus slingshotDist scaled by the capped pull,
        // plus the tension bonus.
        int targetY = this.progressViewStartOffset + (int)(slingshotDist * dragPercent + extraMove);

        if (this.usingCustomStart) {
            setAnimationProgress(Math.min(1.0F, overscrollTop / this.triggerDistance));
        }

        // Below the trigger the drawable is faded toward 76, and at or past it brightened toward
        // 255; the running check keeps a running fade from being replaced on every move.
        if (overscrollTop < this.triggerDistance) {
            if ((this.progressDrawable.getAlpha() > 76) && (!hasAnimationRunning(this.darkenAnimation))) {
                startDarkenAnimation();
            }
        } else {
            if ((this.progressDrawable.getAlpha() < 255) && (!hasAnimationRunning(this.lightenAnimation))) {
                startLightenAnimation();
            }
        }

        if (swipeChangeListener == null) {
            // atan flattens the pull: scrollY becomes -triggerDistance * atan(pull /
            // triggerDistance), so its size never passes about 1.571 * triggerDistance. With
            // triggerDistance 112 and a pull of 168, atan(1.5) is about 0.983 and scrollY becomes
            // -110.
            float scrollRotation = (float) Math.atan(originalDragPercent);
            scrollTo(0, (int)(-triggerDistance * scrollRotation));

            // Ball progress stays 0 until atan exceeds 0.5, which is a pull above about 0.546 of
            // triggerDistance, and is clamped to 1; the pull of 168 above gives about 0.48.
            float alpha = Math.max(0.0F, Math.min(1.0F, scrollRotation - 0.5F));
            circleView.setProgress(alpha);
        }

        // Arc trim grows with adjustedPercent up to 0.8, the arrow scales up to 1, and the
        // rotation combines the adjusted share with the tension term.
        progressDrawable.setStartEndTrim(0.0F, Math.min(0.8F, strokeStart));
        progressDrawable.setArrowScale(Math.min(1.0F, adjustedPercent));
        progressDrawable.setProgressRotation((adjustedPercent * 0.4F + -0.25F + tensionPercent * 2.0F) * 0.5F);
        // Passed as a delta from currentOffset, the same convention reset and setRefreshing use.
        setRefreshOffset(targetY - currentOffset, true);
        swipeListener.onPull(dragPercent);
    }

    /**
     * True only for a non-null animation that has started and not yet ended; a freshly created
     * animation that has not started counts as not running.
     */
    private boolean hasAnimationRunning(Animation ani) {
         PatchProxyResult result = PatchProxy.proxy(new Object[] { ani }, this, changeQuickRedirect, false, 41754);
         if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return (ani != null) && (ani.hasStarted()) && (!ani.hasEnded());
    }

    /**
     * Returns a 300 ms animation that sets the drawable alpha linearly between the two values;
     * from 255 to 76 at t = 0.5 it gives (int)(255 - 179 * 0.5) = 165. It returns null when a
     * custom start is in use and isAnimationEnabled is true. The animation is only built here, not
     * started.
     */
    private Animation createAlphaAnimation(int startAlpha, int endAlpha) {
         PatchProxyResult result = PatchProxy.proxy(new Object[] { Integer.valueOf(startAlpha), Integer.valueOf(endAlpha) }, this, changeQuickRedirect, false, 41762);
         if (result.isSupported) {
            return (Animation) result.result;
        }
        if ((usingCustomStart) && (isAnimationEnabled())) {
            return null;
        }
        Animation alpha = new Animation()
        {
             public static ChangeQuickRedirect changeQuickRedirect;

            public void applyTransformation(float interpolatedTime, Transformation t)
            {
                 if (PatchProxy.proxy(new Object[] { Float.valueOf(interpolatedTime), t }, this, changeQuickRedirect, false, 41727).isSupported) {
                    return;
                }

                progressDrawable.setAlpha((int)(startAlpha + (endAlpha - startAlpha) * interpolatedTime));
            }
        };
        alpha.setDuration(300L);

        return alpha;
    }

    /**
     * Fling events are offered to this view's own nested-scrolling parent through the child
     * helper.
     */
    public boolean dispatchNestedPreFling(float velocityX, float velocityY)
    {
         PatchProxyResult result = PatchProxy.proxy(new Object[] { Float.valueOf(velocityX), Float.valueOf(velocityY) }, this, changeQuickRedirect, false, 41773);
         if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.nestedScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * Moves to the refreshing position. Without a SwipeChangeListener it sets the ball cycle bias,
     * starts the balls and scrolls to scrollY = -circleStartOffset over twice the distance in
     * milliseconds; from -110 with circleStartOffset 112 the delta is -2 and the duration 4 ms.
     * The listener then gets onAnimationEnd at once, which for animationListener starts the
     * refresh.
     */
    private void animateOffsetToStartPosition(int paramInt, Animation.AnimationListener paramAnimationListener) {
         if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt), paramAnimationListener }, this, changeQuickRedirect, false, 41736).isSupported) {
            return;
        }

        swipeListener.onAnimateOffsetToStartPosition(paramInt, paramAnimationListener);
        this.currentTargetOffsetTop = paramInt;
        this.scaleDownToStartAnimation.reset();
        this.scaleDownToStartAnimation.setDuration(200L);
        this.scaleDownToStartAnimation.setInterpolator(this.decelerateInterpolator);

        if (swipeChangeListener == null) {
            circleView.setCycleBias(1);
            circleView.startBallAnimation();
            scroller.startScroll(0, getScrollY(), 0, (-getScrollY() - circleStartOffset), Math.abs((-getScrollY() - circleStartOffset) * 2));
            invalidate();
        }

        if (paramAnimationListener != null)
            paramAnimationListener.onAnimationEnd(this.scaleDownToStartAnimation);
    }

    /**
     * With a custom start it hands off to animateAlphaToStart. Otherwise it prepares
     * resetAnimation with 200 ms and a decelerating interpolator, then reports the end to the
     * listener immediately, passing scaleDownToStartAnimation as the animation argument.
     */
    private void animateOffsetToCorrectPosition(int from, Animation.AnimationListener listener)
    {
         if (PatchProxy.proxy(new Object[] { Integer.valueOf(from), listener }, this, changeQuickRedirect, false, 41760).isSupported) {
            return;
        }

        swipeListener.onAnimateOffsetToCorrectPosition(from, listener);

        if (usingCustomStart)
            animateAlphaToStart(from, listener);
        else {
            this.currentTargetOffsetTop = from;
            this.resetAnimation.reset();
            this.resetAnimation.setDuration(200L);
            this.resetAnimation.setInterpolator(this.decelerateInterpolator);
            if (listener != null)
                listener.onAnimationEnd(this.scaleDownToStartAnimation);
        }
    }

    /**
     * Measures the target to exactly the padded size of this layout and the ball view to a
     * circleSize square (32dp). An IllegalStateException from the target's measure is logged and
     * rethrown only when doNotCatchException is set. With no target, the ball view is not
     * measured.
     */
    public void onMeasure(int paramInt1, int paramInt2) {
         if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt1), Integer.valueOf(paramInt2) }, this, changeQuickRedirect, false, 41746).isSupported) {
            return;
        }

        super.onMeasure(paramInt1, paramInt2);

        if (this.targetView == null) {
            ensureTarget();
        }
        if (this.targetView == null)
            return;
        try {
            this.targetView.measure(View.MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), View.MeasureSpec.EXACTLY));
        } catch (IllegalStateException localIllegalStateException) {
            AppLogger.logException(localIllegalStateException);
            if (this.doNotCatchException)
                throw localIllegalStateException;
        }
        circleView.measure(View.MeasureSpec.makeMeasureSpec(circleSize, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(circleSize, View.MeasureSpec.EXACTLY));
    }

    /**
     * The order of steps matters: swipeListener and progressDrawable are created before
     * setEnabled, because setEnabled(false) calls reset, which uses both. Sizes scale with
     * density; at density 2, progressCircleDiameter is 80, circleStartOffset 112, circleSize 64,
     * progressViewEndOffset and triggerDistance 112, and the start offset -80.
     */
    public DoubleBallSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.triggerDistance = -1.0F;
        // Shared end listener for entering or leaving refresh. If refreshing, it reports the
        // start, shows the drawable at full alpha and starts it spinning, and calls onRefresh only
        // when shouldNotifyRefresh is set; otherwise it resets.
        this.animationListener = new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[] { animation }, this, changeQuickRedirect, false, 41724).isSupported) {
                    return;
                }

                if (refreshing) {
                    swipeListener.onRefreshStarted();
                    progressDrawable.setAlpha(255);
                    progressDrawable.start();
                    if ((shouldNotifyRefresh) && (refreshListener != null))
                        refreshListener.onRefresh();
                } else {
                    reset();
                }
            }

            public void onAnimationRepeat(Animation animation)
            {
            }

            public void onAnimationStart(Animation animation)
            {
            }
        };
        // Shrinks the drawable's arrow from full size to zero as the animation runs.
        this.scaleDownToStartAnimation = new Animation() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void applyTransformation(float interpolatedTime, Transformation t) {
                 if (PatchProxy.proxy(new Object[] { Float.valueOf(interpolatedTime), t }, this, changeQuickRedirect, false, 41729).isSupported) {
                    return;
                }

                boolean overlay = useOverlay;
                progressDrawable.setArrowScale(1.0F - interpolatedTime);
            }
        };
        this.resetAnimation = new Animation() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void applyTransformation(float interpolatedTime, Transformation t)
            {
                 if (PatchProxy.proxy(new Object[] { Float.valueOf(interpolatedTime), t }, this, changeQuickRedirect, false, 41730).isSupported) {
                    return;
                }

            }
        };
        // Installed at construction so that the swipeListener calls in reset, moveSpinner and the
        // animate methods have a non-null target from the start.
        this.swipeListener = new com.ss.android.ugc.aweme.base.ui.widget.refresh.swipe.core.ProgressListener() {
            public void onFinish(boolean finish) {
            }
        };

        // The touch slop from ViewConfiguration sets how far a finger must move down before
        // startDragging begins a pull.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // An accelerate-decelerate Scroller drives the settle scrolls, which computeScroll
        // applies.
        this.scroller = new Scroller(context, new AccelerateDecelerateInterpolator());
        this.animationDuration = getResources().getInteger(17694721);

        setWillNotDraw(false);
        this.decelerateInterpolator = new DecelerateInterpolator(2.0F);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        this.progressCircleDiameter = ((int)(metrics.density * 40.0F));
        this.circleStartOffset = ((int)(metrics.density * 56.0F));
        this.circleSize = ((int)(metrics.density * 32.0F));
        createProgressView();
        ViewCompat.setChildrenDrawingOrderEnabled(this, true);

        this.progressViewEndOffset = ((int)(56.0F * metrics.density));
        this.triggerDistance = this.progressViewEndOffset;
        this.nestedScrollingParentHelper = new NestedScrollingParentHelper(this);

        this.nestedScrollingChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);

        // Both start one circle diameter above zero, for example -80 at density 2.
        this.progressViewStartOffset = (this.currentOffset = -this.progressCircleDiameter);
        // Reads the first ATTRS entry as a boolean defaulting to true and applies it with
        // setEnabled; the TypedArray is recycled right after.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        setEnabled(a.getBoolean(0, true));
        a.recycle();

        createCircleView();
    }

    /**
     * Records the target offset and stores a 150 ms animation that passes startingAlpha * (1 - t)
     * to setAnimationProgress; startingAlpha 1 at t = 0.25 gives 0.75. The listener gets
     * onAnimationEnd immediately. startingAlpha is read from the drawable only when
     * isAnimationEnabled is true.
     */
    private void animateAlphaToStart(int offset, Animation.AnimationListener listener) {
         if (PatchProxy.proxy(new Object[] { Integer.valueOf(offset), listener }, this, changeQuickRedirect, false, 41757).isSupported) {
            return;
        }

        this.currentTargetOffsetTop = offset;

        if (isAnimationEnabled())
            this.startingAlpha = this.progressDrawable.getAlpha();

        this.alphaToStartAnimation = new Animation() {
               public static ChangeQuickRedirect changeQuickRedirect;

            public void applyTransformation(float interpolatedTime, Transformation t) {

                 if (PatchProxy.proxy(new Object[] { Float.valueOf(interpolatedTime), t }, this, changeQuickRedirect, false, 41731).isSupported) {
                    return;
                }

                float targetAlpha = startingAlpha + -startingAlpha * interpolatedTime;
                setAnimationProgress(targetAlpha);
            }
        };
        this.alphaToStartAnimation.setDuration(150L);
        if (listener != null)
            listener.onAnimationEnd(this.alphaToStartAnimation);
    }

    /**
     * swipeListener.onSetRefreshing hears every call, but the state changes only when the
     * requested value differs. Turning on records whether RefreshListener should be told and moves
     * to the refresh position through animateOffsetToStartPosition. Turning off, without a
     * SwipeChangeListener, stops any running scroll, scrolls back to 0 over twice the distance in
     * milliseconds and stops the balls.
     */
    private void setRefreshingInternal(boolean paramBoolean1, boolean paramBoolean2) {
         if (PatchProxy.proxy(new Object[] { Byte.valueOf(paramBoolean1 ? (byte) 1 : (byte) 0), Byte.valueOf(paramBoolean2 ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 41732).isSupported) {
            return;
        }

        swipeListener.onSetRefreshing(paramBoolean1, paramBoolean2);
        if (this.refreshing != paramBoolean1) {
            this.shouldNotifyRefresh = paramBoolean2;
            ensureTarget();
            this.refreshing = paramBoolean1;
            if (this.refreshing)
                animateOffsetToStartPosition(this.currentOffset, this.animationListener);
            else {
                if (swipeChangeListener == null) {
                    // Any scroll still in progress, such as one heading to the refresh position,
                    // is ended before the return scroll starts from the current scrollY.
                    scroller.forceFinished(true);
                    scroller.startScroll(0, getScrollY(), 0, -getScrollY(), Math.abs(getScrollY() * 2));
                    invalidate();
                    circleView.stopBallAnimation();
                }
            }

        }
    }

    public void setRefreshOffset(int offset, boolean requiresUpdate)
    {
         if (PatchProxy.proxy(new Object[] { Integer.valueOf(offset), Byte.valueOf(requiresUpdate ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 41738).isSupported) {
            return;
        }

    }

    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed)
    {
         PatchProxyResult result = PatchProxy.proxy(new Object[] { Float.valueOf(velocityX), Float.valueOf(velocityY), Byte.valueOf(consumed ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 41744);
         if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        return this.nestedScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    /**
     * Flings are not consumed here; they are offered to this view's own nested-scrolling parent.
     */
    public boolean onNestedPreFling(View target, float velocityX, float velocityY)
    {
         PatchProxyResult result = PatchProxy.proxy(new Object[] { target, Float.valueOf(velocityX), Float.valueOf(velocityY) }, this, changeQuickRedirect, false, 41739);
         if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * Forwards only the vertical bit (0x2, ViewCompat.SCROLL_AXIS_VERTICAL) to this view's own
     * parent. It zeroes totalUnconsumed for the new scroll and sets isNestedScrollInProgress,
     * which makes the touch handlers return false until onStopNestedScroll.
     */
    public void onNestedScrollAccepted(View child, View target, int axes) {
         if (PatchProxy.proxy(new Object[] { child, target, Integer.valueOf(axes) }, this, changeQuickRedirect, false, 41749).isSupported) {
            return;
        }

        this.nestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes);

        startNestedScroll(axes & 0x2);

        this.totalUnconsumed = 0.0F;

        this.isNestedScrollInProgress = true;
    }

    /**
     * Joins a nested scroll only for vertical scrolling, and only while enabled, not disabled and
     * not refreshing.
     */
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes)
    {
         PatchProxyResult result = PatchProxy.proxy(new Object[] { child, target, Integer.valueOf(nestedScrollAxes) }, this, changeQuickRedirect, false, 41772);
         if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        return (isEnabled()) && (!this.isNestedScrollDisabled) && (!this.refreshing) && ((nestedScrollAxes & 0x2) != 0);
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow)
    {
         PatchProxyResult result = PatchProxy.proxy(new Object[] { Integer.valueOf(dx), Integer.valueOf(dy), consumed, offsetInWindow }, this, changeQuickRedirect, false, 41734);
         if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        return this.nestedScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed)
    {
         PatchProxyResult result = PatchProxy.proxy(new Object[] { target, Float.valueOf(velocityX), Float.valueOf(velocityY), Byte.valueOf(consumed ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 41766);
         if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    /**
     * When the user scrolls back up (positive dy) while the spinner is pulled, the spinner gives
     * up distance before the child scrolls. With totalUnconsumed 30, a dy of 50 consumes 30 and
     * leaves 0, and a dy of 10 consumes 10 and leaves 20. The remainder, dx - consumed[0] and dy -
     * consumed[1], is offered to the parent, and the parent's consumption is added on top.
     */
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
         if (PatchProxy.proxy(new Object[] { target, Integer.valueOf(dx), Integer.valueOf(dy), consumed }, this, changeQuickRedirect, false, 41750).isSupported) {
            return;
        }

        if (dy > 0 && this.totalUnconsumed > 0.0F) {
            if (dy > this.totalUnconsumed) {
                // A fractional total is truncated when reported, so 30.5 reports 30.
                consumed[1] = (int)this.totalUnconsumed;
                this.totalUnconsumed = 0.0F;
            } else {
                this.totalUnconsumed -= dy;
                consumed[1] = dy;
            }
            moveSpinner(this.totalUnconsumed);
        }

        int[] parentConsumed = this.parentScrollConsumed;


        if (dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentConsumed, null)) {
            consumed[0] += parentConsumed[0];
            consumed[1] += parentConsumed[1];
        }
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow)
    {
         PatchProxyResult result = PatchProxy.proxy(new Object[] { Integer.valueOf(dxConsumed), Integer.valueOf(dyConsumed), Integer.valueOf(dxUnconsumed), Integer.valueOf(dyUnconsumed), offsetInWindow }, this, changeQuickRedirect, false, 41737);
         if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.nestedScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    /**
     * The parent sees the scroll first, and the change in this view's window offset is added to
     * dyUnconsumed. A remaining negative dy, meaning overscroll toward the top, is added to
     * totalUnconsumed and drives moveSpinner when the child cannot scroll further up. For example,
     * dyUnconsumed -20 with no parent offset adds 20.
     */
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed)
    {
         if (PatchProxy.proxy(new Object[] { target, Integer.valueOf(dxConsumed), Integer.valueOf(dyConsumed), Integer.valueOf(dxUnconsumed), Integer.valueOf(dyUnconsumed) }, this, changeQuickRedirect, false, 41764).isSupported) {
            return;
        }


        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, this.parentOffsetInWindow);
        int dy = dyUnconsumed + this.parentOffsetInWindow[1];

        if ((dy < 0) && (!canChildScrollUp())) {
            this.totalUnconsumed += Math.abs(dy);
            moveSpinner(this.totalUnconsumed);
        }
    }

    /**
     * Lays the target over the padded area. The ball view is centered horizontally and placed from
     * -(circleStartOffset + circleHeight) / 2 to 0, so it stays above the visible area until
     * scrollY goes negative. At density 2, circleStartOffset 112 and a measured height of 64 give
     * a top of -88. An exception from the target's layout is logged and rethrown only with
     * doNotCatchException.
     */
    public void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
         if (PatchProxy.proxy(new Object[] { Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0), Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), Integer.valueOf(paramInt3), Integer.valueOf(paramInt4) }, this, changeQuickRedirect, false, 41752).isSupported) {
            return;
        }

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (getChildCount() == 0)
            return;

        if (this.targetView == null) {
            ensureTarget();
        }
        if (this.targetView == null)
            return;
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int childHeight = height - getPaddingTop() - getPaddingBottom();
        try {
            this.targetView.layout(childLeft, childTop, childLeft + childWidth, childHeight + childTop);
        } catch (Exception localException) {
            AppLogger.logException(localException);
            if (this.doNotCatchException)
                throw localException;
        }

        int circleWidth = circleView.getMeasuredWidth();
        int circleHeight = circleView.getMeasuredHeight();

        int circleLeft = (width - circleWidth) / 2;
        int circleTop = (circleStartOffset + circleHeight) / 2;
        circleView.layout(circleLeft, -circleTop, circleLeft + circleWidth, 0);
    }

    /**
     * Lets a caller replace the default can-scroll-up test; returning true blocks pulling, because
     * the content is treated as scrolled away from its top.
     */
    public static abstract interface ChildScrollUpCallback
    {
        public abstract boolean canChildScrollUp(DoubleBallSwipeRefreshLayout paramDoubleBallSwipeRefreshLayout, View paramView);
    }

}
