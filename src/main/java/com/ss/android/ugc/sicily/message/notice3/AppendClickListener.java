/*
 * Holds one ItemHolder and, on each click, sets the load state of that holder's delegate to
 * LoadScope.APPEND. AppendClickBinder creates one of these per view it binds.
 */
package com.ss.android.ugc.sicily.message.notice3;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.item.ItemHolder;
import com.bytedance.ies.fluent.c.LoadScope;

import kotlin.Metadata;

/**
 * Click listener that asks its holder's list for an APPEND-scoped load.
 */
@Metadata
public final class AppendClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    public final ItemHolder<?> holder;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 54103).isSupported) {
            return;
        }
        // The clicked view is ignored. Only the holder captured at construction decides where the
        // APPEND load state is set.
        this.holder.delegate.setLoadState(LoadScope.APPEND);
    }

    public AppendClickListener(ItemHolder<?> itemHolder) {
        this.holder = itemHolder;
    }
}
