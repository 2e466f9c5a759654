/*
 * Gives ICertService a startCert that does no work: it consults the PatchProxy hotfix hook and
 * then returns either way, leaving the activity, callback and map untouched.
 */
package com.ss.android.ugc.sicily.account.api.cert;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public final class CertServiceDefault implements ICertService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void startCert(Activity activity, CertCallback certCallback, HashMap<String, String> hashMap) {
        if (PatchProxy.proxy(new Object[]{activity, certCallback, hashMap}, this, changeQuickRedirect, false, 45731).isSupported) {
        }
    }
}
