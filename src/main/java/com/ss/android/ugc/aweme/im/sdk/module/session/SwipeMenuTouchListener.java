/*
 * Handles the left swipe that reveals a menu behind each RecyclerView row. On a down event,
 * onInterceptTouchEvent picks the row under the finger, measures its visible menu items and closes
 * any other open rows. It claims the gesture once a fast, mostly horizontal move passes the touch
 * slop inside that row. onTouchEvent then follows the finger, scrolling the content and each menu
 * item in proportion, and on release animates the row fully open or shut through animateSlide and
 * MenuScrollListener. Open rows, running animators and saved ratios live in the shared
 * ItemAnimationManager, while animatingViews keeps a row that is mid-animation from starting a new
 * swipe.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.module.session.adapter.SessionViewHolder;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import androidx.coordinatorlayout.widget.ViewGroupUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 列表条目左滑展开菜单的触摸处理
 * ---------
 * |           |----|
 * |content|menu  |
 * |           |----|
 * ---------
 */
public final class SwipeMenuTouchListener implements RecyclerView.OnItemTouchListener {
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every instance and holding up to 12 Rects, so hitTest can reuse them instead of
     * allocating one on each move.
     */
    public static final Pools.SynchronizedPool<Rect> rectPool = new Pools.SynchronizedPool<>(12);
    /**
     * Row under the last down event, with its menu and content children; slideView is null when
     * the touch missed every row.
     */
    public ViewGroup menuView;
    public ViewGroup slideView;
    public View contentView;
    /**
     * One entry per visible menu item, left to right, giving the fraction of the swipe offset that
     * item scrolls by.
     */
    public LinkedList<Float> ratios = new LinkedList<>();
    /**
     * Starting point of the gesture; every move offset is measured from downX, not from the
     * previous move.
     */
    public int downX;
    public int downY;
    public int lastX;
    /**
     * Set when the gesture is claimed, and cleared by openMenu, closeMenu or the end of a slide
     * animation.
     */
    public boolean sliding;
    /**
     * Set on a down event that found no swipeable row, so later moves are not intercepted until
     * the next down event.
     */
    public boolean ignoreTouch;
    public VelocityTracker velocityTracker;
    /**
     * Sum of the widths of the visible menu items, and the scroll at which a row counts as fully
     * open.
     */
    public int menuWidth;
    /**
     * Rows whose slide animation has started but not ended; touches on them are ignored.
     */
    public final List<View> animatingViews = new LinkedList<>();
    /**
     * Whether the touched row was already open, which decides if move offsets count from the open
     * or the closed position.
     */
    public boolean wasOpen;

    /**
     * 侧滑回弹动画，scroll 为内容视图滑动的目标位置
     *
     * @param v 列表条目
     */
    public final void animateSlide(View v, int scroll) {
        // As in every method here, a patch proxy that reports the call as supported replaces the
        // body entirely.
        if (PatchProxy.proxy(new Object[]{v, new Integer(scroll)}, this, patchRedirect, false, 22391).isSupported) {
            return;
        }
        int start;
        LinkedList<Float> ratios;
        View contentView;
        ViewGroup menuView;
        if ((v) != null) {
            contentView = v.findViewById(R.id.content);
            menuView = (ViewGroup) v.findViewById(R.id.menu);
        } else {
            contentView = null;
            menuView = null;
        }
        // Ratios are rebuilt from v's own menu rather than taken from the field, because v can be
        // another open row being closed.
        ratios = computeRatios(v);
        String message = "startAnimation mMenuView: " + menuView;
        if (contentView != null && menuView != null) {
            start = contentView.getScrollX();
            int end = scroll;
            // The animator only supplies a 0 to 1 fraction; its duration scales with the distance,
            // e.g. 100 px of travel runs for 70 ms.
            ValueAnimator animator = ValueAnimator.ofInt(0, 1).setDuration((long) (Math.abs(end - start) * 0.7));
            // Registering the animator lets a later down event stop it through cancelAnimations.
            slideManager.animators.add(animator);
            animator.addUpdateListener(new MenuScrollListener(animator, contentView, start, end, menuView, ratios));
            animator.addListener(new Animator.AnimatorListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onAnimationCancel(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 22383).isSupported) {
                        return;
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 22386).isSupported) {
                        return;
                    }
                    // The row is recorded as open only when it slid to a non-zero target, so
                    // closing it removes it from the open set.
                    if (scroll != 0) {
                        slideManager.animatedViews.add(v);
                    } else {
                        slideManager.animatedViews.remove(v);
                    }
                    animatingViews.remove(v);
                    // Clearing animatingViews and sliding here lets the row be swiped again.
                    sliding = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 22385).isSupported) {
                        return;
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 22384).isSupported) {
                        return;
                    }
                    // Marking the row as animating makes onInterceptTouchEvent skip it, and it
                    // stays out of the open set until the end callback decides.
                    animatingViews.add(v);
                    slideManager.animatedViews.remove(v);
                }
            });
            animator.start();
        }

    }

    /**
     * Measures the menu in two passes: first the total width of the visible items, then, walking
     * from the right, each item's width summed with those to its right divided by that total. With
     * visible items 60 and 40 wide, the ratios come out as 1.0 and 0.4, so the leftmost item moves
     * the full offset.
     */
    private final LinkedList<Float> computeRatios(View v) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22393);
        if (proxy.isSupported) {
            return (LinkedList<java.lang.Float>) proxy.result;
        }
        LinkedList<Float> ratios = new LinkedList<>();
        ViewGroup menuView = null;
        if ((v) != null) {
            View findViewById = v.findViewById(R.id.menu);
            menuView = (ViewGroup) findViewById;
        }
        int contentWidth = 0;
        int childCount = menuView.getChildCount();
        for (int index = 0; index < childCount; index++) {
            if (menuView.getChildAt(index).getVisibility() == View.VISIBLE) {
                View getChildAt = menuView.getChildAt(index);
                View menuItem = ((ViewGroup) getChildAt).getChildAt(0);
                contentWidth += menuItem.getWidth();
            }
        }
        int i2 = 0;
        for (int size = menuView.getChildCount() - 1; size >= 0; size--) {
            if (menuView.getChildAt(size).getVisibility() == View.VISIBLE) {
                View getChildAt = menuView.getChildAt(size);
                View menuItem = ((ViewGroup) getChildAt).getChildAt(0);
                i2 += menuItem.getWidth();
                ratios.addFirst((float) i2 / contentWidth);
            }
        }
        // A copy of the ratios is stored against the row in the manager's savedAlphas map.
        slideManager.savedAlphas.put((ViewGroup) v, kotlin.collections.CollectionsKt.toMutableList((Collection) ratios));
        return ratios;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recyclerView, motionEvent}, this, patchRedirect, false, 22397);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        } else if (!slideManager.animationsEnabled) {
            return false;
        } else {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            ViewGroup oldSlideView = this.slideView;
            // Every event, including the down event, feeds the tracker so velocity is known by the
            // first move.
            addVelocityMovement(motionEvent);
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.lastX = x;
                    this.downX = lastX;
                    this.downY = y;
                    // The row is found from the down position; later events keep using this row
                    // even if the finger leaves it.
                    this.slideView = (ViewGroup) this.recyclerView.findChildViewUnder((float) x, (float) y);
                    this.menuView = ((slideView) != null) ? (ViewGroup) slideView.findViewById(R.id.menu) : null;
                    this.contentView = ((slideView) != null) ? slideView.findViewById(R.id.content) : null;
                    // A row without both menu and content, or one still animating, cannot be
                    // swiped.
                    if (menuView != null && contentView != null && !animatingViews.contains(slideView)) {
                        this.ignoreTouch = false;
                        String message = "view = " + slideView.toString();
                        // Must run after menuView is set, since it measures that menu.
                        initMenuMetrics();
                        // Read before animations are cancelled, which can change the open set.
                        this.wasOpen = slideManager.animatedViews.contains(slideView);
                        slideManager.cancelAnimations();
                        slideManager.pruneAnimations();
                        Iterator<View> iterator = slideManager.animatedViews.iterator();
                        View other = null;
                        // Every other open row is animated shut, so at most the touched row stays
                        // open.
                        while (iterator.hasNext()) {
                            other = iterator.next();
                            if (other != slideView) {
                                animateSlide(other, 0);
                            }
                        }

                        // Returning false lets the down event still reach the row's children, for
                        // example for a plain tap.
                        return false;
                    }
                    this.ignoreTouch = true;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (animatingViews.contains(oldSlideView) || this.ignoreTouch) {
                        return false;
                    }
                    // Velocity is computed in pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = this.velocityTracker.getXVelocity();
                    float yVelocity = this.velocityTracker.getYVelocity();
                    // The move is claimed only when it is faster than 600 px/s horizontally, more
                    // horizontal than vertical in both speed and distance, and past the touch
                    // slop.
                    if (Math.abs(xVelocity) > 600 && Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(x - this.downX) >= this.touchSlop && Math.abs(x - this.downX) > Math.abs(y - this.downY)) {
                        RecyclerView parent = this.recyclerView;
                        ViewGroup newSlideView = this.slideView;
                        if (hitTest(parent, newSlideView, motionEvent)) {
                            this.sliding = true;
                            if (postEvents) {

                                EventBusUtils.postEvent(new SessionFlag(true));
                            }
                            // Stops the row's parent from taking the rest of the gesture.
                            this.slideView.getParent().requestDisallowInterceptTouchEvent(true);
                            // Returning true sends the remaining events of this gesture to
                            // onTouchEvent.
                            return true;
                        }
                    }
                    return false;
                case MotionEvent.ACTION_CANCEL:
                default:
                    // Up, cancel and other events end tracking here; the next down event obtains a
                    // new tracker.
                    recycleVelocityTracker();
                    return false;

            }
        }
    }

    /**
     * Called on release when the row is about to open, before the opening animation starts.
     */
    private final void notifyLeftSlide() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22394).isSupported) {
            return;
        }
        RecyclerView recyclerView2 = this.recyclerView;
        ViewGroup viewGroup = this.slideView;

        // Only a SessionViewHolder is told about the left swipe; other holder types are skipped.
        RecyclerView.ViewHolder holder = recyclerView2.getChildViewHolder((View) viewGroup);
        if (!(holder instanceof SessionViewHolder)) {
            holder = null;
        }
        SessionViewHolder sessionViewHolder = (SessionViewHolder) holder;
        if (sessionViewHolder != null) {
            sessionViewHolder.onSlideAction("slide_left");
        }
    }

    /**
     * Tests whether the event position lies inside child's bounds, mapped into parent's
     * coordinates; an invisible child never matches.
     */
    private final boolean hitTest(ViewGroup parent, View child, MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, child, event}, this, patchRedirect, false, 22392);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        } else if (child.getVisibility() != View.VISIBLE) {
            return false;
        } else {
            Rect rect = rectPool.acquire();
            // An empty pool yields null, so a fresh Rect is made, and it is offered to the pool
            // afterwards.
            if (rect == null) {
                rect = new Rect();
            }
            ViewGroupUtils.getDescendantRect(parent, child, rect);
            try {
                return rect.contains((int) event.getX(), (int) event.getY());
            } finally {
                rect.setEmpty();
                rectPool.release(rect);
            }
        }
    }


    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        if (PatchProxy.proxy(new Object[]{recyclerView, motionEvent}, this, patchRedirect, false, 22388).isSupported) {
            return;
        }
        // Events are ignored when the gesture started outside any row.
        if (slideView != null) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            addVelocityMovement(motionEvent);
            float v1;
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    String oldSlideId = "ACTION_UP slideView: " + this.slideView;
                    int scrollX = contentView.getScrollX();
                    this.velocityTracker.computeCurrentVelocity(1000);
                    // A leftward fling faster than 600 px/s, or a drag of at least half the menu,
                    // opens the row; e.g. with menuWidth 100, a scroll of 50 opens it.
                    if (this.velocityTracker.getXVelocity() < -600 || scrollX >= menuWidth / 2) {
                        notifyLeftSlide();
                        animateSlide(this.slideView, this.menuWidth);
                    } else {
                        animateSlide(this.slideView, 0);
                    }
                    recycleVelocityTracker();

                    /* 通知侧滑状态结束 */
                    if (postEvents) {
                        EventBusUtils.postEvent(new SessionFlag(false));
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    String moveMessage = "onTouchEvent, ACTION_MOVE slideView: " + this.slideView + " menuView: " + menuView;
                    // Positive when the finger has moved left of where it went down.
                    v1 = (float) (this.downX - x);
                    this.lastX = x;
                    int leftEdge;
                    if (wasOpen) {
                        // An open row dragged further left stays pinned fully open.
                        if (v1 > (float) 0) {
                            openMenu();
                        } else {
                            if (Math.abs(v1) <= menuWidth) {
                                // Measured back from the open position: with menuWidth 100 and the
                                // finger 30 px right of its start, v1 is -30 and the content
                                // scrolls to 70.
                                contentView.scrollTo((int) (v1 + (float) menuWidth), 0);
                                int childCount = menuView.getChildCount();
                                leftEdge = 0;
                                for (int idx = 0; idx < childCount; ++idx) {
                                    View nthMenuChild = menuView.getChildAt(idx);
                                    int nthVisibility = nthMenuChild.getVisibility();
                                    // A visibility of 0 is View.VISIBLE, so only visible items
                                    // take a ratio, in order.
                                    if (nthVisibility == 0) {
                                        float currentRatio = ratios.get(leftEdge).floatValue();
                                        nthMenuChild.scrollTo((int) (((float) menuWidth + v1) * currentRatio), 0);
                                        ++leftEdge;
                                    }
                                }
                            } else {
                                // Dragged right beyond the menu width, the row snaps shut.
                                closeMenu();
                            }
                        }
                    } else if (v1 < (float) 0) {
                        // A closed row dragged right stays pinned shut.
                        closeMenu();
                    } else {
                        if (Math.abs(v1) <= menuWidth) {
                            // The content follows the finger directly, e.g. 40 px left gives a
                            // scroll of 40.
                            contentView.scrollTo((int) v1, 0);
                            int childCount = menuView.getChildCount();
                            leftEdge = 0;
                            for (int idx = 0; idx < childCount; ++idx) {
                                View nthMenuChild = menuView.getChildAt(idx);
                                if (nthMenuChild.getVisibility() == View.VISIBLE) {
                                    float currentRatio = ratios.get(leftEdge).floatValue();
                                    // With a ratio of 0.4, that 40 px drag moves this item 16 px.
                                    nthMenuChild.scrollTo((int) (currentRatio * v1), 0);
                                    ++leftEdge;
                                }
                            }
                        } else {
                            // Dragging past the menu width pins the row fully open.
                            openMenu();
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                default:
                    // A cancelled gesture shuts the row at once, without animating.
                    closeMenu();
                    recycleVelocityTracker();

            }
        }
    }

    /**
     * Same two-pass measurement as computeRatios, but it fills the menuWidth and ratios fields for
     * the touched row, which the move handling and openMenu use.
     */
    private  final void initMenuMetrics() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22396).isSupported) {
            return;
        }
        this.menuWidth = 0;
        this.ratios = new LinkedList<>();
        int childCount = menuView.getChildCount();
        for (int index = 0; index < childCount; ++index) {
            if (menuView.getChildAt(index).getVisibility() == View.VISIBLE) {
                View getChild = menuView.getChildAt(index);
                View menuItem = ((ViewGroup) getChild).getChildAt(0);
                menuWidth += menuItem.getWidth();
            }
        }
        int leadingWidth = 0;
        for (int index = menuView.getChildCount() - 1; index >= 0; --index) {
            if (menuView.getChildAt(index).getVisibility() == View.VISIBLE) {
                View getChild = menuView.getChildAt(index);
                View menuItem = ((ViewGroup) getChild).getChildAt(0);
                leadingWidth += menuItem.getWidth();
                ratios.addFirst((float) leadingWidth / menuWidth);
            }
        }
        // Stores a copy of the new ratios against the touched row, as computeRatios does.
        slideManager.savedAlphas.put(slideView, kotlin.collections.CollectionsKt.toMutableList((Collection) ratios));

    }

    /**
     * The tracker is obtained lazily on the first event after a recycle.
     */
    private  final void addVelocityMovement(MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 22395).isSupported) {
            return;
        }
        if (this.velocityTracker ==null) {
            this.velocityTracker =  VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(event);
    }

    private final void recycleVelocityTracker() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22387).isSupported) {
            return;
        }
        // Recycling also nulls the field, so a second call does nothing.
        if (this.velocityTracker !=  null) {
            this.velocityTracker.clear();
            this.velocityTracker.recycle();
            this.velocityTracker =  null;
        }
    }

    /**
     * Jumps straight to the fully open layout and records the row as open, with no animation.
     */
    private void openMenu() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22389).isSupported) {
            return;
        }
        contentView.scrollTo(this.menuWidth, 0);
        slideManager.animatedViews.add(slideView);
        int childCount = menuView.getChildCount();
        int index = 0;
        for (int idx = 0; idx < childCount; ++idx) {
            float ratio;
            View child = menuView.getChildAt(idx);
            if (child.getVisibility() == View.VISIBLE) {
                ratio = ratios.get(index).floatValue();
                child.scrollTo((int) ((float) menuWidth * ratio), 0);
                ++index;
            }
        }

        sliding = false;
    }

    /**
     * Jumps straight back to the closed layout and drops the row from the open set.
     */
    private void closeMenu() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22390).isSupported) {
            return;
        }
        this.slideManager.animatedViews.remove(slideView);
        this.contentView.scrollTo(0, 0);
        int childCount = this.menuView.getChildCount();
        for (int idx = 0; idx < childCount; ++idx) {
            View getChild = this.menuView.getChildAt(idx);
            if (getChild.getVisibility() == View.VISIBLE) {
                getChild.scrollTo(0, 0);
            }
        }
        this.sliding =false;
    }

    /**
     * Empty holder with no members.
     */
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final RecyclerView recyclerView;
    public final ItemAnimationManager slideManager;
    public final Context context;
    public final boolean postEvents;
    public final int touchSlop;

    public SwipeMenuTouchListener(RecyclerView recyclerView, ItemAnimationManager slideManager, Context context, boolean postEvents) {
       this.recyclerView = recyclerView;
       this.slideManager = slideManager;
       this.context = context;
       this.postEvents = postEvents;
        // Touch slop comes from the system's scaled value for this context.
        touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
    }

    public SwipeMenuTouchListener(RecyclerView recyclerView, ItemAnimationManager slideManager, Context context, boolean postEvents, int defaultMask, DefaultConstructorMarker marker) {
        // A set bit 8 in defaultMask selects the default false for postEvents, otherwise the
        // passed value is used.
        this(recyclerView, slideManager, context, (defaultMask & 8) != 0 ? false : postEvents);
    }
}
