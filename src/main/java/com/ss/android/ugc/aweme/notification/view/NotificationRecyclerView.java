package com.ss.android.ugc.aweme.notification.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * With adjustEnabled on, a layout that leaves the last visible item below its top margin shifts
 * the children up once. It then switches to stacking from the end.
 */
public class NotificationRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from getLayoutManager on the first adjusted layout and kept. A manager set later is
     * not picked up.
     */
    public LinearLayoutManager layoutManager;
    public boolean adjustEnabled;
    /**
     * Zero means no shift has been applied yet. Any nonzero value blocks further shifts.
     */
    public int scrollOffset;

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}, this, changeQuickRedirect, false, 35013).isSupported) {
            super.onLayout(changed, left, top, right, bottom);
            if (this.adjustEnabled) {
                if (this.layoutManager == null) {
                    RecyclerView.LayoutManager currentManager = getLayoutManager();
                    if (currentManager instanceof LinearLayoutManager) {
                        this.layoutManager = (LinearLayoutManager) currentManager;
                    }
                }
                if (this.layoutManager != null) {
                    // Once stackFromEnd is on, whether set here or elsewhere, no further
                    // adjustment happens.
                    if (!this.layoutManager.getStackFromEnd()) {
                        int position = this.layoutManager.findLastVisibleItemPosition();
                        if (position >= 0) {
                            View findViewByPosition = this.layoutManager.findViewByPosition(position);
                            if (findViewByPosition != null) {
                                int topMargin = ((RecyclerView.LayoutParams) findViewByPosition.getLayoutParams()).topMargin;
                                int viewTop = findViewByPosition.getTop();
                                String message = "onLayoutCompleted: top:" + viewTop + " topMar:" + topMargin;
                                // Shifts the last item up once and keeps the list anchored at its end.
                                if (viewTop > topMargin && this.scrollOffset == 0) {
                                    // Example: top 120 and topMargin 20 give -100, so every child
                                    // moves up 100 px.
                                    this.scrollOffset = topMargin - viewTop;
                                    this.layoutManager.offsetChildrenVertical(this.scrollOffset);
                                    this.layoutManager.setStackFromEnd(true);
                                }
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    public NotificationRecyclerView(Context context) {
        this(context, null);
    }

    public NotificationRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NotificationRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }
}
