/*
 * Singleton menu entry with id 19, the same icon and the share-invite string, resolved once when
 * INSTANCE is created.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;

public final class GroupMenuItemNineteen extends GroupMenuItem {
    public static final GroupMenuItemNineteen INSTANCE = new GroupMenuItemNineteen();

    public GroupMenuItemNineteen() {
        super(19, R.drawable.im_group_menu_item_icon, RedPacketErrorsKt.getString4(R.string.im_group_menu_share_invite), null);
    }
}
