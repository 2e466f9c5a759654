/*
 * Maps each InteractionType to a small case number so a switch can branch on it: the array is
 * indexed by enum ordinal and filled once, when the class is loaded.
 */
package com.ss.android.ugc.sicily.cache;

import com.ss.android.ugc.sicily.common.interaction.InteractionType;

import kotlin.Metadata;

@Metadata
public final class ActionTypeSwitchMap {
    /**
     * Sized to the enum's value count, so every ordinal is a valid index; any constant not
     * assigned in the static block reads 0, which none of the numbered cases below uses.
     */
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType = new int[InteractionType.values().length];

    static {
        // Each entry is looked up through ordinal(), so the case numbers 1 to 9 stay tied to these
        // constants even if InteractionType's declaration order changes.
        $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType[InteractionType.FOLLOW.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType[InteractionType.FORWARD.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType[InteractionType.SHARE.ordinal()] = 3;
        $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType[InteractionType.COMMENT.ordinal()] = 4;
        $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType[InteractionType.DIGG.ordinal()] = 5;
        $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType[InteractionType.COLLECT.ordinal()] = 6;
        $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType[InteractionType.DELETE.ordinal()] = 7;
        $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType[InteractionType.PIN.ordinal()] = 8;
        $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType[InteractionType.UNPIN.ordinal()] = 9;
    }
}
