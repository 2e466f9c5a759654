/*
 * Supplies one shared SwipeRefreshLayout callback that answers true (unless PatchProxy returns a
 * result), so the layout always treats its child as able to scroll up and never starts a
 * pull-to-refresh.
 */
package com.ss.android.ugc.sicily.message.list;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class AlwaysScrollUpCallback implements SwipeRefreshLayout.OnChildScrollUpCallback {

    public static ChangeQuickRedirect redirect;
    /**
     * The callback holds no state, so this single instance can serve every layout;
     * BaseListFragment installs it on lists that are not refreshable.
     */
    public static final AlwaysScrollUpCallback INSTANCE = new AlwaysScrollUpCallback();

    @Override
    public final boolean canChildScrollUp(SwipeRefreshLayout swipeRefreshLayout, View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{swipeRefreshLayout, view}, this, redirect, false, 53797);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : true;
    }
}
