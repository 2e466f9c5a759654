/*
 * Startup task for the MAIN stage that hands Zlink setup to the privacy-policy proxy. run passes
 * the shared PrivacyAgreedCallback to doWhenUserAgreePrivacyPolicy, and when that callback is
 * invoked it calls ZlinkManager.initZlink.
 */
package com.ss.android.ugc.sicily.schema.zink;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;

import kotlin.Metadata;

@Metadata
public final class ZlinkInitRequest implements LegoTypedTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public LegoStage type() {
        return LegoStage.MAIN;
    }

    @Override
    public void run(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 65812).isSupported) {
            return;
        }
        // Passes the singleton, so every run registers the same callback object.
        PrivacyPolicyAgreementProxy.instance.doWhenUserAgreePrivacyPolicy(true, PrivacyAgreedCallback.INSTANCE);
    }
}
