/*
 * Holds a static lookup array, indexed by ShowWelcomeWordsType ordinal, that gives NONE the value
 * 1 and CUSTOMIZED the value 2, while any other constant keeps the default 0.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.view;

import com.bytedance.im.core.model.ShowWelcomeWordsType;

// Maps ShowWelcomeWordsType constants to the case indices used by switch statements.
public final class BdTypeSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$im$core$model$CustomizationMode = new int[ShowWelcomeWordsType.values().length];

    static {
        $SwitchMap$com$bytedance$im$core$model$CustomizationMode[ShowWelcomeWordsType.NONE.ordinal()] = 1;
        $SwitchMap$com$bytedance$im$core$model$CustomizationMode[ShowWelcomeWordsType.CUSTOMIZED.ordinal()] = 2;
    }
}
