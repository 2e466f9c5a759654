package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.ies.abmock.annotation.AbGroup;

import imsaas.com.bytedance.abtest.client.AbTestManager;
import kotlin.Metadata;

/**
 * Experiment on the push-permission guide dialog: the default group shows one confirm button, the
 * other group a confirm and a cancel button.
 */
@Metadata
public final class NoticeGuideExperiment {
    @AbGroup(isDefault = true)
    public static final int SINGLE_BUTTON = 0;
    @AbGroup
    public static final int DOUBLE_BUTTON = 1;
    public static final NoticeGuideExperiment INSTANCE = new NoticeGuideExperiment();

    private NoticeGuideExperiment() {
    }

    public final boolean isDoubleButtonEnabled() {
        return AbTestManager.get().getIntValue(NoticeGuideExperiment.class) == DOUBLE_BUTTON;
    }
}
