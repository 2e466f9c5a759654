/*
 * Gson-mapped reply to a send request that adds a business code, message and title, plus payment
 * details read from the redpacket_info key, to the BaseResponse status fields. toString logs only
 * the payment details in debug form and the business code.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.info;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.Metadata;

@Metadata
public final class RedPacketSendResponse extends BaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("biz_code")
    public int bizCode;
    @SerializedName("biz_msg")
    public String bizMsg;
    @SerializedName("biz_title")
    public String bizTitle;
    /**
     * The JSON key is redpacket_info, not info, so the Java field name has no effect on parsing.
     */
    @SerializedName("redpacket_info")
    public PaymentDetail info;

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25475);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("RedPacketSendResponse{info=");
        PaymentDetail paymentDetail = this.info;
        // bizMsg and bizTitle are left out of the log line, and a null info prints as null.
        sb.append(paymentDetail == null ? null : paymentDetail.toDebugString());
        sb.append(", bizCode=");
        sb.append(this.bizCode);
        sb.append('}');
        return sb.toString();
    }
}
