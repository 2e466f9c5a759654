package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Shared base for red-envelope contents. It keeps a title that starts as "" and is changed through
 * setRedEnvelopeTitle.
 */
public class RedEnvelopeBaseContent extends BaseContent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String redEnvelopeTitle = "";

    public final String getRedEnvelopeTitle() {
        return this.redEnvelopeTitle;
    }

    public final void setRedEnvelopeTitle(String str) {
        // A supported PatchProxy result skips the assignment, leaving the previous title in place.
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 13673).isSupported) {
            return;
        }
        this.redEnvelopeTitle = str;
    }
}
