/*
 * Declares the single startCert entry point of the cert service, with a helper that fills
 * Kotlin-style default arguments before dispatching to an implementation.
 */
package com.ss.android.ugc.sicily.account.api.cert;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public interface ICertService {

    @Metadata
    final class StartCertDefaults {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Applies the default arguments for the parameters flagged in the mask.
        public static void startCertDefault(ICertService iCertService, Activity activity, CertCallback certCallback, HashMap hashMap, int i, Object obj) {
            if (PatchProxy.proxy(new Object[]{iCertService, activity, certCallback, hashMap, new Integer(i), obj}, null, changeQuickRedirect, true, 45733).isSupported) {
                return;
            }
            // A non-null trailing object marks a super call, which this helper rejects with an
            // exception instead of dispatching.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startCert");
            }
            // Bit 2 nulls the callback and bit 4 nulls the map; for example, a mask of 6 calls
            // startCert(activity, null, null), and a mask of 0 passes all three through.
            iCertService.startCert(activity, (i & 2) != 0 ? null : certCallback, (i & 4) != 0 ? null : hashMap);
        }
    }

    void startCert(Activity activity, CertCallback certCallback, HashMap<String, String> hashMap);
}
