/*
 * Describes the mobile_voice_sms_verify step of a second verification, with type code 8, timeout
 * 6000 and scene "twice_verify". appendParams sends decision_config, use_turing_bridge and the
 * ticket given to the constructor.
 */
package com.bytedance.bdturing.g.a;

import com.bytedance.bdturing.f.QueryBuilder;

import kotlin.Metadata;

/**
 * Twice verification "mobile_voice_sms_verify" for the ticket of a blocked request.
 */
@Metadata
public final class MobileVoiceSmsVerify extends VerifyParams {
    public final String verifyTicket;

    public MobileVoiceSmsVerify(String verifyTicket) {
        this.verifyTicket = verifyTicket;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTimeout() {
        return 6000;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTypeCode() {
        return 8;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public String getScene() {
        return "twice_verify";
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public void appendParams(StringBuilder sb) {
        // Only the decision_config value tells this step apart from the email and password steps,
        // which send the same three fields.
        QueryBuilder.append(sb, "decision_config", "mobile_voice_sms_verify");
        QueryBuilder.append(sb, "use_turing_bridge", 1);
        QueryBuilder.append(sb, "verify_ticket", this.verifyTicket);
    }
}
