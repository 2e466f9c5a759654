/*
 * Carries the state of one red packet open attempt: the fixed envelope id and order number, plus a
 * message, an info response and a detail response that are assigned after construction. Only the
 * two ids are final; the other three fields are public and mutable.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.info;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;

import kotlin.Metadata;

@Metadata
public final class RedPacketOpenEnv {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RedPacketDetailResponse detailResponse;
    public final String envelopeId;
    public RedPacketInfoResponse infoResponse;
    public Message2 message;
    public final String orderNumber;

    /**
     * Only the two ids are set here; message, infoResponse and detailResponse read as null until
     * assigned.
     */
    public RedPacketOpenEnv(String str, String str2) {
        this.envelopeId = str;
        this.orderNumber = str2;
    }

    /**
     * envelopeId and message are not printed; the two nested responses contribute their own
     * toString output.
     */
    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25446);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("RedPacketOpenEnv{orderNumber=");
        sb.append(this.orderNumber);
        sb.append(", redPacketInfo=");
        sb.append(this.infoResponse);
        sb.append(", redPacketDetail=");
        sb.append(this.detailResponse);
        sb.append('}');
        return sb.toString();
    }
}
