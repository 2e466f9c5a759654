package com.ss.android.ugc.sicily.cache;

import com.ss.android.ugc.sicily.common.action.ActionType;

import kotlin.Metadata;

@Metadata
public final class ActionTypeSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType = new int[ActionType.values().length];

    static {
        $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType[ActionType.FOLLOW.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType[ActionType.FORWARD.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType[ActionType.SHARE.ordinal()] = 3;
        $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType[ActionType.COMMENT.ordinal()] = 4;
        $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType[ActionType.DIGG.ordinal()] = 5;
        $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType[ActionType.COLLECT.ordinal()] = 6;
        $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType[ActionType.DELETE.ordinal()] = 7;
        $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType[ActionType.PIN.ordinal()] = 8;
        $SwitchMap$com$ss$android$ugc$sicily$common$action$ActionType[ActionType.UNPIN.ordinal()] = 9;
    }
}
