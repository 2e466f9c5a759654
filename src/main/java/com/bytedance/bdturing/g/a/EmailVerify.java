/*
 * Describes the email_verify step of a second verification for one blocked request. The step has a
 * fixed timeout of 6000, type code 13 and scene "twice_verify", and appendParams writes its query
 * fields through QueryBuilder. The constructor's ticket is passed on as verify_ticket.
 */
package com.bytedance.bdturing.g.a;

import com.bytedance.bdturing.f.QueryBuilder;

import kotlin.Metadata;

/**
 * Twice verification "email_verify" for the ticket of a blocked request.
 */
@Metadata
public final class EmailVerify extends VerifyParams {
    public final String verifyTicket;

    public EmailVerify(String verifyTicket) {
        this.verifyTicket = verifyTicket;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTimeout() {
        return 6000;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTypeCode() {
        return 13;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public String getScene() {
        return "twice_verify";
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public void appendParams(StringBuilder sb) {
        // decision_config selects the email_verify flow, and use_turing_bridge is appended as the
        // number 1, not as a string.
        QueryBuilder.append(sb, "decision_config", "email_verify");
        QueryBuilder.append(sb, "use_turing_bridge", 1);
        QueryBuilder.append(sb, "verify_ticket", this.verifyTicket);
    }
}
