/*
 * Request for the qa scene with type code 3 and a 6000 timeout; it adds the pop flag as 0 or 1,
 * then the uid.
 */
package com.bytedance.bdturing.g.a;

import com.bytedance.bdturing.f.QueryBuilder;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class QaVerify extends VerifyParams {
    public String uid;

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTimeout() {
        return 6000;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTypeCode() {
        return 3;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public String getScene() {
        return "qa";
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public void appendParams(StringBuilder sb) {
        // Sends 1 when pop is set and 0 when it isn't.
        QueryBuilder.append(sb, "isPop", isPop() ? 1 : 0);
        // The uid goes in as given. VerifyWrapper passes its first constructor argument here,
        // which is null when the one-argument wrapper constructor is used.
        QueryBuilder.append(sb, "uid", this.uid);
    }

    public QaVerify(String str) {
        this.uid = str;
    }

    /**
     * Mask bit 0 replaces the uid with null.
     */
    public QaVerify(String str, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : str);
    }

    public QaVerify() {
        this(null, 1, null);
    }
}
