/*
 * Builds, once when the class loads, a table indexed by each PopupAction constant's ordinal that
 * holds a case number from 1 to 10, so a switch can branch on a small int instead of on the enum
 * itself.
 */
package com.ss.android.ugc.core.profile.ui;

import com.ss.android.ugc.core.profile.block.PopupAction;

import kotlin.Metadata;

// Ordinal lookup table for switches over PopupAction.
@Metadata
public final class ProfileActionMapper {
    /**
     * Sized from PopupAction.values(), so any constant not assigned below keeps the int default 0.
     */
    public static final int[] $SwitchMap$com$ss$android$ugc$core$profile$block$ProfileMenuAction = new int[PopupAction.values().length];

    static {
        // The case numbers follow the order of these assignments, not the enum's ordinals; PRIVATE
        // gets 1 wherever it sits in PopupAction.
        $SwitchMap$com$ss$android$ugc$core$profile$block$ProfileMenuAction[PopupAction.PRIVATE.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$core$profile$block$ProfileMenuAction[PopupAction.LIKE.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$core$profile$block$ProfileMenuAction[PopupAction.SETTING.ordinal()] = 3;
        $SwitchMap$com$ss$android$ugc$core$profile$block$ProfileMenuAction[PopupAction.REMARK.ordinal()] = 4;
        $SwitchMap$com$ss$android$ugc$core$profile$block$ProfileMenuAction[PopupAction.REMOVE_FANS.ordinal()] = 5;
        $SwitchMap$com$ss$android$ugc$core$profile$block$ProfileMenuAction[PopupAction.BLOCK.ordinal()] = 6;
        $SwitchMap$com$ss$android$ugc$core$profile$block$ProfileMenuAction[PopupAction.UNBLOCK.ordinal()] = 7;
        $SwitchMap$com$ss$android$ugc$core$profile$block$ProfileMenuAction[PopupAction.REPORT.ordinal()] = 8;
        $SwitchMap$com$ss$android$ugc$core$profile$block$ProfileMenuAction[PopupAction.MESSAGE.ordinal()] = 9;
        $SwitchMap$com$ss$android$ugc$core$profile$block$ProfileMenuAction[PopupAction.SHARE.ordinal()] = 10;
    }
}
