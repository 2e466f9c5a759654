/*
 * A grid layout manager that keeps layout and scroll failures inside itself. Each override first
 * lets the patch proxy answer, and otherwise runs the parent's work in a try block. Layout catches
 * any Exception and hands it to the shared error handler. The scroll methods catch only
 * IndexOutOfBoundsException, print it and report no movement.
 */
package com.ss.android.ugc.sicily.common.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ErrorHandler;

public class SSGridLayoutManager extends GridLayoutManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The only constructor is the XML-inflation one, so GridLayoutManager reads span count and
     * orientation from the layout attributes.
     */
    public SSGridLayoutManager(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!PatchProxy.proxy(new Object[]{recycler, state}, this, changeQuickRedirect, false, 47992).isSupported) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (Exception e) {
                // Nothing is rethrown: the exception goes to the error handler with both flags set
                // to true.
                ErrorHandler.instance.handleException(e, true, true);
            }
        }
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public int scrollVerticallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), recycler, state}, this, changeQuickRedirect, false, 47993);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            return super.scrollVerticallyBy(i, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            // Zero means no pixels were consumed, so the view does not move for this request;
            // exceptions of any other type still propagate.
            return 0;
        }
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public int scrollHorizontallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), recycler, state}, this, changeQuickRedirect, false, 47994);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            return super.scrollHorizontallyBy(i, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            // Same handling as the vertical case.
            return 0;
        }
    }
}
