/*
 * Turns a token string into a Cert through TokenCert.Companion.with, unless the hotfix proxy
 * handles the call first.
 */
package com.ss.android.ugc.asve.b;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.cert.token.TokenCert;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class CertFactory {
    public static ChangeQuickRedirect changeRedirect;
    public static final CertFactory INSTANCE = new CertFactory();

    public final Cert createCert(String token) {
        // When the proxy reports the call as supported, its result is cast to Cert and returned in
        // place of the normal path. Otherwise a token certificate is built from the given string.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{token}, this, changeRedirect, false, 1350);
        if (proxy.isSupported) {
            return (Cert) proxy.result;
        }
        return TokenCert.Companion.with(token);
    }
}
