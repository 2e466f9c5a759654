/*
 * Twice-verify request with the block-face decision config: type code 9, scene twice_verify and a
 * 6000 timeout. appendParams adds two parameters after the common ones that
 * VerifyParams.buildParams writes first.
 */
package com.bytedance.bdturing.g.a;

import com.bytedance.bdturing.f.QueryBuilder;

import kotlin.Metadata;

@Metadata
public final class BlockFaceTwiceVerify extends VerifyParams {
    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTimeout() {
        return 6000;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTypeCode() {
        return 9;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public String getScene() {
        return "twice_verify";
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public void appendParams(StringBuilder sb) {
        QueryBuilder.append(sb, "decision_config", "block-face");
        // use_turing_bridge is always sent as 1 for this type.
        QueryBuilder.append(sb, "use_turing_bridge", 1);
    }
}
