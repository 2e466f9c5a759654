/*
 * Request for the verify scene with type code 2 and a 6000 timeout, optionally carrying a
 * challenge code. VerifyWrapper falls back to it for captcha subtypes and for any subtype it does
 * not know.
 */
package com.bytedance.bdturing.g.a;

import com.bytedance.bdturing.f.QueryBuilder;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ChallengeCodeVerify extends VerifyParams {
    public int challengeCode;

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTimeout() {
        return 6000;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTypeCode() {
        return 2;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public String getScene() {
        return "verify";
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public void appendParams(StringBuilder sb) {
        int i = this.challengeCode;
        // Zero means no challenge code, so the parameter is left out. For example, the no-argument
        // constructor stores 0 and adds nothing.
        if (i != 0) {
            QueryBuilder.append(sb, "challenge_code", i);
        }
    }

    public ChallengeCodeVerify(int i) {
        this.challengeCode = i;
    }

    /**
     * Mask form of the constructor: when bit 0 of the mask is set, i is replaced by 0, so (5, 1,
     * null) stores 0.
     */
    public ChallengeCodeVerify(int i, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? 0 : i);
    }

    public ChallengeCodeVerify() {
        this(0, 1, null);
    }
}
