/*
 * Watches touches on a RecyclerView and fires one load-more request when the user drags upward
 * while the list cannot scroll further down. The constructor registers the instance on the list.
 * LoadMoreAdapter arms it by setting loadTriggered in its error state, and a fired load or a retry
 * tap disarms it.
 */
package com.ss.android.ugc.aweme.common.loadmore;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollBottomListener implements RecyclerView.OnItemTouchListener {
    public RecyclerView recyclerView;
    public LoadMoreAdapter.LoadMoreListener listener;
    public boolean isTracking;
    public int touchSlop;
    public float downY;

    /**
     * 为true时，在列表底部上滑会触发一次加载，触发后或点击重试后设为false
     */
    public boolean loadTriggered;

    public ScrollBottomListener(RecyclerView recyclerView, LoadMoreAdapter.LoadMoreListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        touchSlop = ViewConfiguration.get(this.recyclerView.getContext()).getScaledTouchSlop();
        // Every construction adds another touch listener, and nothing here removes it.
        this.recyclerView.addOnItemTouchListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            isTracking = true;
        }
        //已滑到底部且手指上滑超过touchSlop时加载下一页
        if(this.recyclerView !=null && loadTriggered && isTracking && ! this.recyclerView.canScrollVertically(1) && downY - e.getY() > touchSlop){
            if(listener!=null){
                listener.onLoadMore();
            }
            loadTriggered = false;
            isTracking = false;
        }
        // Returning false never takes the gesture, so the list still scrolls normally.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
