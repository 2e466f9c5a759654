/*
 * Twice-verify request with the block-info_verify decision config: type code 10, scene
 * twice_verify and a 6000 timeout. appendParams adds two parameters after the common ones from
 * buildParams.
 */
package com.bytedance.bdturing.g.a;

import com.bytedance.bdturing.f.QueryBuilder;

import kotlin.Metadata;

@Metadata
public final class BlockInfoTwiceVerify extends VerifyParams {
    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTimeout() {
        return 6000;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTypeCode() {
        return 10;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public String getScene() {
        return "twice_verify";
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public void appendParams(StringBuilder sb) {
        QueryBuilder.append(sb, "decision_config", "block-info_verify");
        // use_turing_bridge is always sent as 1 for this type.
        QueryBuilder.append(sb, "use_turing_bridge", 1);
    }
}
