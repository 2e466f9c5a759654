/*
 * Lookup source keyed by the cert's token, for use with BaseLookup's maps.
 */
package com.bytedance.bpea.core.rule.lookup;

import com.bytedance.bpea.basics.Cert;

import kotlin.Metadata;

@Metadata
public final class CertTokenLookup extends BaseLookup {
    @Override // com.bytedance.bpea.core.rule.lookup.BaseLookup
    public String extractKey(Cert cert) {
        return cert.certToken();
    }
}
