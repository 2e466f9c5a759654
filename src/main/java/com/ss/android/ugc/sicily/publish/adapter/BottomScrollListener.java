/*
 * Fires a load-more callback when the user drags upward past a pixel threshold while the list is
 * already at its bottom and a load is pending. It only watches intercepted touches and always
 * returns false, so scrolling and child clicks continue as usual. The owner must set recyclerView
 * and pendingLoadMore before it acts.
 */
package com.ss.android.ugc.sicily.publish.adapter;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class BottomScrollListener implements RecyclerView.OnItemTouchListener {

    public RecyclerView recyclerView;

    public StatusFooterAdapter.RetryCallback loadMoreCallback;

    // 触摸y坐标
    public float lastTouchY;

    public int threshold;
    public boolean isDragging;

    public boolean pendingLoadMore;

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchY = event.getY();
            isDragging = true;
        }

        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            if (pendingLoadMore && isDragging) {
                // 已到底部且上拉距离超过阈值
                if (!recyclerView.canScrollVertically(1) && lastTouchY - event.getY() > threshold) {
                    if (loadMoreCallback != null) {
                        loadMoreCallback.onRetry();
                    }
                    pendingLoadMore = false;
                    isDragging = false;
                }
            }
        }
        // 有可能pendingLoadMore在上几句里面被置为false
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent event) {

    }
}
