/*
 * Singleton menu entry with id 4, the group menu icon and the invite-friends string; the label is
 * resolved once when INSTANCE is created.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;

public final class GroupMenuItemFour extends GroupMenuItem {
    public static final GroupMenuItemFour INSTANCE = new GroupMenuItemFour();

    public GroupMenuItemFour() {
        super(4, R.drawable.im_group_menu_item_icon, RedPacketErrorsKt.getString4(R.string.im_group_menu_invite_friends), null);
    }
}
