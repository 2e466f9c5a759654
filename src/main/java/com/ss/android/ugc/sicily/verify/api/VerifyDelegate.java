/*
 * Singleton front for the verify service that forwards init and showVerifyDialog unchanged to a
 * single IVerify, chosen when the class is initialized.
 */
package com.ss.android.ugc.sicily.verify.api;

import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.adapter.ItemListener;
import com.ss.android.ugc.sicily.verify.impl.VerifyImpl;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class VerifyDelegate implements IVerify {
    public static final VerifyDelegate instance = new VerifyDelegate();
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Resolved once through createIVerifybyMonsterPlugin(false), which returns a registered
     * IVerify service if lookup finds one and otherwise the shared VerifyImpl. The field is final,
     * so this choice never changes.
     */
    public final IVerify impl = VerifyImpl.createIVerifybyMonsterPlugin(false);

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68156).isSupported) {
            return;
        }
        impl.init();
    }

    @Override
    public void showVerifyDialog(Bundle context, ItemListener<JSONObject> callback) {
        if (PatchProxy.proxy(new Object[]{context, callback}, this, changeQuickRedirect, false, 68157).isSupported) {
            return;
        }
        impl.showVerifyDialog(context, callback);
    }


}
