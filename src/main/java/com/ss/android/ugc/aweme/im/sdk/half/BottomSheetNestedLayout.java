/*
 * A LinearLayout that acts as a draggable sheet: it slides along its orientation axis by changing
 * translationX or translationY. Position 0 means fully shown, and maxTranslationX or
 * maxTranslationY, set in onMeasure, means hidden. Touch handling and the NestedScrollingParent
 * callbacks both feed onNestedPreScroll, which moves the sheet directly. Release, fling or stopped
 * nested scroll then calls animateToVisible, which chooses a horizontal or vertical
 * ObjectAnimator. Shared show and hide animator listeners set the showAnimating and hideAnimating
 * flags, which block new animations and swallow touches until the animation ends. PatchProxy.proxy
 * can take over each method; when it reports isSupported, its result is returned instead.
 */
package com.ss.android.ugc.aweme.im.sdk.half;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.core.util.Pools;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.common.widget.scrollable.ScrollableHelper;
import com.ss.android.ugc.aweme.im.saas.log.Log;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputView;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputViewAb;
import com.ss.android.ugc.sicily.common.utils.ViewRectUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

@Metadata
public final class BottomSheetNestedLayout extends LinearLayout implements NestedScrollingParent {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Property descriptor for the touchScrollingChild delegate; index 0 is passed to each getValue
     * and setValue call on that delegate.
     */
    public static final KProperty[] delegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(BottomSheetNestedLayout.class), "mTouchScrollingChild", "getMTouchScrollingChild()Z"))};
    public static final Companion companion = new Companion(null);
    /**
     * Holds up to 12 Rects for isEventInView. Each acquired rect is emptied and released in a
     * finally block, so the pool never hands out stale bounds.
     */
    public static final Pools.SynchronizedPool<Rect> rectPool = new Pools.SynchronizedPool<>(12);
    /**
     * Lazily yields 350 ms; Companion.getDefaultDuration reads it for every show and hide
     * animation.
     */
    public static final Lazy durationProvider = LazyKt.lazy(BottomSheetNestedLayout$DefaultDurationProvider.INSTANCE);
    /**
     * Raw screen coordinates from the previous ACTION_MOVE in onTouchEvent; the next move computes
     * deltaRawX and deltaRawY from them.
     */
    public float lastRawX;
    public float lastRawY;
    /**
     * Last per-move raw step. Its sign decides the fling direction on ACTION_UP: a negative value
     * means the finger was moving up or left, and the sheet shows.
     */
    public float deltaRawY;
    public float deltaRawX;
    /**
     * Translation at which the horizontal sheet counts as hidden; onMeasure recomputes it on every
     * measure pass.
     */
    public float maxTranslationX;
    /**
     * Set once a drag passes the touch slop and stays true for the rest of the gesture, so later
     * moves skip the slop check; resetTouchState clears it.
     */
    public boolean isDragging;
    /**
     * The single current animator. A running one is cancelled before a new one replaces it, so two
     * translation animations never run together.
     */
    public ObjectAnimator animator;
    /**
     * When true, a drag that starts on the scrolling child can move the sheet once that child is
     * scrolled to offset 0.
     */
    public boolean followChildScrolling;
    public InputView inputLayout;
    public ScrollableHelper.ScrollableContainer scrollableContainer;
    /**
     * Set on ACTION_DOWN when the touch lands in the placeholder or the white area;
     * onInterceptTouchEvent then declines to intercept for that gesture.
     */
    public boolean touchInBlankArea;
    public InputView mWhiteViewLayout;
    /**
     * Makes notifyScrollCloseStartListener fire only once per drag; cleared on ACTION_DOWN and in
     * resetTouchState.
     */
    public boolean closeStartNotified;
    public Function1<? super Boolean, Unit> preScrollChangeListener;
    public Function0<Unit> notifyScrollCloseStartListener;
    /**
     * Translation at which the vertical sheet counts as hidden; set in onMeasure.
     */
    public float maxTranslationY;
    public OnScrollAnimationListener onScrollAnimationListener;
    public Function0<Unit> onBackPressedListener;
    /**
     * Kept up to date by ScrollableChildObserver. When true, the child cannot scroll, so
     * pre-scroll moves the sheet without marking the child's scroll as consumed.
     */
    public boolean childContentFits;
    /**
     * The animator listeners set these in onAnimationStart and clear them on end or cancel. While
     * either is true, animateToVisible does nothing and the touch handlers consume events.
     */
    public boolean hideAnimating;
    public boolean showAnimating;
    public boolean mIsFocus;
    public Function2<? super Boolean, ? super String, Unit> visibleChangedListener;
    /**
     * Records whether ACTION_DOWN arrived during an animation, so dispatchTouchEvent can restart
     * the gesture once the animation is over.
     */
    public boolean touchDownWhileAnimating;
    /**
     * View-local ACTION_DOWN position. onTouchEvent measures drags from downX and downY, and
     * onInterceptTouchEvent from interceptDownX and interceptDownY; both pairs are set from the
     * same event.
     */
    public float downX;
    public float downY;
    public float interceptDownX;
    public float interceptDownY;
    /**
     * 768 dp in pixels. It is the starting childHeight, which becomes the vertical show
     * animation's start offset when maxTranslationY is not yet positive.
     */
    public final int defaultHeight = DpUtils.dp2px(768.0);
    public int childHeight = defaultHeight;
    /**
     * 365 dp in pixels. It is the horizontal show animation's start offset when maxTranslationX is
     * not yet positive.
     */
    public int nestedLayoutWidth = DpUtils.dp2px(365.0);
    /**
     * These lazies defer ViewConfiguration, slop, velocity limits, tracker and interpolator until
     * the first touch or animation needs them.
     */
    public final Lazy viewConfigurationLazy;
    public final Lazy touchSlopLazy;
    public final Lazy minimumVelocityLazy;
    public final Lazy maximumVelocityLazy;
    public final Lazy velocityTrackerLazy;
    public final Lazy interpolatorLazy;
    /**
     * Master switch, initially true. When false, touch dispatch, interception and touch handling
     * fall through to LinearLayout, and nested scroll and fling requests are refused.
     */
    public boolean openScroll;
    /**
     * An observable boolean that is true while the current gesture began on the scrolling child or
     * input panel. Each change triggers a recomputation of childContentFits.
     */
    public final ReadWriteProperty touchScrollingChild;
    /**
     * Resolves to the bottom_sheet_outside child; on first access it also installs the
     * click-to-hide listener.
     */
    public final Lazy placeholderLazy;
    public final Lazy recyclerViewLazy;
    /**
     * The show and hide listeners are reused across animations; their reason strings are set just
     * before each animation starts.
     */
    public final ShowAnimatorListener showListener;
    public final HideAnimatorListener hideListener;
    /**
     * Looked up once in the constructor. When that lookup finds nothing, getWhiteArea later fills
     * it from mWhiteViewLayout.
     */
    public View whiteArea;

    /**
     * Static entry that delegates to the companion, so callers get the same 350 ms the animators
     * use unless the proxy overrides it.
     */
    public static final long getDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20871);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return companion.getDuration();
    }

    public final boolean getFollowChildScrolling() {
        return followChildScrolling;
    }

    public final InputView getMWhiteViewLayout() {
        return mWhiteViewLayout;
    }

    public final void setMWhiteViewLayout(InputView inputView) {
        this.mWhiteViewLayout = inputView;
    }

    /**
     * Caches the white area on first success. It only finds one when mWhiteViewLayout is an
     * InputViewAb; otherwise the cache stays null and the lookup repeats on every call.
     */
    private final View getWhiteArea() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20887);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this.whiteArea == null) {
            InputView inputView = this.mWhiteViewLayout;
            if (!(inputView instanceof InputViewAb)) {
                inputView = null;
            }
            InputViewAb inputViewAb = (InputViewAb) inputView;
            this.whiteArea = inputViewAb != null ? inputViewAb.whiteAreaView : null;
        }
        return this.whiteArea;
    }

    /**
     * Clears per-gesture state at gesture start, gesture end and animation end. Setting the touch
     * flag to false recomputes childContentFits only when the flag was true.
     */
    private final void resetTouchState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20881).isSupported) {
            return;
        }
        Log.getStackTraceString(new Throwable());
        this.isDragging = false;
        setMTouchScrollingChild(false);
        this.touchInBlankArea = false;
        this.deltaRawY = 0.0f;
        this.closeStartNotified = false;
    }

    /**
     * Prefers the container's scrollable view when that view is a RecyclerView; otherwise falls
     * back to the content_recycler child. The result can be null, and isEventInView then treats
     * the touch as outside.
     */
    private final RecyclerView getMScrollingChild() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20883);
        if (result.isSupported) {
            return (RecyclerView) result.result;
        }
        ScrollableHelper.ScrollableContainer scrollable = this.scrollableContainer;
        View scrollableView = scrollable != null ? scrollable.getScrollableView() : null;
        if (!(scrollableView instanceof RecyclerView)) {
            scrollableView = null;
        }
        RecyclerView recyclerView = (RecyclerView) scrollableView;
        return recyclerView != null ? recyclerView : getMRecyclerView();
    }

    public final boolean isHorizontal() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20875);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Orientation 0 is LinearLayout.HORIZONTAL; every axis choice in this class depends on
        // this test.
        return getOrientation() == 0;
    }

    public final boolean isCollapsed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20876);
        // True while showing, or while not hiding and the translation is short of the hidden
        // maximum. For example, with maxTranslationY 600, translationY 0 gives true and 600 gives
        // false. The back key and the show listener use this test.
        return result.isSupported ? (Boolean) result.result : this.showAnimating || (!this.hideAnimating && (isHorizontal() ? getTranslationX() < this.maxTranslationX : getTranslationY() < this.maxTranslationY));
    }

    public final void setChildHeight(int i2, int i3) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i2), Integer.valueOf(i3)}, this, changeQuickRedirect, false, 20894).isSupported) {
            return;
        }
        // A negative height keeps the current childHeight, so callers can pass -1 just to reapply
        // it to a new view.
        if (i3 >= 0) {
            this.childHeight = i3;
        }
        View findViewById = findViewById(i2);
        if (findViewById != null) {
            // Changes the found view's layout params height in place and pins children to the
            // bottom; if no view has this id, nothing changes.
            findViewById.getLayoutParams().height = this.childHeight;
            setGravity(Gravity.BOTTOM);
        }
    }

    public final void show(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20890).isSupported) {
            return;
        }
        // Passing true for the second flag lets a settled, hidden sheet first jump to its hidden
        // offset, so the show slides in rather than appearing in place.
        animateToVisible(true, true, str);
    }

    public final void hide(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20866);
        if (result.isSupported) {
            return;
        }
        animateToVisible(false, true, str);
    }

    public final void setVisibleChangedListener(Function2<? super Boolean, ? super String, Unit> listener) {
        this.visibleChangedListener = listener;
    }

    public final void setNotifyScrollCloseStartListener(Function0<Unit> function0) {
        this.notifyScrollCloseStartListener = function0;
    }

    public final void setOnBackPressedListener(Function0<Unit> function0) {
        this.onBackPressedListener = function0;
    }

    public final void setInputLayout(InputView inputView) {
        if (PatchProxy.proxy(new Object[]{inputView}, this, changeQuickRedirect, false, 20853).isSupported) {
            return;
        }
        this.inputLayout = inputView;
    }

    private final boolean getMAnimating() {
        return this.hideAnimating || this.showAnimating;
    }

    /**
     * The second flag only matters when the sheet already sits at the target translation: if true,
     * the translation jumps to the opposite end before the animation starts. Calls made during any
     * running animation are dropped, not queued.
     */
    private final void animateToVisible(boolean z, boolean z2, String str) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0), (byte) (z2 ? 1 : 0), str};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 20899).isSupported) {
            return;
        }
        String str2 = "animateToVisible mAnimating " + getMAnimating() + " visible " + z + ' ';
        if (getMAnimating()) {
            return;
        }
        if (isHorizontal()) {
            animateHorizontal(z, z2, str);
        } else {
            animateVertical(z, z2, str);
        }
    }

    /**
     * Takes over a fling only when the child is at scroll offset 0 and followChildScrolling is on.
     * Views that are not ScrollingView count as offset 0. A positive velocityY shows the sheet
     * with reason "other_type"; zero or negative hides it with "im_search_slide". Returning true
     * keeps the child from flinging.
     */
    private final boolean onNestedPreFlingVertical(View view, float f2, float f3) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, Float.valueOf(f2), Float.valueOf(f3)}, this, changeQuickRedirect, false, 20844);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int computeVerticalScrollOffset = view instanceof ScrollingView ? ((ScrollingView) view).computeVerticalScrollOffset() : 0;
        String str = "offsetY " + computeVerticalScrollOffset + "  mTouchScrollingChild " + getMTouchScrollingChild()
                + " followChildScrolling:" + this.followChildScrolling;
        if (computeVerticalScrollOffset != 0 || !this.followChildScrolling) {
            return false;
        }
        animateToVisible$default(this, f3 > 0.0f, false, f3 > 0.0f ? "other_type" : "im_search_slide", 2, null);
        return true;
    }

    /**
     * Same rule as the vertical case, using the horizontal offset and velocityX.
     */
    private final boolean onNestedPreFlingHorizontal(View view, float f2, float f3) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, Float.valueOf(f2), Float.valueOf(f3)}, this, changeQuickRedirect, false, 20843);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if ((view instanceof ScrollingView ? ((ScrollingView) view).computeHorizontalScrollOffset() : 0) != 0 || !this.followChildScrolling) {
            return false;
        }
        animateToVisible$default(this, f2 > 0.0f, false, f2 > 0.0f ? "other_type" : "im_search_slide", 2, null);
        return true;
    }

    @Override
    public int getNestedScrollAxes() {
        return 0;
    }

    /**
     * With an input layout that has a panel view, touches on that panel also count as touching the
     * scrolling child; without one, only the scrolling child is tested.
     */
    private final boolean isTouchOnScrollingChild(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 20858);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        InputView inputView = this.inputLayout;
        if (inputView != null) {
            View panelView = inputView.getPanelView();
            if (panelView != null) {
                if (isEventInView(panelView, motionEvent) || isEventInView(getMScrollingChild(), motionEvent)) {
                    return true;
                }
                return false;
            }
        }
        return isEventInView(getMScrollingChild(), motionEvent);
    }

    private final void setMTouchScrollingChild(boolean z) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20882).isSupported) {
            // Writes through the delegate rather than a field, so
            // ScrollableChildObserver.afterChange runs on every change.
            this.touchScrollingChild.setValue(this, delegates[0], Boolean.valueOf(z));
        }
    }

    public final void setFollowChildScrolling(boolean z) {
        this.followChildScrolling = z;
    }

    public BottomSheetNestedLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public BottomSheetNestedLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Default-argument bridge. Mask bit 2 forces the second flag to false and bit 4 forces the
     * reason to "other_type". Callers in this class pass mask 2, so their reason survives and no
     * jump to the far end happens.
     */
    public static void animateToVisible$default(BottomSheetNestedLayout bottomSheetNestedLayout, boolean z, boolean z2, String str, int i2, Object obj) {
        if (PatchProxy.proxy(new Object[]{bottomSheetNestedLayout, Byte.valueOf(z ? (byte) 1 : (byte) 0), (byte) (z2 ? 1 : 0), str, Integer.valueOf(i2), obj}, null, changeQuickRedirect, true, 20897).isSupported) {
            return;
        }
        if ((i2 & 2) != 0) {
            z2 = false;
        }
        if ((i2 & 4) != 0) {
            str = "other_type";
        }
        bottomSheetNestedLayout.animateToVisible(z, z2, str);
    }

    public static void hide$default(BottomSheetNestedLayout bottomSheetNestedLayout, String str, int i2, Object obj) {
        if (PatchProxy.proxy(new Object[]{bottomSheetNestedLayout, str, Integer.valueOf(i2), obj}, null, changeQuickRedirect, true, 20888).isSupported) {
            return;
        }
        // Mask bit 1 replaces the reason with "other_type".
        if ((i2 & 1) != 0) {
            str = "other_type";
        }
        bottomSheetNestedLayout.hide(str);
    }

    @Override
    public boolean onNestedPreFling(View view, float f2, float f3) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, Float.valueOf(f2), Float.valueOf(f3)}, this, changeQuickRedirect, false, 20845);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With scrolling disabled, the child keeps every fling.
        if (!this.openScroll) {
            return false;
        }
        return isHorizontal() ? onNestedPreFlingHorizontal(view, f2, f3) : onNestedPreFlingVertical(view, f2, f3);
    }

    public final void setPreScrollChangeListener(Function1<? super Boolean, Unit> listener) {
        this.preScrollChangeListener = listener;
    }

    /**
     * Handles a horizontal drag step dx. If the sheet is partly hidden (translationX > 0), it
     * moves by -dx, clamped to [0, maxTranslationX]. For example, 100 with dx 30 gives 70. It also
     * marks dx as consumed when the gesture is on a child whose content does not fit.
     */
    private final void onNestedPreScrollHorizontal(View view, int i2, int i3, int[] iArr) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(i2), Integer.valueOf(i3), iArr}, this, changeQuickRedirect, false, 20869).isSupported) {
            return;
        }
        float translationX = getTranslationX();
        if (translationX > 0.0f) {
            float f2 = translationX - ((float) i2);
            if (f2 < ((float) 0)) {
                f2 = 0.0f;
            }
            float f3 = this.maxTranslationX;
            setTranslationX(f2 > f3 ? f3 : f2);
            if (getMTouchScrollingChild() && !this.childContentFits) {
                iArr[0] = iArr[0] + i2;
                return;
            }
            return;
        }
        // At fully shown, only a negative dx can start hiding the sheet. That happens when the
        // touch is off the child, or on a following child already at offset 0; for example, dx -20
        // moves 0 to 20. A negative translation matches neither branch, so nothing moves.
        if (translationX == 0.0f) {
            int computeHorizontalScrollOffset = view instanceof ScrollingView ? ((ScrollingView) view).computeHorizontalScrollOffset() : 0;
            if ((getMTouchScrollingChild() && this.followChildScrolling) || !getMTouchScrollingChild()) {
                if (i2 < 0 && (computeHorizontalScrollOffset == 0 || !getMTouchScrollingChild())) {
                    float f4 = translationX - ((float) i2);
                    float f5 = this.maxTranslationX;
                    setTranslationX(f4 > f5 ? f5 : f4);
                }
            }
        }
    }

    public final void setScrollableContainer(ScrollableHelper.ScrollableContainer container) {
        this.scrollableContainer = container;
    }

    /**
     * Vertical version of the same rule using dy and consumed[1]. For example, translationY 300
     * with dy 50 gives 250, clamped to [0, maxTranslationY].
     */
    private final void onNestedPreScrollVertical(View view, int i2, int i3, int[] iArr) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(i2), Integer.valueOf(i3), iArr}, this, changeQuickRedirect, false, 20870).isSupported) {
            return;
        }
        float translationY = getTranslationY();
        String str = "onNestedPreScrollVertical dy" + i3 + "   ty" + translationY;
        if (translationY > 0.0f) {
            float f2 = translationY - ((float) i3);
            if (f2 < ((float) 0)) {
                f2 = 0.0f;
            }
            float f3 = this.maxTranslationY;
            setTranslationY(f2 > f3 ? f3 : f2);
            if (getMTouchScrollingChild() && !this.childContentFits) {
                iArr[1] = iArr[1] + i3;
                return;
            }
            return;
        }
        if (translationY == 0.0f) {
            int computeVerticalScrollOffset = view instanceof ScrollingView ? ((ScrollingView) view).computeVerticalScrollOffset() : 0;
            String str2 = "onNestedPreScrollVertical offsetY" + computeVerticalScrollOffset + "  dy" + i3 + "  mTouchScrollingChild" + getMTouchScrollingChild();
            // Stops here when the touch is on a child that does not follow scrolling, or when dy
            // is not negative; only a downward drag can start hiding from fully shown.
            if (((!getMTouchScrollingChild() || !this.followChildScrolling) && getMTouchScrollingChild()) || i3 >= 0) {
                return;
            }
            // Moves only when the child is scrolled to its top, or the touch is not on the child
            // at all, so content scrolls back before the sheet follows.
            if (computeVerticalScrollOffset == 0 || !getMTouchScrollingChild()) {
                float f4 = translationY - ((float) i3);
                float f5 = this.maxTranslationY;
                setTranslationY(f4 > f5 ? f5 : f4);
            }
        }
    }

    public final void setNestedLayoutWidth(int i2) {
        this.nestedLayoutWidth = i2;
    }

    /**
     * The lazies capture this layout or its context, so no configuration or view lookup happens
     * until first use.
     */
    public BottomSheetNestedLayout(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        this.viewConfigurationLazy = LazyKt.lazy(new BottomSheetNestedLayout$ViewConfigurationFactory(context));
        this.touchSlopLazy = LazyKt.lazy(new TouchSlopProvider(this));
        this.minimumVelocityLazy = LazyKt.lazy(new MinimumVelocityProvider(this));
        this.maximumVelocityLazy = LazyKt.lazy(new MaximumVelocityProvider(this));
        this.velocityTrackerLazy = LazyKt.lazy(BottomSheetNestedLayout$VelocityTrackerFactory.INSTANCE);
        this.interpolatorLazy = LazyKt.lazy(BottomSheetNestedLayout$InterpolatorFactory.INSTANCE);
        this.openScroll = true;
        Boolean initialValue = false;
        // Starting both values at false matches the cleared state that resetTouchState restores.
        this.touchScrollingChild = new BottomSheetNestedLayout$ScrollableChildObserver(initialValue, initialValue, this);
        this.placeholderLazy = LazyKt.lazy(new PlaceholderProvider(this));
        this.recyclerViewLazy = LazyKt.lazy(new RecyclerViewProvider(this));
        this.showListener = new ShowAnimatorListener(this);
        this.hideListener = new HideAnimatorListener(this);
        // mIsFocus starts false, so this call really makes the layout focusable and requests
        // focus; BackKeyListener needs that focus to receive key events.
        setMIsFocus(true);
        setOnKeyListener(new BackKeyListener(this));
        this.whiteArea = findViewById(R.id.sheet_white_area);
    }

    public final void setOnScrollAnimationListener(OnScrollAnimationListener onScrollAnimationListener) {
        if (!PatchProxy.proxy(new Object[]{onScrollAnimationListener}, this, changeQuickRedirect, false, 20885).isSupported) {
            this.onScrollAnimationListener = onScrollAnimationListener;
        }
    }

    private final int getMTouchSlop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20849);
        // Returns the scaled touch slop in pixels that a drag must exceed along the orientation
        // axis before the sheet moves.
        return result.isSupported ? ((Integer) result.result).intValue() : ((Number) this.touchSlopLazy.getValue()).intValue();
    }

    private final ViewConfiguration getMViewConfiguration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20861);
        return (ViewConfiguration) (result.isSupported ? result.result : this.viewConfigurationLazy.getValue());
    }

    public final boolean getOpenScroll() {
        return this.openScroll;
    }

    public final void setOpenScroll(boolean z) {
        this.openScroll = z;
    }

    /**
     * Returns false for a null view or any view that is not VISIBLE. Otherwise it gets the view's
     * bounds relative to this layout and tests the event's local coordinates, truncated to int.
     */
    private final boolean isEventInView(View view, MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 20852);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // An empty pool returns null, so a new Rect is made; the finally block releases it into
        // the pool either way.
        Rect rect = rectPool.acquire();
        if (rect == null) {
            rect = new Rect();
        }
        ViewRectUtils.getViewRectInGroup(this, view, rect);
        try {
            return rect.contains((int) motionEvent.getX(), (int) motionEvent.getY());
        } finally {
            rect.setEmpty();
            rectPool.release(rect);
        }
    }

    private final VelocityTracker getMVelocityTracker() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20898);
        return (VelocityTracker) (result.isSupported ? result.result : this.velocityTrackerLazy.getValue());
    }

    public final ScrollableHelper.ScrollableContainer getScrollableContainer() {
        return this.scrollableContainer;
    }

    public final View getPlaceHolderView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20864);
        // Forces the placeholder lazy, which also installs its outside-click listener.
        return result.isSupported ? (View) result.result : getMPlaceholder();
    }

    private final float getMMinimumVelocity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20846);
        return result.isSupported ? ((Float) result.result).floatValue() : ((Number) this.minimumVelocityLazy.getValue()).floatValue();
    }

    private final boolean isTouchInPlaceholder(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 20872);
        return result.isSupported ? (Boolean) result.result : isEventInView(getMPlaceholder(), motionEvent);
    }

    /**
     * The first call runs PlaceholderProvider, which requires a bottom_sheet_outside descendant;
     * onMeasure dereferences the result.
     */
    private final View getMPlaceholder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20850);
        return (View) (result.isSupported ? result.result : this.placeholderLazy.getValue());
    }

    private final RecyclerView getMRecyclerView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20848);
        return (RecyclerView) (result.isSupported ? result.result : this.recyclerViewLazy.getValue());
    }

    private final float getMMaximumVelocity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20874);
        return result.isSupported ? ((Float) result.result).floatValue() : ((Number) this.maximumVelocityLazy.getValue()).floatValue();
    }

    private final boolean getMTouchScrollingChild() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20856);
        return (Boolean) (result.isSupported ? result.result : this.touchScrollingChild.getValue(this, delegates[0]));
    }

    private final AccelerateDecelerateInterpolator getMInterpolator() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20865);
        return (AccelerateDecelerateInterpolator) (result.isSupported ? result.result : this.interpolatorLazy.getValue());
    }

    @Override
    public boolean onStartNestedScroll(View view, View view2, int i2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, view2, Integer.valueOf(i2)}, this, changeQuickRedirect, false, 20886);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Refusing here keeps the sheet out of nested scrolling, so onNestedPreScroll and
        // onStopNestedScroll are not called for that child.
        if (!this.openScroll) {
            return false;
        }
        if (!(view2 instanceof NestedScrollingChild)) {
            return false;
        }
        // Bit 2 is the vertical nested-scroll axis and bit 1 the horizontal one; only the axis
        // that matches the orientation is accepted.
        if ((!isHorizontal() && (i2 & 2) != 0) || (isHorizontal() && (i2 & 1) != 0)) {
            return true;
        }
        return false;
    }

    /**
     * Settles the sheet at the nearer end: it shows when twice the translation is below the
     * maximum, and hides otherwise. For example, with maxTranslationY 600, 250 gives 500 < 600 and
     * shows, while 320 hides. onTouchEvent also calls this on a slow release or cancel.
     */
    @Override
    public void onStopNestedScroll(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20889).isSupported) {
            if (isHorizontal()) {
                animateToVisible$default(this, getTranslationX() * ((float) 2) < this.maxTranslationX, false, !(getTranslationX() * ((float) 2) < this.maxTranslationX) ? "other_type" : "im_search_slide", 2, null);
            } else {
                animateToVisible$default(this, getTranslationY() * ((float) 2) < this.maxTranslationY, false, !(getTranslationX() * ((float) 2) < this.maxTranslationY) ? "other_type" : "im_search_slide", 2, null);
            }
        }
    }

    @Override
    public boolean onNestedFling(View view, float f2, float f3, boolean z) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, Float.valueOf(f2), Float.valueOf(f3), Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20880);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Never consumes the post-fling; the fling decision is made earlier in onNestedPreFling.
        return false;
    }

    @Override
    public void onNestedScrollAccepted(View view, View view2, int i2) {
        if (!PatchProxy.proxy(new Object[]{view, view2, Integer.valueOf(i2)}, this, changeQuickRedirect, false, 20859).isSupported) {
        }
    }

    @Override
    public void onNestedScroll(View view, int i2, int i3, int i4, int i5) {
        Object[] objArr = {view, Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5)};
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 20878).isSupported) {
        }
    }

    @Override
    public void onNestedPreScroll(View view, int i2, int i3, int[] iArr) {
        // Shared by child nested scrolls and by onTouchEvent's own drags; the scroll is ignored
        // entirely while openScroll is false.
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i2), Integer.valueOf(i3), iArr}, this, changeQuickRedirect, false, 20860).isSupported && this.openScroll) {
            if (isHorizontal()) {
                onNestedPreScrollHorizontal(view, i2, i3, iArr);
            } else {
                onNestedPreScrollVertical(view, i2, i3, iArr);
            }
        }
    }

    @Metadata
    public interface OnScrollAnimationListener {
        void onScrollEnd(boolean z, String str);

        void onScrollStart(boolean z, String str);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 20891);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!this.openScroll) {
            return super.dispatchTouchEvent(motionEvent);
        }
        // Only ACTION_DOWN updates the flag, so it describes the animation state at the start of
        // the current gesture.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.touchDownWhileAnimating = getMAnimating();
        }
        // A gesture that started during an animation is restarted as a fresh ACTION_DOWN once it ends.
        if (this.touchDownWhileAnimating && !getMAnimating() && motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE) {
            motionEvent.setAction(0);
            this.touchDownWhileAnimating = false;
        }
        // A GONE sheet reports the event as not handled, so the gesture goes to views behind it.
        if (getVisibility() == View.GONE) {
            return false;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Decides whether the sheet takes over a gesture from its children. While an animation runs it
     * takes every event. On ACTION_MOVE it takes over once the drag along the orientation axis
     * passes the slop and did not start on the scrolling child. For example, with slop 16, DOWN at
     * y 500 and MOVE at y 480 gives 20 > 16.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 20854);
        boolean z = true;
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!this.openScroll) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Reset runs before anything else on ACTION_DOWN, so flags from an earlier gesture
            // cannot leak into this one.
            resetTouchState();
            this.downX = motionEvent.getX();
            this.interceptDownX = this.downX;
            this.downY = motionEvent.getY();
            this.interceptDownY = this.downY;
            this.lastRawX = motionEvent.getRawX();
            this.lastRawY = motionEvent.getRawY();
            // The shared tracker is cleared and fed the DOWN, so the velocity computed on
            // ACTION_UP covers only this gesture.
            getMVelocityTracker().clear();
            getMVelocityTracker().addMovement(motionEvent);
            // The blank-area flag ends up true when the touch is in the placeholder or the white
            // area, and false otherwise.
            if (!isTouchInPlaceholder(motionEvent) && !isEventInView(getWhiteArea(), motionEvent)) {
                z = false;
            }
            this.touchInBlankArea = z;
            setMTouchScrollingChild(isTouchOnScrollingChild(motionEvent));
            String str = "mTouchScrollingChild mTouchScrollingChild " + getMTouchScrollingChild();
        }
        String str2 = "onInterceptTouchEvent mAnimating " + getMAnimating() + ' ' + this.showAnimating + "  " + this.hideAnimating;
        if (getMAnimating()) {
            return true;
        }
        if (getVisibility() != View.VISIBLE) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        // The per-gesture state is cleared before the action switch below, so UP and CANCEL fall
        // through to the default handling with fresh flags.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            resetTouchState();
        }
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            resetTouchState();
        }
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked == MotionEvent.ACTION_MOVE) {
                if (this.touchInBlankArea) {
                    String str3 = "onInterceptTouchEvent ACTION_MOVE " + this.touchInBlankArea;
                    return false;
                }
                float y = this.interceptDownY - motionEvent.getY();
                float x2 = this.interceptDownX - motionEvent.getX();
                // Once isDragging is set, later moves intercept without checking the slop again; a
                // touch on the scrolling child never intercepts here and leaves that child to
                // nested scrolling.
                if (!getMTouchScrollingChild() && (this.isDragging || Math.abs(isHorizontal() ? x2 : y) > ((float) getMTouchSlop()))) {
                    this.isDragging = true;
                    return true;
                }
            }
        } else if (this.touchInBlankArea) {
            String str4 = "onInterceptTouchEvent ACTION_DOWN " + this.touchInBlankArea;
            return false;
        }
        boolean onInterceptTouchEvent = super.onInterceptTouchEvent(motionEvent);
        String str5 = "onInterceptTouchEvent ACTION_MOVE  final " + onInterceptTouchEvent;
        return onInterceptTouchEvent;
    }

    /**
     * Acts only when the value changes, so repeated calls from the animator listeners do not
     * repeat focus requests.
     */
    private final void setMIsFocus(boolean z) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20855).isSupported) {
            if (this.mIsFocus ^ z) {
                setFocusable(z);
                setFocusableInTouchMode(z);
                if (z) {
                    requestFocus();
                } else {
                    clearFocus();
                }
                this.mIsFocus = z;
            }
        }
    }

    @Override
    public void setTranslationY(float f2) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(f2)}, this, changeQuickRedirect, false, 20863).isSupported) {
            super.setTranslationY(f2);
        }
    }

    private final void animateHorizontal(boolean z, boolean z2, String str) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0), (byte) (z2 ? 1 : 0), str}, this, changeQuickRedirect, false, 20893).isSupported) {
            // Horizontal show or hide: the target is 0 to show and maxTranslationX to hide.
            float f2 = 0.0f;
            float f3 = z ? 0.0f : this.maxTranslationX;
            // At the target already: if the visibility matches too there is nothing to do.
            // Otherwise the visibility is applied and, when requested, the translation jumps to
            // the far end so the animation has distance to travel.
            if (getTranslationX() == f3) {
                if (z && getVisibility() == View.VISIBLE) {
                    return;
                }
                if (!z && getVisibility() == View.GONE) {
                    return;
                }
                setVisibility(z ? View.VISIBLE : View.GONE);
                resetTouchState();
                if (z2) {
                    if (z) {
                        // Shows start from maxTranslationX or, before a positive measure, from
                        // nestedLayoutWidth. Hides start from 0.
                        f2 = this.maxTranslationX <= 0.0f ? (float) this.nestedLayoutWidth : this.maxTranslationX;
                    }
                    setTranslationX(f2);
                }
            }
            ObjectAnimator objectAnimator = this.animator;
            // Cancelling fires the old animation's listener onAnimationCancel, which clears its
            // animating flag and resets touch state before the new animation starts.
            if (objectAnimator != null && objectAnimator.isRunning()) {
                ObjectAnimator objectAnimator2 = this.animator;
                if (objectAnimator2 != null) {
                    objectAnimator2.cancel();
                }
            }
            // Starts from the current translation, so an interrupted drag or animation continues
            // smoothly from where it stands.
            this.animator = ObjectAnimator.ofFloat(this, TRANSLATION_X, getTranslationX(), f3);
            ObjectAnimator objectAnimator3 = this.animator;
            if (objectAnimator3 == null) {
                Intrinsics.throwNpe();
            }
            objectAnimator3.setDuration(companion.getDefaultDuration());
            ObjectAnimator objectAnimator4 = this.animator;
            if (objectAnimator4 == null) {
                Intrinsics.throwNpe();
            }
            objectAnimator4.setInterpolator(getMInterpolator());
            // The hide listener's reason is updated only for hides, while the show listener's
            // reason is updated on every call.
            if (!z) {
                this.hideListener.setReason(str);
            }
            this.showListener.setReason(str);
            ObjectAnimator objectAnimator5 = this.animator;
            if (objectAnimator5 == null) {
                Intrinsics.throwNpe();
            }
            // Listeners go onto a freshly built animator each time, so they never pile up on one
            // animator.
            objectAnimator5.addListener(z ? this.showListener : this.hideListener);
            ObjectAnimator objectAnimator6 = this.animator;
            if (objectAnimator6 == null) {
                Intrinsics.throwNpe();
            }
            objectAnimator6.start();
        }
    }

    /**
     * Vertical show or hide: the target is 0 to show and maxTranslationY to hide. For example,
     * show() while GONE at 0 with maxTranslationY 600 sets VISIBLE, jumps to 600 and animates 600
     * to 0.
     */
    private final void animateVertical(boolean z, boolean z2, String str) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0), (byte) (z2 ? 1 : 0), str}, this, changeQuickRedirect, false, 20879).isSupported) {
            float f2 = z ? 0.0f : this.maxTranslationY;
            String str2 = "visible" + z + "    toTranslationY:" + f2 + "  translationY:" + getTranslationY();
            if (getTranslationY() == f2) {
                // 8 is View.GONE and 0 is View.VISIBLE; this returns when the visibility already
                // matches the target.
                if ((!z ? 8 : 0) == getVisibility()) {
                    return;
                }
                setVisibility(z ? View.VISIBLE : View.GONE);
                resetTouchState();
                if (z2) {
                    float f3 = 0.0f;
                    if (z) {
                        // Uses maxTranslationY when it is positive; before a positive measure it
                        // uses childHeight, initially 768 dp, as the start offset.
                        float f4 = this.maxTranslationY;
                        if (f4 > 0.0f) {
                            f3 = f4;
                        } else {
                            f3 = (float) this.childHeight;
                        }
                    }
                    setTranslationY(f3);
                }
            }
            ObjectAnimator objectAnimator = this.animator;
            if (objectAnimator != null && objectAnimator.isRunning()) {
                ObjectAnimator objectAnimator2 = this.animator;
                if (objectAnimator2 != null) {
                    objectAnimator2.cancel();
                }
            }
            this.animator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, getTranslationY(), f2);
            ObjectAnimator objectAnimator3 = this.animator;
            if (objectAnimator3 == null) {
                Intrinsics.throwNpe();
            }
            objectAnimator3.setDuration(companion.getDefaultDuration());
            ObjectAnimator objectAnimator4 = this.animator;
            if (objectAnimator4 == null) {
                Intrinsics.throwNpe();
            }
            objectAnimator4.setInterpolator(getMInterpolator());
            if (!z) {
                this.hideListener.setReason(str);
            }
            this.showListener.setReason(str);
            ObjectAnimator objectAnimator5 = this.animator;
            if (objectAnimator5 == null) {
                Intrinsics.throwNpe();
            }
            objectAnimator5.addUpdateListener(BottomSheetNestedLayout$LogUpdateListener.INSTANCE);
            ObjectAnimator objectAnimator6 = this.animator;
            if (objectAnimator6 == null) {
                Intrinsics.throwNpe();
            }
            objectAnimator6.addListener(z ? this.showListener : this.hideListener);
            ObjectAnimator objectAnimator7 = this.animator;
            if (objectAnimator7 == null) {
                Intrinsics.throwNpe();
            }
            objectAnimator7.start();
        }
    }

    public BottomSheetNestedLayout(Context context, AttributeSet attributeSet, int i2, int i3, DefaultConstructorMarker marker) {
        // Default-argument bridge for the shorter constructors: mask bit 2 drops the attributes
        // and bit 4 uses style 0.
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i2);
    }

    @Override
    public void onMeasure(int i2, int i3) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i2), Integer.valueOf(i3)}, this, changeQuickRedirect, false, 20857).isSupported) {
            // Recomputes the hidden offsets after every measure, so a size change moves the hidden
            // position with it.
            super.onMeasure(i2, i3);
            if (isHorizontal()) {
                this.maxTranslationY = (float) getMeasuredHeight();
                this.maxTranslationX = ((float) getMeasuredWidth()) - ((float) getMPlaceholder().getMeasuredWidth());
                return;
            }
            // Vertical hidden offset is the measured height minus the placeholder height. For
            // example, 1600 - 400 = 1200. The horizontal offset is the full measured width.
            this.maxTranslationY = ((float) getMeasuredHeight()) - ((float) getMPlaceholder().getMeasuredHeight());
            this.maxTranslationX = (float) getMeasuredWidth();
        }
    }

    /**
     * Handles drags that this layout intercepted or that no child consumed. On the openScroll path
     * it returns true after the animation and white-area checks, so the layout keeps receiving the
     * rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 20868);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!this.openScroll) {
            return super.onTouchEvent(motionEvent);
        }
        if (getMAnimating()) {
            return true;
        }
        // Touches inside the white area get plain LinearLayout handling and never drag the sheet.
        if (isEventInView(getWhiteArea(), motionEvent)) {
            String str = "touch in mWhiteArea " + this.whiteArea;
            return super.onTouchEvent(motionEvent);
        }
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked != MotionEvent.ACTION_MOVE) {
                    if (actionMasked == MotionEvent.ACTION_CANCEL) {
                        onStopNestedScroll(this);
                        resetTouchState();
                    }
                } else {
                    String str2 = "onTouchEvent ACTION_MOVE " + motionEvent.getRawY();
                    // Drags that began on the scrolling child are left to nested scrolling, so
                    // they add nothing to the tracker or raw deltas here.
                    if (!getMTouchScrollingChild()) {
                        getMVelocityTracker().addMovement(motionEvent);
                        float x2 = this.downX - motionEvent.getX();
                        float y = this.downY - motionEvent.getY();
                        // The drag distance is measured from the DOWN point in view-local
                        // coordinates. Past the slop it goes to onNestedPreScroll with a scratch
                        // consumed array, since nothing reads what was consumed.
                        if (this.isDragging || Math.abs(isHorizontal() ? x2 : y) > ((float) getMTouchSlop())) {
                            this.isDragging = true;
                            onNestedPreScroll(getMScrollingChild(), (int) x2, (int) y, new int[]{0, 0});
                            // The pre-scroll listener is told true on every move of an active
                            // drag, not only on the first one.
                            Function1<? super Boolean, Unit> listener = this.preScrollChangeListener;
                            if (listener != null) {
                                listener.invoke(true);
                            }
                            if (!this.closeStartNotified) {
                                this.closeStartNotified = true;
                                Function0<Unit> function0 = this.notifyScrollCloseStartListener;
                                if (function0 != null) {
                                    function0.invoke();
                                }
                            }
                        }
                        // Raw deltas are kept for each move in this branch, including moves still
                        // inside the slop, so the last step is there when the finger lifts.
                        this.deltaRawX = motionEvent.getRawX() - this.lastRawX;
                        this.deltaRawY = motionEvent.getRawY() - this.lastRawY;
                        this.lastRawX = motionEvent.getRawX();
                        this.lastRawY = motionEvent.getRawY();
                        String str3 = "onTouchEvent mTouchScrollingChild  " + motionEvent.getRawY();
                    }
                }
            } else {
                VelocityTracker mVelocityTracker = getMVelocityTracker();
                // Computes velocity in pixels per second, capped at the configured maximum fling
                // velocity.
                mVelocityTracker.computeCurrentVelocity(1000, getMMaximumVelocity());
                // A slow release, or one during an animation, settles to the nearer end. A fast
                // release goes by the last raw step: negative shows with "other_type", otherwise
                // it hides with "im_search_slide".
                if (Math.abs(isHorizontal() ? mVelocityTracker.getXVelocity() : mVelocityTracker.getYVelocity()) <= getMMinimumVelocity() || getMAnimating()) {
                    onStopNestedScroll(this);
                } else {
                    boolean z = false;
                    if (isHorizontal() ? this.deltaRawX < 0.0f : this.deltaRawY < 0.0f) {
                        z = true;
                    }
                    animateToVisible$default(this, z, false, z ? "other_type" : "im_search_slide", 2, null);
                }
                resetTouchState();
            }
        } else {
            // A new gesture may notify the close-start listener again.
            this.closeStartNotified = false;
        }
        return true;
    }

    /**
     * Static helpers let the nested listener and provider classes reach this layout's private
     * members.
     */
    public static final ViewConfiguration accessViewConfiguration(BottomSheetNestedLayout bottomSheetNestedLayout) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bottomSheetNestedLayout}, null, changeQuickRedirect, true, 20895);
        if (result.isSupported) {
            return (ViewConfiguration) result.result;
        }
        return bottomSheetNestedLayout.getMViewConfiguration();
    }

    public static final RecyclerView accessScrollingChild(BottomSheetNestedLayout bottomSheetNestedLayout) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bottomSheetNestedLayout}, null, changeQuickRedirect, true, 20877);
        if (result.isSupported) {
            return (RecyclerView) result.result;
        }
        return bottomSheetNestedLayout.getMScrollingChild();
    }

    public static final void accessResetTouchState(BottomSheetNestedLayout bottomSheetNestedLayout) {
        if (!PatchProxy.proxy(new Object[]{bottomSheetNestedLayout}, null, changeQuickRedirect, true, 20873).isSupported) {
            bottomSheetNestedLayout.resetTouchState();
        }
    }

    public static final void accessSetMIsFocus(BottomSheetNestedLayout bottomSheetNestedLayout, boolean z) {
        if (!PatchProxy.proxy(new Object[]{bottomSheetNestedLayout, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 20896).isSupported) {
            bottomSheetNestedLayout.setMIsFocus(z);
        }
    }

    /**
     * Holds the animation duration lookup shared by all layouts through the static
     * durationProvider.
     */
    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public final long getDuration() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20823);
            return result.isSupported ? ((Long) result.result).longValue() : getDefaultDuration();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final long getDefaultDuration() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20824);
            return result.isSupported ? ((Long) result.result).longValue() : ((Number) BottomSheetNestedLayout.durationProvider.getValue()).longValue();
        }
    }

    /**
     * Lazily reads the scaled touch slop from the layout's cached ViewConfiguration.
     */
    @Metadata
    static final class TouchSlopProvider extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BottomSheetNestedLayout layout;

        TouchSlopProvider(BottomSheetNestedLayout layout) {
            super(0);
            this.layout = layout;
        }

        @Override
        public Object invoke() {
            return getTouchSlop();
        }

        public final int getTouchSlop() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20840);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return BottomSheetNestedLayout.accessViewConfiguration(layout).getScaledTouchSlop();
        }
    }

    /**
     * Lazily reads the scaled minimum fling velocity; releases at or below it settle rather than
     * fling.
     */
    @Metadata
    static final class MinimumVelocityProvider extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BottomSheetNestedLayout layout;

        MinimumVelocityProvider(BottomSheetNestedLayout layout) {
            super(0);
            this.layout = layout;
        }

        @Override
        public Object invoke() {
            return getMinimumVelocity();
        }

        public final float getMinimumVelocity() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20832);
            if (result.isSupported) {
                return (Float) result.result;
            }
            return BottomSheetNestedLayout.accessViewConfiguration(layout).getScaledMinimumFlingVelocity();
        }
    }

    /**
     * Lazily reads the scaled maximum fling velocity, which caps the tracker's computed velocity.
     */
    @Metadata
    static final class MaximumVelocityProvider extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BottomSheetNestedLayout layout;

        MaximumVelocityProvider(BottomSheetNestedLayout layout) {
            super(0);
            this.layout = layout;
        }

        @Override
        public Object invoke() {
            return getMaximumVelocity();
        }

        public final float getMaximumVelocity() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20831);
            if (result.isSupported) {
                return (Float) result.result;
            }
            return BottomSheetNestedLayout.accessViewConfiguration(layout).getScaledMaximumFlingVelocity();
        }
    }

    @Metadata
    static final class PlaceholderProvider extends Lambda<View> implements Function0<View> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BottomSheetNestedLayout layout;

        PlaceholderProvider(BottomSheetNestedLayout layout) {
            super(0);
            this.layout = layout;
        }

        @Override
        public final View invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20834);
            if (result.isSupported) {
                return (View) result.result;
            }
            // Requires a bottom_sheet_outside descendant; a click on it hides the sheet with
            // reason "click_outside".
            View findViewById = layout.findViewById(R.id.bottom_sheet_outside);
            findViewById.setOnClickListener(new OutsideClickListener(layout));
            return findViewById;
        }
    }

    @Metadata
    static final class OutsideClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BottomSheetNestedLayout layout;

        OutsideClickListener(BottomSheetNestedLayout layout) {
            this.layout = layout;
        }

        @Override
        public final void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20833).isSupported) {
                layout.hide("click_outside");
            }
        }
    }

    /**
     * Fallback scrolling child used when the scrollable container does not supply a RecyclerView.
     */
    @Metadata
    static final class RecyclerViewProvider extends Lambda<RecyclerView> implements Function0<RecyclerView> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BottomSheetNestedLayout layout;

        RecyclerViewProvider(BottomSheetNestedLayout layout) {
            super(0);
            this.layout = layout;
        }

        @Override
        public final RecyclerView invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20835);
            if (result.isSupported) {
                return (RecyclerView) result.result;
            }
            return (RecyclerView) layout.findViewById(R.id.content_recycler);
        }
    }

    /**
     * Shared listener for show animations. onAnimationStart runs while the translation still holds
     * its start value: a start at the hidden maximum makes isCollapsed false, so visibility and
     * scroll-start listeners fire, while a start from a partly shown sheet skips them.
     */
    @Metadata
    public static final class ShowAnimatorListener implements Animator.AnimatorListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final BottomSheetNestedLayout layout;
        public String reason = "other_type";

        ShowAnimatorListener(BottomSheetNestedLayout layout) {
            this.layout = layout;
        }

        public final void setReason(String str) {
            if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20837).isSupported) {
                this.reason = str;
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            // A cancelled show clears its flag and keeps focus but does not report onScrollEnd.
            if (!PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 20836).isSupported) {
                layout.showAnimating = false;
                BottomSheetNestedLayout.accessResetTouchState(layout);
                BottomSheetNestedLayout.accessSetMIsFocus(layout, true);
            }
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (!PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 20839).isSupported) {
                layout.showAnimating = false;
                BottomSheetNestedLayout.accessResetTouchState(layout);
                BottomSheetNestedLayout.accessSetMIsFocus(layout, true);
                OnScrollAnimationListener onScrollAnimationListener = layout.onScrollAnimationListener;
                if (onScrollAnimationListener != null) {
                    onScrollAnimationListener.onScrollEnd(true, this.reason);
                }
            }
        }

        @Override
        public void onAnimationStart(Animator animator) {
            if (!PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 20838).isSupported) {
                if (!layout.isCollapsed()) {
                    Function2<? super Boolean, ? super String, Unit> listener = layout.visibleChangedListener;
                    if (listener != null) {
                        listener.invoke(true, "other_type");
                    }
                    OnScrollAnimationListener onScrollAnimationListener = layout.onScrollAnimationListener;
                    if (onScrollAnimationListener != null) {
                        onScrollAnimationListener.onScrollStart(true, this.reason);
                    }
                }
                // Visibility is forced to VISIBLE after the check, so the check sees the
                // pre-animation state.
                layout.setVisibility(View.VISIBLE);
                layout.showAnimating = true;
            }
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }

    /**
     * Shared listener for hide animations; the end makes the sheet GONE and reports onScrollEnd
     * with the hide reason.
     */
    @Metadata
    public static final class HideAnimatorListener implements Animator.AnimatorListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final BottomSheetNestedLayout layout;
        public String reason = "other_type";

        HideAnimatorListener(BottomSheetNestedLayout layout) {
            this.layout = layout;
        }

        public final void setReason(String str) {
            if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20827).isSupported) {
                this.reason = str;
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            if (!PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 20826).isSupported) {
                layout.hideAnimating = false;
                BottomSheetNestedLayout.accessResetTouchState(layout);
                // A cancelled hide gives up focus but leaves the visibility unchanged.
                BottomSheetNestedLayout.accessSetMIsFocus(layout, false);
            }
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (!PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 20829).isSupported) {
                layout.hideAnimating = false;
                layout.setVisibility(View.GONE);
                BottomSheetNestedLayout.accessResetTouchState(layout);
                OnScrollAnimationListener onScrollAnimationListener = layout.onScrollAnimationListener;
                if (onScrollAnimationListener != null) {
                    onScrollAnimationListener.onScrollEnd(false, this.reason);
                }
            }
        }

        @Override
        public void onAnimationStart(Animator animator) {
            if (!PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 20828).isSupported) {
                // Notifies when a show is in progress, or when not already hiding and the
                // translation is at or below the hidden maximum; the hideAnimating flag is then
                // set.
                if (layout.showAnimating || !layout.hideAnimating && layout.getTranslationY() <= layout.maxTranslationY) {
                    Function2<? super Boolean, ? super String, Unit> listener = layout.visibleChangedListener;
                    if (listener != null) {
                        listener.invoke(false, this.reason);
                    }
                    OnScrollAnimationListener onScrollAnimationListener = layout.onScrollAnimationListener;
                    if (onScrollAnimationListener != null) {
                        onScrollAnimationListener.onScrollStart(false, this.reason);
                    }
                }
                layout.hideAnimating = true;
            }
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }

    /**
     * Lets the back key dismiss or redirect only while the sheet is shown or showing.
     */
    @Metadata
    static final class BackKeyListener implements View.OnKeyListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BottomSheetNestedLayout layout;

        BackKeyListener(BottomSheetNestedLayout layout) {
            this.layout = layout;
        }

        @Override
        public final boolean onKey(View view, int i2, KeyEvent keyEvent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, Integer.valueOf(i2), keyEvent}, this, changeQuickRedirect, false, 20822);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            String str = "setOnKeyListener  onback " + i2;
            // Key code 4 is KEYCODE_BACK. Only its ACTION_DOWN is handled, and only when
            // isCollapsed is true; everything else passes on.
            if (!layout.isCollapsed() || i2 != 4 || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            Function0<Unit> function0 = layout.onBackPressedListener;
            // Back is consumed even when no listener is set, so it does not reach other handlers
            // while the sheet is shown.
            if (function0 == null) {
                return true;
            }
            function0.invoke();
            return true;
        }
    }
}
