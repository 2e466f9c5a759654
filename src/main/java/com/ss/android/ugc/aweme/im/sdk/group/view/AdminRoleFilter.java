/*
 * Defines one shared GroupMenuItem, built from the number 3, a drawable resource id, a string
 * looked up through RedPacketErrorsKt and null.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;

public final class AdminRoleFilter extends GroupMenuItem {
    public static final AdminRoleFilter INSTANCE = new AdminRoleFilter();

    public AdminRoleFilter() {
        super(3, 2131232255, RedPacketErrorsKt.getString(2131756762), null);
    }
}
