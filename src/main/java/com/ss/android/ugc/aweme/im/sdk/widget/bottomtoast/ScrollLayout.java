/*
 * Recognises a one-finger drag on this frame layout, decides whether it is horizontal or vertical,
 * and reports it to a ScrollListener as progress, release or fling. onInterceptTouchEvent watches
 * moves until handleTouchMove sees the finger pass the touch slop along a dominant axis, then
 * returns true so the gesture's later events reach onTouchEvent. onTouchEvent turns each move into
 * deltas from the last point and, on up or cancel, uses the VelocityTracker and the distance from
 * the down point to choose fling or release. Shared fields carry positions, the active pointer and
 * drag flags between these calls.
 */
package com.ss.android.ugc.aweme.im.sdk.widget.bottomtoast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ScrollLayout extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public int touchSlop;           // 系统默认滑动最小距离
    public int minFlingVelocity;    // 最小fling速度
    public int maxFlingVelocity;    // 最大fling速度
    /**
     * A release counts as a fling only when the finger ends farther than this from the down point.
     */
    public int minSwipeDistance;    // 滑动的最小触发距离

    public float downX;             // 按住的点
    public float downY;
    public float lastY;             // 上一次的点
    public float lastX;
    /**
     * Running sums of lastX - x and lastY - y, so they grow positive when the finger moves left or
     * up; zeroed after a drag ends.
     */
    public float totalDeltaY;       // 总的滑动距离
    public float totalDeltaX;

    public boolean isDragging;      // 是否拖动
    /**
     * Used to read velocity and to check the pointer is still in the event; INVALID_POINTER_ID
     * makes move handling skip the event.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID; // 当前手指ID
    /**
     * Obtained lazily when an event is first fed to it; resetTouchState recycles it and sets it to
     * null, so a later event obtains a fresh one.
     */
    public VelocityTracker velocityTracker;
    /**
     * Set by handleTouchMove when a drag starts and read by onTouchEvent to choose which axis to
     * report.
     */
    public int orientation;         // 当前滚动的方向
    /**
     * When false, a horizontal-dominant move lets the parent intercept instead of starting a drag,
     * and horizontal move and release handling is skipped.
     */
    public boolean horizontalEnabled = true; // 横向滚动开启
    public boolean isIntercepted;     // 是否拦截事件
    public boolean isTouchIntercepted;// 触摸的时候是否拦截
    public boolean canTouch = true;

    /**
     * Marks a drag as begun: sets isDragging and clears isTouchIntercepted and isLocked;
     * handleTouchMove calls it once the slop is crossed.
     */
    private void resetDragState() {
        isDragging = true;
        isTouchIntercepted = false;
        isLocked = false;
    }

    /**
     * 复位触摸状态
     */
    private void resetTouchState() {
        // Leaves the down, last and total positions, orientation and isLocked as they are; callers
        // that need the totals cleared do it themselves.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30684).isSupported) {
            return;
        }
        isTouchIntercepted = false;
        isDragging = false;
        isIntercepted = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 设置能够touch
     */
    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    /**
     * Dropping every child request means no child can stop this layout from intercepting, and the
     * requests are not passed on to ancestors; the parent is only addressed through
     * requestParentIntercept.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean b) {
        //NO-OP
    }

    /**
     * 初始化触摸事件参数
     */
    private void initTouchConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30678).isSupported) {
            return;
        }
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        float density = getContext().getResources().getDisplayMetrics().density;
        // Example: at density 3.0 this is 75 px; the slop and fling limits above already come
        // scaled from ViewConfiguration.
        minSwipeDistance = (int) (25 * density);
    }

    public interface ScrollListener {
        /**
         * Deltas are last minus current position, so positive values mean the finger moved up or
         * left; only the dragged axis carries non-zero values.
         */
        void onScrollProgress(int orientation, float deltaX, float deltaY, float totalDeltaX, float totalDeltaY);

        /**
         * Sent on release when the gesture does not qualify as a fling, with the accumulated total
         * for the dragged axis.
         */
        void onScrollRelease(int orientation, float totalDeltaX, float totalDeltaY);

        /**
         * forward is true when velocity and displacement both point up or left, false when both
         * point down or right.
         */
        void onFling(int orientation, boolean forward);
    }

    public ScrollListener scrollListener;

    /**
     * 设置滚动监听
     */
    public void setOnScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public interface TouchListener {
        void onTouchStateChanged(boolean touching);
    }

    public TouchListener touchListener;

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public boolean isLocked = false;

    public ScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchConfig();
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchConfig();
    }

    public ScrollLayout(Context context) {
        super(context);
        initTouchConfig();
    }

    /**
     * Set in dispatchTouchEvent, so it is true from ACTION_DOWN until ACTION_UP or ACTION_CANCEL
     * even when a child consumes the events.
     */
    public boolean isTouching;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 30676);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // super runs first so children and onTouchEvent see the event; its result is discarded and
        // true is returned, so the parent keeps delivering the gesture here.
        super.dispatchTouchEvent(ev);
        int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                if (touchListener != null) {
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isTouching = false;
                if (touchListener != null) {
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 30679);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        final int action = ev.getAction();
        // 抬起、取消或已被拦截时复位状态
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP
                || (action != MotionEvent.ACTION_DOWN && isIntercepted)) {
            // An up or cancel arriving here means no drag was claimed, since once this method
            // returns true the framework stops calling it for the gesture; the child keeps the
            // release.
            resetTouchState();
            return false;
        }
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // 获取当前按下手指
                activePointerId = ev.getPointerId(ev.getActionIndex());
                if (activePointerId != MotionEvent.INVALID_POINTER_ID) {
                    lastX = ev.getRawX();
                    downX = lastX;
                    lastY = ev.getRawY();
                    downY = lastY;
                    isDragging = false;
                    isIntercepted = false;
                    // Asks the parent not to intercept from the first event, so an ancestor cannot
                    // take the gesture before this layout decides whether it is a drag.
                    requestParentIntercept(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointerId != MotionEvent.INVALID_POINTER_ID) {
                    // handleTouchMove may set isDragging, in which case the return below
                    // intercepts this move and the following events go to onTouchEvent.
                    handleTouchMove(ev);
                }
                break;
            default:
                // Other actions, such as a second finger going down or up, let the parent
                // intercept again.
                requestParentIntercept(false);
        }
        // Movements are collected only until a drag starts; after that onTouchEvent feeds the
        // tracker itself.
        if (!isDragging) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(ev);
        }
        return isDragging || isTouchIntercepted;
    }

    /**
     * 申请事件拦截
     *
     * @param need true 防止父控件拦截
     *             false 父控件可以拦截
     */
    private void requestParentIntercept(boolean need) {
        if (PatchProxy.proxy(new Object[]{new Byte(need ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30682).isSupported) {
            return;
        }
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(need);
        }
    }

    /**
     * 超过最小滑动距离时开始拖动并确定方向
     */
    private void handleTouchMove(MotionEvent ev) {
        if (PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 30683).isSupported) {
            return;
        }
        int activePointerID = activePointerId;
        // findPointerIndex also clears activePointerId when the pointer is gone, so a stale id
        // stops later moves as well.
        int pointerIndex = findPointerIndex(ev, activePointerID);
        if (activePointerID == MotionEvent.INVALID_POINTER_ID
                || pointerIndex == -1) {
            return;
        }
        final float x = ev.getRawX();
        // Raw screen coordinates are used, so these distances do not change if the listener moves
        // or translates this view during the drag.
        final float dx = Math.abs(x - downX);
        final float y = ev.getRawY();
        final float dy = Math.abs(y - downY);
        // Distances run from the down point, so slow movement still adds up to the slop. Example:
        // slop 24, down at (100, 500), move to (110, 540) gives dx 10, dy 40, so a vertical drag
        // starts; with dx equal to dy neither branch runs.
        if (dx > touchSlop && dx > dy) {
            // 水平
            if (!horizontalEnabled) {
                requestParentIntercept(false);
                return;
            }
            // Moving the last point here makes the first progress delta start where the drag
            // began, so the distance covered before the slop is never reported.
            lastX = x;
            lastY = y;
            orientation = HORIZONTAL;
            resetDragState();
            requestParentIntercept(true);
        } else if (dy > touchSlop && dy > dx) {
            // 垂直
            resetDragState();
            lastX = x;
            lastY = y;
            orientation = VERTICAL;
            requestParentIntercept(true);
        }
    }

    /**
     * Returns -1 when the id is not in the event and then also resets activePointerId, which
     * callers check afterwards.
     */
    private int findPointerIndex(MotionEvent ev, int activePointerId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev, new Integer(activePointerId)}, this, changeQuickRedirect, false, 30681);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        int index = MotionEventCompat.findPointerIndex(ev, activePointerId);
        if (index == -1) {
            this.activePointerId = MotionEvent.INVALID_POINTER_ID;
        }
        return index;
    }

    private void updateActivePointer(MotionEvent ev) {
        if (PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 30677).isSupported) {
            return;
        }
        // Index of the lifted pointer; if it was active, tracking moves to index 1 when index 0
        // lifted, otherwise to index 0. Example: the active finger at index 2 lifts, so index 0
        // takes over.
        final int index = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int activePointerId = ev.getPointerId(index);
        if (activePointerId == this.activePointerId) {
            final int newIndex = (index == 0 ? 1 : 0);
            this.activePointerId = ev.getPointerId(newIndex);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 30680);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Every event is fed here, including those after the drag starts, so the release velocity
        // covers the whole drag.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child consumed the down, so the gesture starts directly on this
                // layout and the same start fields are recorded.
                activePointerId = event.getPointerId(event.getActionIndex());
                downY = event.getRawY();
                lastY = downY;
                downX = event.getRawX();
                lastX = downX;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A release lets the parent intercept again; the listener hears about it only when
                // a drag was in progress.
                requestParentIntercept(false);
                if (isDragging) {
                    VelocityTracker tracker = velocityTracker;
                    // Velocity in pixels per second, capped at maxFlingVelocity.
                    tracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    if (orientation == VERTICAL) {
                        final float yVelocity = tracker.getYVelocity(activePointerId);
                        final int activePointerIndex = findPointerIndex(event, activePointerId);
                        // If the active pointer has left the event, neither fling nor release is
                        // sent, but the state below is still cleared.
                        if (activePointerIndex != -1) {
                            final int swipeDistance = (int) (event.getRawY() - downY);
                            // A fling needs distance beyond minSwipeDistance and speed beyond
                            // minFlingVelocity, both pointing the same way. Example: density 3,
                            // down at y 800, up at y 600: swipeDistance -200 exceeds 75 px, and
                            // velocity -2000 px/s gives onFling(VERTICAL, true).
                            if (Math.abs(swipeDistance) > minSwipeDistance && Math.abs((int) yVelocity) > minFlingVelocity) {
                                if (yVelocity > 0 && swipeDistance > 0) {
                                    // 判断上拉还是下拉
                                    if (scrollListener != null) {
                                        scrollListener.onFling(orientation, false);
                                    }
                                } else if (yVelocity < 0 && swipeDistance < 0) {
                                    // 判断上拉还是下拉
                                    if (scrollListener != null) {
                                        scrollListener.onFling(orientation, true);
                                    }
                                } else if (scrollListener != null) {
                                    // Mismatched directions fall back to a release; totalDeltaY
                                    // has the opposite sign to swipeDistance, positive for an
                                    // upward drag.
                                    scrollListener.onScrollRelease(orientation, 0, totalDeltaY);
                                }
                            } else if (scrollListener != null) {
                                scrollListener.onScrollRelease(orientation, 0, totalDeltaY);
                            }
                        }
                    } else if (horizontalEnabled) {
                        int xVelocity = (int) tracker.getXVelocity(activePointerId);
                        int activePointerIndex = findPointerIndex(event, activePointerId);
                        if (activePointerIndex != -1) {
                            int swipeDistance = (int) (event.getRawX() - downX);
                            if (Math.abs(swipeDistance) > minSwipeDistance && Math.abs(xVelocity) > minFlingVelocity) {
                                if (xVelocity > 0 && swipeDistance > 0) {
                                    // 判断右滑还是左滑
                                    if (scrollListener != null) {
                                        scrollListener.onFling(orientation, false);
                                    }
                                } else if (xVelocity < 0 && swipeDistance < 0) {
                                    // 判断右滑还是左滑
                                    if (scrollListener != null) {
                                        scrollListener.onFling(orientation, true);
                                    }
                                } else if (scrollListener != null) {
                                    scrollListener.onScrollRelease(orientation, totalDeltaX, 0);
                                }
                            } else if (scrollListener != null) {
                                scrollListener.onScrollRelease(orientation, totalDeltaX, 0);
                            }
                        }
                    }
                    // Totals are cleared here because resetTouchState leaves them, and
                    // resetTouchState then recycles the tracker.
                    totalDeltaX = totalDeltaY = 0;
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    resetTouchState();
                }
                // A cancel returns false, while an up falls through to return true.
                if (action == MotionEvent.ACTION_CANCEL) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // A drag can also start here when this layout took the gesture from the down; that
                // first dragging move then reports a zero delta because handleTouchMove has just
                // set the last point.
                if (!isDragging) {
                    handleTouchMove(event);
                    if (isIntercepted) {
                        return false;
                    }
                }
                if (isDragging) {
                    requestParentIntercept(true);
                    // Called for its side effect: if the active pointer left the event,
                    // activePointerId becomes invalid and the move is consumed without a report.
                    findPointerIndex(event, activePointerId);
                    if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                        return true;
                    }
                    if (orientation == VERTICAL) {
                        final float y = event.getRawY();
                        // Example: lastY 600 and y 590 give dy 10, an upward step that is added to
                        // totalDeltaY.
                        final float dy = lastY - y;
                        lastY = y;
                        totalDeltaY += dy;
                        if (scrollListener != null) {
                            scrollListener.onScrollProgress(orientation, 0, dy, 0, totalDeltaY);
                        }
                    } else if (horizontalEnabled) {
                        final float x = event.getRawX();
                        final float dx = lastX - x;
                        lastX = x;
                        totalDeltaX += dx;
                        if (scrollListener != null) {
                            scrollListener.onScrollProgress(orientation, dx, 0, totalDeltaX, 0);
                        }
                    } else {
                        // Reached only when horizontalEnabled was turned off after a horizontal
                        // drag started, so that drag is no longer reported.
                        return false;
                    }
                } else {
                    return false;
                }
            }
            break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                requestParentIntercept(true);
                final int actionIndex = event.getActionIndex();
                lastY = event.getRawY();
                lastX = event.getRawX();
                // The new finger becomes the active pointer, and the last point is reset so the
                // next delta does not jump.
                activePointerId = MotionEventCompat.getPointerId(event, actionIndex);
            }
            break;
            case MotionEvent.ACTION_POINTER_UP: {
                requestParentIntercept(false);
                // Moves tracking to a remaining finger if the lifted one was active, then resets
                // the last point so the next delta starts from here.
                updateActivePointer(event);
                if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                    return true;
                }
                lastY = event.getRawY();
                lastX = event.getRawX();
            }
            break;
            default:
                // Any other action lets the parent intercept.
                requestParentIntercept(false);
                break;
        }
        return true;
    }
}
