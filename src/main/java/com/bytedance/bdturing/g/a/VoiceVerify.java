/*
 * Request for the verify scene with type code 12 and a 6000 timeout that adds no query parameters;
 * VerifyWrapper creates it for the voice subtype.
 */
package com.bytedance.bdturing.g.a;

import kotlin.Metadata;

@Metadata
public final class VoiceVerify extends VerifyParams {
    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTimeout() {
        return 6000;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTypeCode() {
        return 12;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public String getScene() {
        return "verify";
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public void appendParams(StringBuilder sb) {
    }
}
