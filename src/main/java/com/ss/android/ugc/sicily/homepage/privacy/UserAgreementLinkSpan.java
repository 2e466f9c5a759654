/*
 * Link span that opens, through SmartRouter from the span's activity, the page whose URL
 * DraftSpecLinks supplies. In the dialog it is placed on the user agreement label.
 */
package com.ss.android.ugc.sicily.homepage.privacy;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.sicily.protocol.DraftSpecLinks;

import kotlin.Metadata;

@Metadata
public final class UserAgreementLinkSpan extends ClickableLinkSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void openPage(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 53186).isSupported) {
            return;
        }
        // The URL is looked up on each click.
        SmartRouter.buildRoute(activity, DraftSpecLinks.instance.getUrl()).open();
    }

    public UserAgreementLinkSpan(Activity activity) {
        super(activity);
    }
}
