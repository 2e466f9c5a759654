package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.view;

import com.bytedance.im.core.model.CustomizationMode;

// Maps CustomizationMode constants to the case indices used by switch statements.
public final class BdTypeSwitchMap {
    /**
     * Indexed by ordinal. Constants not listed keep 0, which matches no case, so a switch falls to
     * its default.
     */
    public static final int[] $SwitchMap$com$bytedance$im$core$model$CustomizationMode = new int[CustomizationMode.values().length];

    static {
        $SwitchMap$com$bytedance$im$core$model$CustomizationMode[CustomizationMode.NONE.ordinal()] = 1;
        $SwitchMap$com$bytedance$im$core$model$CustomizationMode[CustomizationMode.CUSTOMIZED.ordinal()] = 2;
    }
}
