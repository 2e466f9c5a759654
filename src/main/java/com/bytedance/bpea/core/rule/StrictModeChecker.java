/*
 * Gatekeeper for strict mode: while the static flag is on, requests tagged locationSDK are
 * rejected unless their cert carries a token listed in allowedTokens; other requests pass
 * untouched.
 */
package com.bytedance.bpea.core.rule;

import com.bytedance.bpea.basics.BpeaException;
import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.basics.Request2;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Metadata;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

@Metadata
public final class StrictModeChecker {
    public static boolean strictEnabled;
    public static final StrictModeChecker INSTANCE = new StrictModeChecker();
    public static Set<String> allowedTokens = new LinkedHashSet<>();

    // In strict mode, "locationSDK" requests need a non-empty cert token from the allowed set
    public final void check(Cert cert, Request2 request2) throws BpeaException {
        // With the flag off, a null tag array or no locationSDK tag, the method returns without
        // looking at the cert.
        if (strictEnabled) {
            String[] strArr = request2.tags;
            if (strArr != null) {
                if (ArraysKt.contains(strArr, "locationSDK")) {
                    if (cert != null) {
                        CharSequence certToken = cert.certToken();
                        if (certToken != null && certToken.length() != 0 && CollectionsKt.contains(allowedTokens, cert.certToken())) {
                            return;
                        }
                    }
                    // Reached for a null cert, a null or empty token, or a token absent from the
                    // set; for example token "a" with allowedTokens {"b"} throws code -1002.
                    throw new BpeaException(-1002, "strict model");
                }
            }
        }
    }
}
