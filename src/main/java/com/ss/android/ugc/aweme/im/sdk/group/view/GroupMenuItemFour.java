package com.ss.android.ugc.aweme.im.sdk.group.view;

import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;

/**
 * Singleton menu entry with id 4; its label is resolved once, when the instance is created.
 */
public final class GroupMenuItemFour extends GroupMenuItem {
    public static final GroupMenuItemFour INSTANCE = new GroupMenuItemFour();

    public GroupMenuItemFour() {
        super(4, 2131232250, RedPacketErrorsKt.getString4(2131756518), null);
    }
}
