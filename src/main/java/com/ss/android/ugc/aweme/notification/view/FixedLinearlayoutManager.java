package com.ss.android.ugc.aweme.notification.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

/**
 * A layout pass that throws an Exception is logged and abandoned, so that pass may leave children
 * partly laid out. Errors are not caught and still propagate.
 */
public class FixedLinearlayoutManager extends LinearLayoutManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!PatchProxy.proxy(new Object[]{recycler, state}, this, changeQuickRedirect, false, 35002).isSupported) {
            // Layout failures are logged instead of crashing.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
    }

    public FixedLinearlayoutManager(Context context) {
        super(context);
    }

    public FixedLinearlayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FixedLinearlayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
