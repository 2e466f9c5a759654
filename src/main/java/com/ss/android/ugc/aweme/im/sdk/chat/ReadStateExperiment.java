package com.ss.android.ugc.aweme.im.sdk.chat;

import com.bytedance.ies.abmock.annotation.AbGroup;

import imsaas.com.bytedance.abtest.client.AbTestManager;
import kotlin.Metadata;

/**
 * Experiment on marking a chat read: the default group waits before marking, the other group
 * marks at once.
 */
@Metadata
public final class ReadStateExperiment {
    @AbGroup(isDefault = true)
    public static final int DELAYED = 0;
    @AbGroup
    public static final int INSTANT = 1;
    public static final ReadStateExperiment INSTANCE = new ReadStateExperiment();

    private ReadStateExperiment() {
    }

    public final boolean isInstantMark() {
        return AbTestManager.get().getIntValue(ReadStateExperiment.class) == INSTANT;
    }
}
