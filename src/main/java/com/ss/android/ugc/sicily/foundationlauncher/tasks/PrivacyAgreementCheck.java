/*
 * Zero-argument Kotlin function object that reports whether the user has agreed to the privacy
 * policy. TimonInitTask registers its shared INSTANCE as the privacy-agreed provider for
 * TimonManager.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PrivacyAgreementCheck extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PrivacyAgreementCheck INSTANCE = new PrivacyAgreementCheck();

    public PrivacyAgreementCheck() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Boxes the boolean from isPrivacyAgreed so the object can serve as a Function0 returning
        // Object.
        return isPrivacyAgreed();
    }

    public final boolean isPrivacyAgreed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50072);
        // When the proxy check reports support, its result is unboxed as the answer and
        // PrivacyPolicyAgreementProxy is not queried.
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy();
    }
}
