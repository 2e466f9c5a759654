/*
 * Click handler for the fold-entry cells that SessionAdapter creates for view type 10014, shared
 * by all of them as one stateless instance. Each click asks SessionListManager to refresh the
 * stranger state with true, then reports a click_more_cell event whose enter_from parameter is
 * message.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;

import kotlin.Metadata;

@Metadata
public final class SessionAdapter$MoreCellClickListener implements
        View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SessionAdapter$MoreCellClickListener INSTANCE = new SessionAdapter$MoreCellClickListener();

    @Override
    public final void onClick(View it) {
        if (PatchProxy.proxy(new Object[] {it}, this, changeQuickRedirect, false, 22588).isSupported) {
            return;
        }
        SessionListManager.getInstance().refreshStrangerState(Boolean.valueOf(true));
        EventReporter.onEvent("click_more_cell", new EventParamsBuilder().appendParam("enter_from", "message").params);
    }
}
