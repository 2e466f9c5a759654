/*
 * Gson-mapped reply holding a red packet's info and a user record, plus the business code and
 * message sent alongside the BaseResponse status. The companion's fromOpenResponse reuses the info
 * and user of an open reply, so a result obtained by opening can be handled as an info response.
 * toString gathers business status, transport status and the log id from the response extra into
 * one line.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.info;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class RedPacketInfoResponse extends BaseResponse {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Separate from the status_code inherited from BaseResponse; toString prints both.
     */
    @SerializedName("biz_code")
    public int bizCode;
    @SerializedName("biz_msg")
    public String bizMsg;
    @SerializedName("info")
    public RedPacketInfo2 info;
    @SerializedName("user")
    public RedPacketUserInfo user;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Copies only the info and user references; bizCode and bizMsg keep their defaults of 0
         * and null and the inherited status fields are not copied, so a converted response never
         * carries the open reply's business code.
         */
        public final RedPacketInfoResponse fromOpenResponse(RedPacketOpenResponse redPacketOpenResponse) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{redPacketOpenResponse}, this, changeQuickRedirect, false, 25443);
            if (proxy.isSupported) {
                return (RedPacketInfoResponse) proxy.result;
            }
            RedPacketInfoResponse redPacketInfoResponse = new RedPacketInfoResponse();
            redPacketInfoResponse.info = redPacketOpenResponse.info;
            redPacketInfoResponse.user = redPacketOpenResponse.user;
            return redPacketInfoResponse;
        }
    }

    /**
     * Same rule as RedPacketDetailResponse.isValid: info present and valid plus a non-null user.
     * Neither bizCode nor status_code is examined, so a response can be valid while reporting a
     * business error.
     */
    public final boolean isValid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25444);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        RedPacketInfo2 redPacketInfo2 = this.info;
        return redPacketInfo2 != null && redPacketInfo2.isValid() && this.user != null;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25445);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("RedPacketInfoResponse{redPacketInfo=");
        RedPacketInfo2 redPacketInfo2 = this.info;
        sb.append(redPacketInfo2 == null ? null : redPacketInfo2.toDebugString());
        sb.append(", redPacketUserInfo=");
        sb.append(this.user);
        sb.append(", bizCode=");
        sb.append(this.bizCode);
        sb.append(", bizMsg=");
        sb.append(this.bizMsg);
        sb.append(", status=");
        sb.append(this.status_code);
        sb.append(", message=");
        sb.append(this.status_msg);
        sb.append(", logId=");
        // Guarded against a missing extra, so toString prints null for the log id instead of
        // throwing.
        sb.append(this.extra == null ? null : this.extra.logid);
        sb.append('}');
        return sb.toString();
    }
}
