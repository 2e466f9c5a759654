/*
 * Defines one shared GroupMenuItem, built from the number 20, a drawable resource id, a string
 * looked up through RedPacketErrorsKt and null.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;

public final class MemberRoleFilter extends GroupMenuItem {
    public static final MemberRoleFilter INSTANCE = new MemberRoleFilter();

    public MemberRoleFilter() {
        super(20, 2131232254, RedPacketErrorsKt.getString(2131756664), null);
    }
}
