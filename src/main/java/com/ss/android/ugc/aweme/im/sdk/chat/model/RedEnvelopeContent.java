/*
 * Red-envelope message content. The constructor sets its title from a string resource, and tryInit
 * picks the message hint from the IM extra settings, falling back to a bundled string.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ImExtraSetting;

public class RedEnvelopeContent extends RedEnvelopeBaseContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
    public void tryInit() {
        String str;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13674).isSupported) {
            return;
        }
        // The settings chain is dereferenced without null checks up to extraSetting, so only
        // extraSetting itself may be null here.
        ImExtraSetting extraSetting = ImSdkCore.getInstance().getProxy().getIMSetting().extraSetting;
        // A null settings object and an empty hint both lead to the local string resource, so
        // msgHint comes from the resource in either case.
        if (extraSetting != null && !TextUtils.isEmpty(extraSetting.redEnvelopeMsgHint)) {
            str = extraSetting.redEnvelopeMsgHint;
        } else {
            str = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_red_envelope_hint);
        }
        this.msgHint = str;
    }

    public RedEnvelopeContent() {
        // Goes through the proxied setter, so the title resource is read from the application
        // context when the object is constructed.
        setRedEnvelopeTitle(AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_red_envelope_title));
    }
}
