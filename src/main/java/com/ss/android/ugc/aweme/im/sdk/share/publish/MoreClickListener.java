/*
 * Click handler for the "more" entry of the share contact list. It asks ShareContactAdapter to
 * open the contact chooser, then reports the share_video_notify_click_more event. The adapter is
 * fixed at construction, and the proxy check can skip both steps.
 */
package com.ss.android.ugc.aweme.im.sdk.share.publish;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.EventReporter;

import kotlin.Metadata;

@Metadata
public final class MoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShareContactAdapter adapter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28393).isSupported) {
            this.adapter.openChooseContact();
            EventReporter.onEventV3("share_video_notify_click_more");
        }
    }

    public MoreClickListener(ShareContactAdapter shareContactAdapter) {
        this.adapter = shareContactAdapter;
    }
}
