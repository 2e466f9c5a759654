/*
 * Gson-mapped reply to opening a red packet, combining info, a user record, an open status, a
 * business code and message, an auth url, the receiver list, has_more, min_time, a merchant id and
 * a record url. The companions of RedPacketDetailResponse and RedPacketInfoResponse copy different
 * subsets of these fields into their own shapes.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.info;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class RedPacketOpenResponse extends BaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("auth_url")
    public String authUrl;
    @SerializedName("biz_code")
    public int bizCode;
    @SerializedName("biz_msg")
    public String bizMsg;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("info")
    public RedPacketInfo2 info;
    @SerializedName("merchant_id")
    public String merchantId;
    @SerializedName("min_time")
    public long minTime;
    /**
     * Neither fromOpenResponse copies openStatus or authUrl, so code that needs them must read
     * this object directly.
     */
    @SerializedName("open_status")
    public int openStatus;
    @SerializedName("record_url")
    public String recordUrl;
    @SerializedName("user")
    public RedPacketUserInfo user;
    @SerializedName("users")
    public List<RedPacketReceivedUser> users;

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25447);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("RedPacketOpenResponse{redPacketInfo=");
        RedPacketInfo2 redPacketInfo2 = this.info;
        sb.append(redPacketInfo2 == null ? null : redPacketInfo2.toDebugString());
        sb.append(", redPacketUserInfo=");
        sb.append(this.user);
        sb.append(", openStatus=");
        sb.append(this.openStatus);
        sb.append(", bizCode=");
        sb.append(this.bizCode);
        sb.append(", bizMsg=");
        sb.append(this.bizMsg);
        sb.append(", list=");
        List<RedPacketReceivedUser> list = this.users;
        // Prints the list size, or null when users is absent, rather than the entries themselves.
        sb.append(list == null ? null : Integer.valueOf(list.size()));
        sb.append('}');
        return sb.toString();
    }
}
