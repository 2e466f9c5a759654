/*
 * Forwards startCert calls through one shared instance to the ICertService built by
 * CertServiceImpl.createICertServicebyMonsterPlugin(false). When the PatchProxy hotfix hook
 * reports that it handled the call, nothing is forwarded.
 */
package com.ss.android.ugc.sicily.account.api.cert;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.impl.cert.CertServiceImpl;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public final class CertServiceProxy implements ICertService {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final CertServiceProxy instance = new CertServiceProxy();
    /**
     * Resolved once per object, which in this class means once, when the static instance is built
     * during class initialization.
     */
    public final ICertService service = CertServiceImpl.createICertServicebyMonsterPlugin(false);

    @Override
    public void startCert(Activity activity, CertCallback certCallback, HashMap<String, String> hashMap) {
        if (PatchProxy.proxy(new Object[]{activity, certCallback, hashMap}, this, changeQuickRedirect, false, 45730).isSupported) {
            return;
        }
        this.service.startCert(activity, certCallback, hashMap);
    }
}
