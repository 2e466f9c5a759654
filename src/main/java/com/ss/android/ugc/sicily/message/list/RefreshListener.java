/*
 * Turns a pull-to-refresh gesture into a loading request: when SwipeRefreshLayout calls onRefresh,
 * the listener sets its data source to loading, the same call startRefresh makes.
 */
package com.ss.android.ugc.sicily.message.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.base.FluentDelegate;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public static ChangeQuickRedirect redirect;
    /**
     * The data source that each pull sets to loading; it is fixed at construction.
     */
    public final FluentDelegate delegate;

    public RefreshListener(FluentDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 53798).isSupported) {
            return;
        }
        this.delegate.setLoading(true);
    }
}
