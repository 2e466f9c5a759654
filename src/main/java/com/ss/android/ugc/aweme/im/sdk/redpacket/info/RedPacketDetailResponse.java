/*
 * Gson-mapped server reply carrying a red packet's info, a user record, a list of receivers, the
 * has_more flag, a min_time value, a merchant id and a record url, on top of the BaseResponse
 * status fields. The companion's fromOpenResponse builds one from a RedPacketOpenResponse so an
 * open result can be handled in the same shape, and RedPacketDetail.fromDetailResponse later
 * narrows it to three fields. isValid decides whether the content is usable, and toString gives a
 * compact line for logging.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.info;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class RedPacketDetailResponse extends BaseResponse {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays false when the JSON omits has_more, just as minTime stays 0.
     */
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("info")
    public RedPacketInfo2 info;
    @SerializedName("merchant_id")
    public String merchantId;
    @SerializedName("min_time")
    public long minTime;
    @SerializedName("record_url")
    public String recordUrl;
    @SerializedName("user_info")
    public RedPacketUserInfo userInfo;
    @SerializedName("users")
    public List<RedPacketReceivedUser> users;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Copies seven fields; the open response's openStatus, bizCode, bizMsg and authUrl have no
         * slot here and are dropped, and the new object's inherited status fields are not copied.
         * The users list reference is shared, not duplicated.
         */
        public final RedPacketDetailResponse fromOpenResponse(RedPacketOpenResponse redPacketOpenResponse) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{redPacketOpenResponse}, this, changeQuickRedirect, false, 25431);
            if (proxy.isSupported) {
                return (RedPacketDetailResponse) proxy.result;
            }
            RedPacketDetailResponse redPacketDetailResponse = new RedPacketDetailResponse();
            redPacketDetailResponse.users = redPacketOpenResponse.users;
            redPacketDetailResponse.info = redPacketOpenResponse.info;
            // The open response calls this field user, while this class calls it userInfo and maps
            // it from the user_info key.
            redPacketDetailResponse.userInfo = redPacketOpenResponse.user;
            redPacketDetailResponse.merchantId = redPacketOpenResponse.merchantId;
            redPacketDetailResponse.recordUrl = redPacketOpenResponse.recordUrl;
            redPacketDetailResponse.minTime = redPacketOpenResponse.minTime;
            redPacketDetailResponse.hasMore = redPacketOpenResponse.hasMore;
            return redPacketDetailResponse;
        }
    }

    /**
     * Valid only when info is present and itself valid and userInfo is non-null; users may be null
     * or empty and the response still passes. The null check on info runs first so info.isValid is
     * never called on null.
     */
    public final boolean isValid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25432);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        RedPacketInfo2 redPacketInfo2 = this.info;
        return redPacketInfo2 != null && redPacketInfo2.isValid() && this.userInfo != null;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25433);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("RedPacketDetailResponse{redPacketInfo=");
        RedPacketInfo2 redPacketInfo2 = this.info;
        // Uses info's debug form rather than its toString, and prints null when info is absent.
        sb.append(redPacketInfo2 == null ? null : redPacketInfo2.toDebugString());
        sb.append(", redPacketUserInfo=");
        sb.append(this.userInfo);
        sb.append(", list=");
        List<RedPacketReceivedUser> list = this.users;
        // Logs only the size of users, for example 3 for three receivers, or null when the list is
        // missing, so no receiver fields appear in the output.
        sb.append(list == null ? null : Integer.valueOf(list.size()));
        sb.append(", hasMore=");
        sb.append(this.hasMore);
        sb.append('}');
        return sb.toString();
    }
}
