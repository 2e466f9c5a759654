/*
 * Request for the verify scene with type code 4 and a 6000 timeout. appendParams adds nothing, so
 * the stored token and data never reach the query.
 */
package com.bytedance.bdturing.g.a;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class IdentifyVerify extends VerifyParams {
    public String identifyData;
    public String identifyToken;

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTimeout() {
        return 6000;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTypeCode() {
        return 4;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public String getScene() {
        return "verify";
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public void appendParams(StringBuilder sb) {
    }

    public IdentifyVerify(String str, String str2) {
        this.identifyToken = str;
        this.identifyData = str2;
    }

    /**
     * Mask bit 0 sets the token to null and bit 1 sets the data to null; mask 3, used by the
     * no-argument constructor and by VerifyWrapper, nulls both.
     */
    public IdentifyVerify(String str, String str2, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2);
    }

    public IdentifyVerify() {
        this(null, null, 3, null);
    }
}
