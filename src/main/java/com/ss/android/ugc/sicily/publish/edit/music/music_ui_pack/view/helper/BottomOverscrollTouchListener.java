/*
 * Item touch listener that asks a retry listener to retry when the user drags upward while the
 * RecyclerView can scroll no further down. Apart from the proxy path it returns false, so the list
 * keeps handling the gesture itself. recyclerView, retryListener, threshold and enabled are set
 * from outside; after one firing enabled stays false until set again.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.helper;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.adapter.StatusRecyclerAdapter;

public class BottomOverscrollTouchListener implements RecyclerView.OnItemTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared after each firing, which limits the retry to one call per enabling.
     */
    public boolean enabled;
    public RecyclerView recyclerView;
    public StatusRecyclerAdapter.OnRetryListener retryListener;
    public boolean touchStarted;
    /**
     * Compared with the upward distance in pixels, strictly greater than.
     */
    public int threshold;
    public float downY;

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    // Fires the retry listener once when the list is at its bottom and the finger drags up past the threshold
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recyclerView, motionEvent}, this, changeQuickRedirect, false, 60327);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only a down event starts tracking, so a gesture already under way when the list is
        // re-enabled cannot fire.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.downY = motionEvent.getY();
            this.touchStarted = true;
        }
        RecyclerView recyclerView2 = this.recyclerView;
        // Example: down at y=800 and a move to y=650 give 150, which fires when threshold is 100;
        // exactly 100 would not. canScrollVertically(1) is false at the bottom edge. The field
        // recyclerView is checked, not the parameter.
        if (recyclerView2 != null && this.enabled && this.touchStarted && !recyclerView2.canScrollVertically(1) && this.downY - motionEvent.getY() > this.threshold) {
            StatusRecyclerAdapter.OnRetryListener onRetryListener = this.retryListener;
            if (onRetryListener != null) {
                onRetryListener.onRetry();
            }
            this.enabled = false;
            this.touchStarted = false;
            return false;
        }
        return false;
    }
}
