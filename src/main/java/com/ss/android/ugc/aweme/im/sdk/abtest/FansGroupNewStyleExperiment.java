package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.ies.abmock.annotation.AbGroup;

import imsaas.com.bytedance.abtest.client.AbTestManager;
import kotlin.Metadata;

/**
 * Experiment on the fans group rows: the default group keeps the old row, the other group shows
 * the new style with the group tags.
 */
@Metadata
public final class FansGroupNewStyleExperiment {
    @AbGroup(isDefault = true)
    public static final int OLD_STYLE = 0;
    @AbGroup
    public static final int NEW_STYLE = 1;
    public static final FansGroupNewStyleExperiment INSTANCE = new FansGroupNewStyleExperiment();

    private FansGroupNewStyleExperiment() {
    }

    public final boolean isEnabled() {
        return AbTestManager.get().getIntValue(FansGroupNewStyleExperiment.class) == NEW_STYLE;
    }
}
