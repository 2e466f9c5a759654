/*
 * Two static mappings with defaults. An environment other than TEST becomes ONLINE, and a format
 * other than ZIP becomes ORIGIN.
 */
package com.ss.android.ugc.effectmanager.bridge;

import com.ss.android.ugc.effectmanager.EffectManager;
import com.ss.android.ugc.effectmanager.ResourceFormat;
import com.ss.ugc.effectplatform.EffectPlatform;
import com.ss.ugc.effectplatform.model.algorithm.AlgorithmType;

/**
 * Turns the effect manager's enums into the platform's, constant by constant.
 */
public final class TypeConverter {
    private TypeConverter() {
    }

    public static EffectPlatform.Environment toPlatformEnvironment(EffectManager.Environment2 environment) {
        // == also works on null, so a null environment maps to ONLINE rather than throwing.
        return environment == EffectManager.Environment2.TEST ? EffectPlatform.Environment.TEST : EffectPlatform.Environment.ONLINE;
    }

    public static AlgorithmType toPlatformSourceType(ResourceFormat format) {
        // A null format, or any constant not checked here, maps to ORIGIN.
        return format == ResourceFormat.ZIP ? AlgorithmType.ZIP : AlgorithmType.ORIGIN;
    }
}
