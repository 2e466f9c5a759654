/*
 * Verification service that shows challenges through VerifyDelegate. showVerify packs the
 * challenge code and decision config into a Bundle and opens the delegate's dialog. It wraps the
 * caller's callback in a VerifyCallback, so the dialog's added and removed events become success
 * and failure. init only initialises the delegate.
 */
package com.ss.android.ugc.sicily.account.impl.adapter;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.account.verify.AbstractVerifyService;
import com.ss.android.account.verify.VerifyService;
import com.ss.android.ugc.sicily.verify.api.VerifyDelegate;

import kotlin.Metadata;

@Metadata
public final class VerifyHandler extends AbstractVerifyService {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void showVerify(int code, String verifyConfig, VerifyService.Callback verifyCallback) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(code), verifyConfig, verifyCallback}, this, quickRedirect, false, 45810).isSupported) {
            Bundle args = new Bundle();
            args.putInt("challengeCode", code);
            // A null config is stored as an empty string, so decisionConf always holds a String.
            args.putString("decisionConf", verifyConfig == null ? "" : verifyConfig);
            VerifyDelegate delegate = VerifyDelegate.instance;
            // verifyCallback may be null; VerifyCallback checks for null before notifying.
            VerifyCallback callback = new VerifyCallback(verifyCallback);
            delegate.showVerifyDialog(args, callback);
        }
    }

    @Override
    public boolean init(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 45811);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        VerifyDelegate delegate = VerifyDelegate.instance;
        delegate.init();
        // Reports true whenever the body runs, and the context argument is not used.
        return true;
    }
}
