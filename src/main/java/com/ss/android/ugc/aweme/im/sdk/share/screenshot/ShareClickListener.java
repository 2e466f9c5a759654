/*
 * Click handler that tells ScreenshotContactAdapter to share to the contacts currently selected in
 * it. TopScreenshotIMAvatarShare attaches it to the hint text view, and the proxy check can skip
 * the call.
 */
package com.ss.android.ugc.aweme.im.sdk.share.screenshot;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ShareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScreenshotContactAdapter adapter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28500).isSupported) {
            this.adapter.shareToSelectedContacts();
        }
    }

    public ShareClickListener(ScreenshotContactAdapter screenshotContactAdapter) {
        this.adapter = screenshotContactAdapter;
    }
}
