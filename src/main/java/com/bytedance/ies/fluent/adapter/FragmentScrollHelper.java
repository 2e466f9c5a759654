/*
 * Turns a RecyclerView into a pager of fragment pages: the constructor installs a
 * LinearLayoutManager whose orientation follows pagerConfig.behavior, a FragmentPagerSnapHelper,
 * and scroll, layout-change and lifecycle listeners. Scroll events become the
 * ViewPager.OnPageChangeListener callbacks of pagerConfig, worked out from the shared fields
 * pageSize, scrollOffset and currentPosition. When scrolling goes idle, a layout changes or the
 * host lifecycle moves, updateFragmentMaxLifecycle reads each page's fragment from a view tag and
 * lets only the snapped one reach RESUMED. release undoes the three registrations the constructor
 * makes.
 */
package com.bytedance.ies.fluent.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ss.android.ugc.sicily.R;

/**
 ** page信息:
 ** [0,offscreenSize), [1,1+offscreenSize) ... [p, p+offscreenSize)
 ** 触发移动:
 ** [d, d+offscreenSize) ... p(实际滑动offset = pageSize)
 ** [d-1, d-1+offsetscreenSize)...(实际滑动offset=(d-1)/pageSize * offset)
 ** 取index = offset < pageSize ? d-1 : d;即start_position
 **/
public final class FragmentScrollHelper {
    public final String tag = "FluentFragmentManager";
    public final RecyclerView recyclerView;
    public final FragmentPagerConfig pagerConfig;
    public final FragmentManager fragmentManager;
    public final Lifecycle lifecycle;
    public final androidx.recyclerview.widget.PagerSnapHelper snapHelper;
    /**
     * Scroll distance along the paging axis, kept one page ahead so that pageSize means "exactly
     * on currentPosition". It is reset to pageSize when scrolling goes idle or lands on a page
     * boundary.
     */
    public int scrollOffset;
    /**
     * The page extent minus padding, set only in calculateExtraLayoutSpace. It stays 0 until the
     * first layout, and onScrolled reports nothing until then.
     */
    public int pageSize;
    /**
     * Starts at -1, so the first settled page differs from it and is reported through
     * onPageSelected.
     */
    public int currentPosition;
    public final LinearLayoutManager layoutManager;
    public RecyclerView.OnScrollListener scrollListener;
    public final androidx.lifecycle.LifecycleEventObserver lifecycleObserver;
    public final View.OnLayoutChangeListener layoutChangeListener;

    private final void logMessage(String message) {
    }

    private final boolean isStateSaved() {
        return fragmentManager.isStateSaved();
    }

    public final void release() {
        RecyclerView.OnScrollListener listener = this.scrollListener;
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
        }
        recyclerView.removeOnLayoutChangeListener(layoutChangeListener);
        lifecycle.removeObserver(lifecycleObserver);
    }

    /**
     * Caps every attached page fragment at STARTED and lets only the snapped page reach RESUMED.
     */
    public final void updateFragmentMaxLifecycle(boolean animated, String reason) {
        logMessage("begin updateFragmentMaxLifecycle: " + reason);
        // Scroll state 0 is SCROLL_STATE_IDLE. During a drag or a settle nothing changes, and the
        // idle callback calls this method again.
        if (recyclerView.getScrollState() != 0) {
            return;
        }
        // Committing after the FragmentManager has saved its state throws, so the update waits for
        // the next trigger.
        if (isStateSaved()) {
            return;
        }
        if (recyclerView.getChildCount() <= 0) {
            return;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        // Every caller in this class passes false, so the method stops here once the snapped
        // page's fragment is RESUMED.
        if (!animated && isFragmentResumed(snapView)) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int childCount = recyclerView.getChildCount();
        Fragment primaryFragment = null;
        for (int i = 0; i < childCount; i++) {
            View child = ViewGroupKt.get(recyclerView, i);
            // the page's fragment is stored as a view tag
            Object tag = child.getTag(R.id.fluent_item_fragment_tag);
            if (tag instanceof Fragment) {
                Fragment fragment = (Fragment) tag;
                // setMaxLifecycle needs a fragment that has been added to this manager, so a
                // fragment that is not added is only logged and left out of the transaction.
                if (!fragment.isAdded()) {
                    logMessage("not added:  " + fragment);
                } else if (!child.equals(snapView)) {
                    transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                    fragment.setMenuVisibility(false);
                } else {
                    fragment.setMenuVisibility(true);
                    primaryFragment = fragment;
                }
            }
        }
        // RESUMED is applied after the loop, so only the fragment on the snap view may resume
        // while every other added page is held at STARTED.
        if (primaryFragment != null) {
            transaction.setMaxLifecycle(primaryFragment, Lifecycle.State.RESUMED);
        }
        // commitNow applies the caps before this method returns, and it is skipped when the loop
        // queued no operation.
        if (!transaction.isEmpty()) {
            logMessage("start updateFragmentMaxLifecycle: " + reason);
            transaction.commitNow();
        }
    }

    /**
     * Reports the snapped page only when its position is non-negative and differs from
     * currentPosition. Views without an item tag are ignored.
     */
    private final void updateCurrentPosition() {
        View snapView = this.snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        if (snapView.getTag(R.id.fluent_item_object) != null) {
            int position = layoutManager.getPosition(snapView);
            if (position >= 0 && currentPosition != position) {
                currentPosition = position;
                ViewPager.OnPageChangeListener listener = pagerConfig.pageChangeListener;
                if (listener != null) {
                    listener.onPageSelected(currentPosition);
                }
            }
        }
    }

    private final boolean isFragmentResumed(View view) {
        Object tag = view.getTag(R.id.fluent_item_fragment_tag);
        Lifecycle.State state = null;
        if (tag instanceof Fragment) {
            Lifecycle fragmentLifecycle = ((Fragment) tag).getLifecycle();
            if (fragmentLifecycle != null) {
                state = fragmentLifecycle.getCurrentState();
            }
        }
        return state == Lifecycle.State.RESUMED;
    }

    public FragmentScrollHelper(RecyclerView recyclerView, FragmentPagerConfig pagerConfig) {
        this.recyclerView = recyclerView;
        this.pagerConfig = pagerConfig;
        fragmentManager = pagerConfig.fragmentManager;
        lifecycle = pagerConfig.lifecycle;
        snapHelper = new FragmentPagerSnapHelper();
        currentPosition = -1;
        // Runs on each lifecycle event of the host, so the caps are reapplied whenever the host
        // changes state.
        lifecycleObserver = (owner, event) -> updateFragmentMaxLifecycle(false, "lifecycleObserver");
        layoutChangeListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            updateFragmentMaxLifecycle(false, "onLayoutChange");
            // The position is reported only when no scroll is running; during a scroll, the idle
            // callback reports it instead.
            if (this.recyclerView.getScrollState() == 0) {
                updateCurrentPosition();
            }
        };
        snapHelper.attachToRecyclerView(this.recyclerView);
        Context context = this.recyclerView.getContext();
        layoutManager = new LinearLayoutManager(context) {
            @Override
            public void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
                FragmentScrollHelper helper = FragmentScrollHelper.this;
                int size;
                int paddingEnd;
                // Behavior 0 gives a horizontal orientation (see setOrientation below), so the
                // page size comes from the width; any other value uses the height.
                if (helper.pagerConfig.behavior == 0) {
                    size = helper.recyclerView.getWidth() - helper.recyclerView.getPaddingLeft();
                    paddingEnd = helper.recyclerView.getPaddingRight();
                } else {
                    size = helper.recyclerView.getHeight() - helper.recyclerView.getPaddingTop();
                    paddingEnd = helper.recyclerView.getPaddingBottom();
                }
                // Example: a width of 1080 with left and right padding of 40 gives 1000. With
                // offscreenPageLimit 1, that adds 1000 pixels of layout space before the visible
                // page and 1000 after it.
                helper.pageSize = size - paddingEnd;
                // keep the offscreen pages laid out on both sides
                extraLayoutSpace[0] = helper.pageSize * helper.pagerConfig.offscreenPageLimit;
                extraLayoutSpace[1] = helper.pageSize * helper.pagerConfig.offscreenPageLimit;
            }

            @Override
            public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
                    boolean immediate, boolean focusedChildVisible) {
                // Returning false stops the RecyclerView from scrolling by itself when a child
                // asks to be brought on screen, so focus changes cannot move the pager off its
                // page.
                return false;
            }
        };
        layoutManager.setOrientation(pagerConfig.behavior == 0 ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);
        // The value 1 selects RecyclerView's paging touch slop, which comes from
        // ViewConfiguration's paging value rather than the default slop.
        this.recyclerView.setScrollingTouchSlop(1);
        lifecycle.addObserver(lifecycleObserver);
        this.recyclerView.addOnLayoutChangeListener(layoutChangeListener);
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                FragmentScrollHelper helper = FragmentScrollHelper.this;
                ViewPager.OnPageChangeListener listener = helper.pagerConfig.pageChangeListener;
                if (listener != null) {
                    listener.onPageScrollStateChanged(newState);
                }
                if (newState == 0) {
                    // Once settled, the next drag is measured from the current page again. The
                    // position reported below skips the item-tag check that updateCurrentPosition
                    // makes.
                    helper.scrollOffset = helper.pageSize;
                    helper.updateFragmentMaxLifecycle(false, "ScrollState");
                    View snapView = helper.snapHelper.findSnapView(helper.layoutManager);
                    if (snapView == null) {
                        return;
                    }
                    int position = helper.layoutManager.getPosition(snapView);
                    if (position != helper.currentPosition) {
                        helper.currentPosition = position;
                        ViewPager.OnPageChangeListener selectedListener = helper.pagerConfig.pageChangeListener;
                        if (selectedListener != null) {
                            selectedListener.onPageSelected(helper.currentPosition);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                FragmentScrollHelper helper = FragmentScrollHelper.this;
                if (helper.pageSize <= 0) {
                    return;
                }
                // A value of 0 means no settle has set the offset yet, so it starts one page
                // ahead.
                if (helper.scrollOffset == 0) {
                    helper.scrollOffset = helper.pageSize;
                }
                if (helper.pagerConfig.behavior == 0) {
                    helper.scrollOffset += dx;
                } else {
                    helper.scrollOffset += dy;
                }
                // A whole number of pages, including 0, means the pager sits exactly on a page, so
                // the offset is reset and no onPageScrolled is sent.
                if (helper.scrollOffset % helper.pageSize == 0) {
                    helper.scrollOffset = helper.pageSize;
                    return;
                }
                // Example with pageSize 1000 and currentPosition 3: dragging forward by 300 gives
                // an offset of 1300, which reports page 3 at 0.3 and 300 px. Dragging back by 300
                // gives 700, which reports page 2 at 0.7 and 700 px, so the reported page is the
                // first page on screen.
                int position = helper.scrollOffset >= helper.pageSize ? helper.currentPosition : helper.currentPosition - 1;
                int offsetPixels = helper.scrollOffset % helper.pageSize;
                ViewPager.OnPageChangeListener listener = helper.pagerConfig.pageChangeListener;
                if (listener != null) {
                    listener.onPageScrolled(position, offsetPixels * 1.0F / helper.pageSize, offsetPixels);
                }
            }
        };
        RecyclerView.OnScrollListener listener = this.scrollListener;
        if (listener != null) {
            this.recyclerView.addOnScrollListener(listener);
        }
    }
}
