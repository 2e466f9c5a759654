/*
 * Each menu item pairs a drawable resource id for its row's icon with a string resource id for its
 * label. Both ids are set once in the constructor and can be read through the getters or the
 * public fields.
 */
package com.ss.android.ugc.core.profile.block;

import com.ss.android.ugc.sicily.R;

import kotlin.Metadata;

/**
 * Items of the profile's more-menu popup, each with the icon and the name of its row.
 */
@Metadata
public enum PopupAction {
    /**
     * Each constant takes the drawable and the string of its own name, so a row's icon and label
     * always come together.
     */
    PRIVATE(R.drawable.profile_action_private, R.string.profile_action_private),
    SHARE(R.drawable.profile_action_share, R.string.profile_action_share),
    LIKE(R.drawable.profile_action_like, R.string.profile_action_like),
    SETTING(R.drawable.profile_action_setting, R.string.profile_action_setting),
    MESSAGE(R.drawable.profile_action_message, R.string.profile_action_message),
    REMARK(R.drawable.profile_action_remark, R.string.profile_action_remark),
    REMOVE_FANS(R.drawable.profile_action_remove_fans, R.string.profile_action_remove_fans),
    REPORT(R.drawable.profile_action_report, R.string.profile_action_report),
    BLOCK(R.drawable.profile_action_block, R.string.profile_action_block),
    UNBLOCK(R.drawable.profile_action_unblock, R.string.profile_action_unblock);

    public final int icon;
    public final int operationName;

    /**
     * Both fields are final, so a constant's icon and label cannot change after the enum is
     * loaded.
     */
    PopupAction(int icon, int operationName) {
        this.icon = icon;
        this.operationName = operationName;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getOperationName() {
        return this.operationName;
    }
}
