/*
 * Notice variant of red-envelope content. Its constructor sets a notice title from a string
 * resource, and tryInit takes the hint from redEnvelopeNoticeMsgHint in the IM extra settings, or
 * else from a notice string resource.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ImExtraSetting;

public final class RedEnvelopeNoticeContent extends RedEnvelopeBaseContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
    public void tryInit() {
        String str;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13682).isSupported) {
            return;
        }
        // Every link in the chain before extraSetting is dereferenced directly; only extraSetting
        // is checked for null.
        ImExtraSetting extraSetting = ImSdkCore.getInstance().getProxy().getIMSetting().extraSetting;
        // If extraSetting is null or its notice hint is null or "", the resource string is used
        // instead.
        if (extraSetting != null && !TextUtils.isEmpty(extraSetting.redEnvelopeNoticeMsgHint)) {
            str = extraSetting.redEnvelopeNoticeMsgHint;
        } else {
            str = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_red_envelope_notice_hint);
        }
        this.msgHint = str;
    }

    public RedEnvelopeNoticeContent() {
        // The title is fetched through the application context at construction, replacing the ""
        // default from the base class.
        setRedEnvelopeTitle(AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_red_envelope_notice_title));
    }
}
