/*
 * Describes the mobile_up_sms_verify step of a second verification, with type code 7, timeout 6000
 * and scene "twice_verify". Its three constructor values are kept in final fields. appendParams
 * adds them after decision_config and use_turing_bridge, as verify_ticket, channel_mobile and
 * sms_content.
 */
package com.bytedance.bdturing.g.a;

import com.bytedance.bdturing.f.QueryBuilder;

import kotlin.Metadata;

/**
 * Twice verification "mobile_up_sms_verify" for the ticket of a blocked request.
 */
@Metadata
public final class MobileUpSmsVerify extends VerifyParams {
    public final String verifyTicket;
    public final String channelMobile;
    public final String smsContent;

    public MobileUpSmsVerify(String verifyTicket, String channelMobile, String smsContent) {
        this.verifyTicket = verifyTicket;
        this.channelMobile = channelMobile;
        this.smsContent = smsContent;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTimeout() {
        return 6000;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public int getTypeCode() {
        return 7;
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public String getScene() {
        return "twice_verify";
    }

    @Override // com.bytedance.bdturing.g.a.VerifyParams
    public void appendParams(StringBuilder sb) {
        QueryBuilder.append(sb, "decision_config", "mobile_up_sms_verify");
        QueryBuilder.append(sb, "use_turing_bridge", 1);
        QueryBuilder.append(sb, "verify_ticket", this.verifyTicket);
        // channel_mobile and sms_content are sent only by this step. Each append call adds to the
        // end of sb, so the call order sets the field order in the query.
        QueryBuilder.append(sb, "channel_mobile", this.channelMobile);
        QueryBuilder.append(sb, "sms_content", this.smsContent);
    }
}
