/*
 * Holds a red packet's detail as three final references: its info, one user record and the list of
 * users who received it. Instances come from the companion's fromDetailResponse, which copies the
 * matching fields of a RedPacketDetailResponse without checking them, so any of the three may be
 * null.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.info;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class RedPacketDetail {
    public static final Companion Companion = new Companion(null);
    public final RedPacketInfo2 info;
    public final List<RedPacketReceivedUser> users;
    public final RedPacketUserInfo user;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Copies references, not contents, so the users list is shared with the response and later
         * changes to it show through here. The response's isValid is not consulted, and its paging
         * and merchant fields are dropped.
         */
        public final RedPacketDetail fromDetailResponse(RedPacketDetailResponse redPacketDetailResponse) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{redPacketDetailResponse}, this, changeQuickRedirect, false, 25441);
            if (proxy.isSupported) {
                return (RedPacketDetail) proxy.result;
            }
            return new RedPacketDetail(redPacketDetailResponse.info, redPacketDetailResponse.userInfo, redPacketDetailResponse.users);
        }
    }

    /**
     * Argument order is info, user, users, which differs from the field declaration order;
     * fromDetailResponse passes them in this order.
     */
    public RedPacketDetail(RedPacketInfo2 redPacketInfo2, RedPacketUserInfo redPacketUserInfo, List<RedPacketReceivedUser> list) {
        this.info = redPacketInfo2;
        this.user = redPacketUserInfo;
        this.users = list;
    }
}
