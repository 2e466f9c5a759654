/*
 * Defines one shared GroupMenuItem, built from the number 1, a drawable resource id, a string
 * looked up through RedPacketErrorsKt and null.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;

public final class OwnerRoleFilter extends GroupMenuItem {
    public static final OwnerRoleFilter INSTANCE = new OwnerRoleFilter();

    public OwnerRoleFilter() {
        super(1, 2131232256, RedPacketErrorsKt.getString(2131757064), null);
    }
}
