package com.ss.android.ugc.aweme.im.sdk.group.view;

import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;

/**
 * Singleton menu entry with id 19; it uses the same icon as GroupMenuItemFour.
 */
public final class GroupMenuItemNineteen extends GroupMenuItem {
    public static final GroupMenuItemNineteen INSTANCE = new GroupMenuItemNineteen();

    public GroupMenuItemNineteen() {
        super(19, 2131232250, RedPacketErrorsKt.getString4(2131756726), null);
    }
}
