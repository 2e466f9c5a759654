/*
 * Link span that opens, through SmartRouter from the span's activity, the page whose URL
 * DraftDocumentLinks supplies. In the dialog it is placed on the privacy policy label.
 */
package com.ss.android.ugc.sicily.homepage.privacy;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.sicily.protocol.DraftDocumentLinks;

import kotlin.Metadata;

@Metadata
public final class PrivacyPolicyLinkSpan extends com.ss.android.ugc.sicily.homepage.privacy.ClickableLinkSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void openPage(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 53169).isSupported) {
            return;
        }
        // The URL is read at click time, not when the span is created.
        SmartRouter.buildRoute(activity, DraftDocumentLinks.instance.getUrl()).open();
    }

    public PrivacyPolicyLinkSpan(Activity activity) {
        super(activity);
    }
}
